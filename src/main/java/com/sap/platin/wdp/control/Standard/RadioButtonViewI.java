/*
 * Lets a radio button's element push text, selection, read-only and required state into its view,
 * with access keys, and read the selection back.
 */
package com.sap.platin.wdp.control.Standard;

import com.sap.platin.wdp.control.Core.AccessKeyViewI;
import com.sap.platin.wdp.control.Core.UIElementViewI;

/**
 * The view of a radio button.
 */
public interface RadioButtonViewI extends UIElementViewI, AccessKeyViewI {
	void setText(String text);

	void setSelected(boolean selected);

	boolean isSelected();

	void setReadOnly(boolean readOnly);

	void setRequired(boolean required);
}
