package com.sap.platin.wdp.awt;

import com.sap.platin.wdp.control.Standard.MultipleRoadMapStep;
import com.sap.platin.wdp.control.Standard.MultipleRoadMapStepI;

/**
 * The view of the road map steps that come from a context node: one for each element of the data
 * source.
 */
public class WdpMultipleRoadMapStep extends WdpMultipleElementPanel implements MultipleRoadMapStepI {
	private MultipleRoadMapStep mHost;

	public void setHost(MultipleRoadMapStep host) {
		mHost = host;
	}

	public void setupMultipleComponent() {
		if (mHost != null) {
			setupElements(mHost);
		}
	}
}
