package com.sap.platin.wdp.control.Core;

import com.sap.platin.wdp.util.WdpSize;

/**
 * A view that takes the width property of its element.
 */
public interface WdpElementWidthSizeI {
	void setLocalWidth(WdpSize width);
}
