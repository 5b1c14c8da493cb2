/*
 * Reads a legend item's six properties as typed values: each getter fetches its key through
 * getProperty and replaces a null result with its own default, so every getter except the image
 * source and tooltip ones returns a non-null or primitive value.
 */
package com.sap.platin.wdp.api.Standard;

import com.sap.platin.wdp.control.Core.ViewElement;

/**
 * Base of a legend item: its properties, read from the property store under the name constants, and
 * its events. Unset properties return their default.
 */
public abstract class LegendItemBase extends ViewElement {
	public static final String TEXT = "text";
	public static final String IMAGESOURCE = "imageSource";
	public static final String SEMANTICS = "semantics";
	public static final String STRIPED = "striped";
	public static final String VISIBLE = "visible";
	public static final String TOOLTIP = "tooltip";

	/**
	 * The empty-string default lets callers append to or measure the text without a null check.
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
	 * Null when no image source is stored.
	 */
	public String getWdpImageSource() {
		String retVal = null;
		String tmpVal = (String) getProperty(String.class, IMAGESOURCE);
		if (tmpVal != null) {
			retVal = tmpVal;
		}
		return (retVal);
	}

	/**
	 * Defaults to STANDARD, intValue 0.
	 */
	public LegendItemSemantics getWdpSemantics() {
		LegendItemSemantics retVal = LegendItemSemantics.STANDARD;
		LegendItemSemantics tmpVal = (LegendItemSemantics) getProperty(LegendItemSemantics.class, SEMANTICS);
		if (tmpVal != null) {
			retVal = tmpVal;
		}
		return (retVal);
	}

	public boolean isWdpStriped() {
		boolean retVal = false;
		Boolean tmpVal = (Boolean) getProperty(Boolean.class, STRIPED);
		if (tmpVal != null) {
			retVal = tmpVal.booleanValue();
		}
		return (retVal);
	}

	/**
	 * Visible defaults to true, so an item with no stored value counts as shown, while striped
	 * defaults to false.
	 */
	public boolean isWdpVisible() {
		boolean retVal = true;
		Boolean tmpVal = (Boolean) getProperty(Boolean.class, VISIBLE);
		if (tmpVal != null) {
			retVal = tmpVal.booleanValue();
		}
		return (retVal);
	}

	public String getWdpTooltip() {
		String retVal = null;
		String tmpVal = (String) getProperty(String.class, TOOLTIP);
		if (tmpVal != null) {
			retVal = tmpVal;
		}
		return (retVal);
	}
}
