package com.sap.platin.wdp.control.Standard;

/**
 * The view of the road map steps that come from a context node.
 */
public interface MultipleRoadMapStepI {
	void setHost(MultipleRoadMapStep host);

	void setupMultipleComponent();
}
