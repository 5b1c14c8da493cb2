/*
 * Declares the check box view's setters, the isSelected read-back of its state, and the access key
 * switch from AccessKeyViewI.
 */
package com.sap.platin.wdp.control.Standard;

import com.sap.platin.wdp.control.Core.AccessKeyViewI;
import com.sap.platin.wdp.control.Core.UIElementViewI;

/**
 * The view of a check box.
 */
public interface CheckBoxViewI extends UIElementViewI, AccessKeyViewI {
	void setText(String text);

	void setSelected(boolean selected);

	boolean isSelected();

	void setReadOnly(boolean readOnly);

	void setRequired(boolean required);
}
