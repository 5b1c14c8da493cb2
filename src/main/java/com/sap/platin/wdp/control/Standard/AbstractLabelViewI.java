package com.sap.platin.wdp.control.Standard;

import com.sap.platin.wdp.control.Core.UIElementViewI;

/**
 * The view of a label-like element (label, text view, caption text).
 */
public interface AbstractLabelViewI extends UIElementViewI {
	void setText(String text);

	void setWrapping(boolean wrapping);
}
