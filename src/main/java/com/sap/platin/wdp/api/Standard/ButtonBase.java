/*
 * Getters read a button's settings through getProperty and fall back when the store holds nothing:
 * image-first to true, size to STANDARD, text to the empty string, and design and width to null.
 * ActionEvent carries no parameters. It is an inner class, so the view and element ids of the
 * enclosing button identify where the event came from.
 */
package com.sap.platin.wdp.api.Standard;

import com.sap.platin.wdp.control.Core.UIElement;
import com.sap.platin.wdp.event.WdpActionEvent;

/**
 * Base of a button: its properties, read from the property store under the name constants, and
 * its events. Unset properties return their default.
 */
public abstract class ButtonBase extends UIElement {
	public static final String IMAGEFIRST = "imageFirst";
	public static final String DESIGN = "design";
	public static final String WIDTH = "width";
	public static final String SIZE = "size";
	public static final String TEXT = "text";
	public final static String ACTION_EVENT = "onAction";

	public boolean isWdpImageFirst() {
		boolean retVal = true;
		Boolean tmpVal = (Boolean) getProperty(Boolean.class, IMAGEFIRST);
		if (tmpVal != null) {
			retVal = tmpVal.booleanValue();
		}
		return (retVal);
	}

	public ButtonDesign getWdpDesign() {
		// Unlike size, design has no STANDARD default here, so an unset design reaches the caller
		// as null.
		ButtonDesign retVal = null;
		ButtonDesign tmpVal = (ButtonDesign) getProperty(ButtonDesign.class, DESIGN);
		if (tmpVal != null) {
			retVal = tmpVal;
		}
		return (retVal);
	}

	public String getWdpWidth() {
		String retVal = null;
		String tmpVal = (String) getProperty(String.class, WIDTH);
		if (tmpVal != null) {
			retVal = tmpVal;
		}
		return (retVal);
	}

	public ButtonSize getWdpSize() {
		ButtonSize retVal = ButtonSize.STANDARD;
		ButtonSize tmpVal = (ButtonSize) getProperty(ButtonSize.class, SIZE);
		if (tmpVal != null) {
			retVal = tmpVal;
		}
		return (retVal);
	}

	public String getWdpText() {
		// The empty-string default lets callers measure or draw the text without a null check.
		String retVal = "";
		String tmpVal = (String) getProperty(String.class, TEXT);
		if (tmpVal != null) {
			retVal = tmpVal;
		}
		return (retVal);
	}

	public class ActionEvent extends WdpActionEvent {
		public ActionEvent() {
			super(1, ButtonBase.this, ACTION_EVENT, ButtonBase.this.getViewId(), ButtonBase.this.getUIElementId());
		}
	}
}
