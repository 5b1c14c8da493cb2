/*
 * Declares the legend view's column count setter, besides visibility, enabled state and width.
 */
package com.sap.platin.wdp.control.Standard;

import com.sap.platin.wdp.control.Core.UIElementViewI;
import com.sap.platin.wdp.control.Core.WdpElementWidthSizeI;

/**
 * The view of a legend.
 */
public interface LegendViewI extends UIElementViewI, WdpElementWidthSizeI {
	void setColumnCount(int count);
}
