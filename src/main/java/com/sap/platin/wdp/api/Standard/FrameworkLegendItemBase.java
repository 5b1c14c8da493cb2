/*
 * Gives typed read access to a framework legend item's four properties: each getter asks
 * getProperty for the value under its key constant and falls back to its own fixed default when
 * null comes back.
 */
package com.sap.platin.wdp.api.Standard;

import com.sap.platin.wdp.control.Core.ViewElement;

/**
 * Base of a framework legend item: its properties, read from the property store under the name constants, and
 * its events. Unset properties return their default.
 */
public abstract class FrameworkLegendItemBase extends ViewElement {
	public static final String TEXT = "text";
	public static final String VISIBLE = "visible";
	public static final String FRAMEWORKSEMANTICS = "frameworkSemantics";
	public static final String TOOLTIP = "tooltip";

	/**
	 * Returns the empty string rather than null when no text is stored, so callers can use the
	 * result without a null check.
	 */
	public String getWdpText() {
		String retVal = "";
		String tmpVal = (String) getProperty(String.class, TEXT);
		if (tmpVal != null) {
			retVal = tmpVal;
		}
		return (retVal);
	}

	public boolean isWdpVisible() {
		boolean retVal = true;
		Boolean tmpVal = (Boolean) getProperty(Boolean.class, VISIBLE);
		if (tmpVal != null) {
			retVal = tmpVal.booleanValue();
		}
		return (retVal);
	}

	/**
	 * Falls back to STANDARD, the value whose intValue is 0.
	 */
	public FrameworkLegendItemSemantics getWdpFrameworkSemantics() {
		FrameworkLegendItemSemantics retVal = FrameworkLegendItemSemantics.STANDARD;
		FrameworkLegendItemSemantics tmpVal = (FrameworkLegendItemSemantics) getProperty(FrameworkLegendItemSemantics.class, FRAMEWORKSEMANTICS);
		if (tmpVal != null) {
			retVal = tmpVal;
		}
		return (retVal);
	}

	/**
	 * Unlike the text, the tooltip stays null when unset.
	 */
	public String getWdpTooltip() {
		String retVal = null;
		String tmpVal = (String) getProperty(String.class, TOOLTIP);
		if (tmpVal != null) {
			retVal = tmpVal;
		}
		return (retVal);
	}
}
