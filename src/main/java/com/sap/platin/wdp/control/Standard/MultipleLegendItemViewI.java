package com.sap.platin.wdp.control.Standard;

/**
 * The view of the legend items that come from a context node.
 */
public interface MultipleLegendItemViewI {
	void setHost(MultipleLegendItem host);
}
