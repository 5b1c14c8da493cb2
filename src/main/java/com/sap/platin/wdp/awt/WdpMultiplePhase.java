package com.sap.platin.wdp.awt;

import com.sap.platin.wdp.control.Standard.MultiplePhase;
import com.sap.platin.wdp.control.Standard.MultiplePhaseViewI;

/**
 * The view of the phases that come from a context node: one for each element of the data source.
 */
public class WdpMultiplePhase extends WdpMultipleElementPanel implements MultiplePhaseViewI {

	public void setHost(MultiplePhase host) {
		setupElements(host);
	}
}
