package com.sap.platin.wdp.control.Standard;

import com.sap.platin.base.cfw.BasicContainerI;
import com.sap.platin.wdp.awt.WdpInputFieldRenderer;
import com.sap.platin.wdp.control.Core.UIElement;

/**
 * A one-line text field; the text the user typed is the property "value".
 */
public class InputField extends UIElement {
	public static final String VALUE = "value";
	public static final String LENGTH = "length";

	public String getWdpValue() {
		String retVal = (String) getProperty(String.class, VALUE);
		return (retVal != null) ? retVal : "";
	}

	/**
	 * The width of the field in characters, 20 when not set.
	 */
	public int getWdpLength() {
		Integer retVal = (Integer) getProperty(Integer.class, LENGTH);
		return (retVal != null) ? retVal.intValue() : 20;
	}

	protected void setupComponentImpl(Object c) {
		super.setupComponentImpl(c);
		if (c instanceof WdpInputFieldRenderer) {
			((WdpInputFieldRenderer) c).setText(getWdpValue());
			((WdpInputFieldRenderer) c).getTextField().setColumns(getWdpLength());
		}
	}

	/**
	 * Takes the typed text into the property "value" when it differs.
	 */
	protected void setupFromEditorImpl(Object c) {
		super.setupFromEditorImpl(c);
		if (c instanceof WdpInputFieldRenderer && !((WdpInputFieldRenderer) c).getText().equals(getWdpValue())) {
			setProperty(String.class, VALUE, ((WdpInputFieldRenderer) c).getText());
		}
	}

	/**
	 * The text typed since the last request goes with the next one.
	 */
	protected void fireValueChangesImpl(BasicContainerI parentContainer) {
		setupFromEditorImpl(getAWTComponent());
		super.fireValueChangesImpl(parentContainer);
	}
}
