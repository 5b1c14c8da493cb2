package com.sap.platin.wdp.control.Standard;

import com.sap.platin.wdp.control.Core.UIElementViewI;

/**
 * The view of a caption.
 */
public interface CaptionViewI extends UIElementViewI {
	void setText(String text);

	void setImageFirst(boolean imageFirst);
}
