package com.sap.platin.wdp.control.Standard;

/**
 * The view of the phases that come from a context node.
 */
public interface MultiplePhaseViewI {
	void setHost(MultiplePhase host);
}
