package com.sap.platin.wdp.api.Standard;

/**
 * Values of the design of a label; 0 standard font, 2 emphasized font.
 * intValue() is the position of the value in this list; stringValue() is its name as the
 * server sends it.
 */
public enum LabelDesign {
	STANDARD, LIGHT, EMPHASIZED;

	public int intValue() {
		return ordinal();
	}

	public String stringValue() {
		return name();
	}
}
