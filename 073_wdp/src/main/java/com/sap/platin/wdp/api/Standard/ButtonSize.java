package com.sap.platin.wdp.api.Standard;

/**
 * Values of the size of a button.
 * intValue() is the position of the value in this list; stringValue() is its name as the
 * server sends it.
 */
public enum ButtonSize {
	STANDARD, SMALL;

	public int intValue() {
		return ordinal();
	}

	public String stringValue() {
		return name();
	}
}
