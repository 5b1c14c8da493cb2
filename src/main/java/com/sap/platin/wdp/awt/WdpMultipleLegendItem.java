package com.sap.platin.wdp.awt;

import com.sap.platin.wdp.control.Standard.MultipleLegendItem;
import com.sap.platin.wdp.control.Standard.MultipleLegendItemViewI;

/**
 * The view of the legend items that come from a context node: one for each element of the data source.
 */
public class WdpMultipleLegendItem extends WdpMultipleElementPanel implements MultipleLegendItemViewI {

	public void setHost(MultipleLegendItem host) {
		setupElements(host);
	}
}
