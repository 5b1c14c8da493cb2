package com.sap.platin.wdp.control.Standard;

/**
 * The view of the steps of a bread crumb that come from a context node.
 */
public interface MultipleBreadCrumbStepViewI {
	void setHost(MultipleBreadCrumbStep host);
}
