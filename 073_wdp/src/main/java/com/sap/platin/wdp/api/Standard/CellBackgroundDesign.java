package com.sap.platin.wdp.api.Standard;

/**
 * Values of the background design of a layout cell; stringValue() ends the colour key Ur.BackgroundDesign.*.
 * intValue() is the position of the value in this list; stringValue() is its name as the
 * server sends it.
 */
public enum CellBackgroundDesign {
	TRANSPARENT, PLAIN, FILL1, FILL2, FILL3, HEADER, BORDER;

	public int intValue() {
		return ordinal();
	}

	public String stringValue() {
		return name();
	}
}
