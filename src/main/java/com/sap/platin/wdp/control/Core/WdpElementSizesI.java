package com.sap.platin.wdp.control.Core;

import com.sap.platin.wdp.util.WdpSize;

/**
 * A view that takes the width and the height property of its element.
 */
public interface WdpElementSizesI extends WdpElementWidthSizeI {
	void setLocalHeight(WdpSize height);
}
