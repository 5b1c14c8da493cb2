/*
 * Reads a label's six properties as typed values, each getter asking getProperty for its key
 * constant and returning a fixed default when the result is null.
 */
package com.sap.platin.wdp.api.Standard;

import com.sap.platin.wdp.control.Core.UIElement;

/**
 * Base of a label: its properties, read from the property store under the name constants, and
 * its events. Unset properties return their default.
 */
public abstract class LabelBase extends UIElement {
	public static final String WIDTH = "width";
	public static final String TEXT = "text";
	public static final String TEXTDIRECTION = "textDirection";
	public static final String WRAPPING = "wrapping";
	public static final String DESIGN = "design";
	public static final String LABELFOR = "labelFor";

	public String getWdpWidth() {
		String retVal = null;
		String tmpVal = (String) getProperty(String.class, WIDTH);
		if (tmpVal != null) {
			retVal = tmpVal;
		}
		return (retVal);
	}

	/**
	 * Text defaults to the empty string while width and labelFor default to null, so for an unset
	 * label only the text getter returns a non-null string.
	 */
	public String getWdpText() {
		String retVal = "";
		String tmpVal = (String) getProperty(String.class, TEXT);
		if (tmpVal != null) {
			retVal = tmpVal;
		}
		return (retVal);
	}

	/**
	 * An unset direction yields INHERIT rather than null.
	 */
	public TextDirection getWdpTextDirection() {
		TextDirection retVal = TextDirection.INHERIT;
		TextDirection tmpVal = (TextDirection) getProperty(TextDirection.class, TEXTDIRECTION);
		if (tmpVal != null) {
			retVal = tmpVal;
		}
		return (retVal);
	}

	public boolean isWdpWrapping() {
		boolean retVal = false;
		Boolean tmpVal = (Boolean) getProperty(Boolean.class, WRAPPING);
		if (tmpVal != null) {
			retVal = tmpVal.booleanValue();
		}
		return (retVal);
	}

	/**
	 * An unset design yields STANDARD, whose intValue is 0.
	 */
	public LabelDesign getWdpDesign() {
		LabelDesign retVal = LabelDesign.STANDARD;
		LabelDesign tmpVal = (LabelDesign) getProperty(LabelDesign.class, DESIGN);
		if (tmpVal != null) {
			retVal = tmpVal;
		}
		return (retVal);
	}

	/**
	 * The raw stored string, or null when unset; it is not resolved to an element here.
	 */
	public String getWdpLabelFor() {
		String retVal = null;
		String tmpVal = (String) getProperty(String.class, LABELFOR);
		if (tmpVal != null) {
			retVal = tmpVal;
		}
		return (retVal);
	}
}
