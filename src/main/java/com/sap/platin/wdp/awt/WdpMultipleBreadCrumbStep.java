package com.sap.platin.wdp.awt;

import com.sap.platin.wdp.control.Standard.MultipleBreadCrumbStep;
import com.sap.platin.wdp.control.Standard.MultipleBreadCrumbStepViewI;

/**
 * The view of the bread crumb steps that come from a context node: one for each element of the data source.
 */
public class WdpMultipleBreadCrumbStep extends WdpMultipleElementPanel implements MultipleBreadCrumbStepViewI {

	public void setHost(MultipleBreadCrumbStep host) {
		setupElements(host);
	}
}
