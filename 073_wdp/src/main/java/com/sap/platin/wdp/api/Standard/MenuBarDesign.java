package com.sap.platin.wdp.api.Standard;

/**
 * Values of the design of a menu bar.
 * intValue() is the position of the value in this list; stringValue() is its name as the
 * server sends it.
 */
public enum MenuBarDesign {
	STANDARD, TRANSPARENT;

	public int intValue() {
		return ordinal();
	}

	public String stringValue() {
		return name();
	}
}
