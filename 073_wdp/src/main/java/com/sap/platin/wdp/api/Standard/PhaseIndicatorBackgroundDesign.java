package com.sap.platin.wdp.api.Standard;

/**
 * Values of the background design of a phase indicator; the view takes intValue().
 * intValue() is the position of the value in this list; stringValue() is its name as the
 * server sends it.
 */
public enum PhaseIndicatorBackgroundDesign {
	TRANSPARENT, EMPHASIZED;

	public int intValue() {
		return ordinal();
	}

	public String stringValue() {
		return name();
	}
}
