package com.sap.platin.wdp.api.Standard;

/**
 * Values of the design of a button; the renderer picks its padding by intValue().
 * intValue() is the position of the value in this list; stringValue() is its name as the
 * server sends it.
 */
public enum ButtonDesign {
	STANDARD, EMPHASIZED, PREVIOUS, NEXT;

	public int intValue() {
		return ordinal();
	}

	public String stringValue() {
		return name();
	}
}
