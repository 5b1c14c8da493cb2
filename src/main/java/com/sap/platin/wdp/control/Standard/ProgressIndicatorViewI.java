/*
 * Declares the setters and getters of a progress indicator's view: bar color, percent, display
 * text, whether the value is shown and a popup menu flag, plus width sizing from
 * WdpElementWidthSizeI.
 */
package com.sap.platin.wdp.control.Standard;

import com.sap.platin.wdp.api.Standard.ProgressIndicatorBarColor;
import com.sap.platin.wdp.control.Core.UIElementViewI;
import com.sap.platin.wdp.control.Core.WdpElementWidthSizeI;

/**
 * The view of a progress indicator.
 */
public interface ProgressIndicatorViewI extends UIElementViewI, WdpElementWidthSizeI {
	void setBarColor(ProgressIndicatorBarColor color);

	ProgressIndicatorBarColor getBarColor();

	void setPercentValue(int percent);

	void setDisplayValue(String value);

	void setShowValue(boolean show);

	boolean isShowValue();

	void setPopupMenuFlag(boolean hasMenu);
}
