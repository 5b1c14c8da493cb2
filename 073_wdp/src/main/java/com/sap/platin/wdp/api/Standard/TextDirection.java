package com.sap.platin.wdp.api.Standard;

/**
 * Values of the text direction of an element.
 * intValue() is the position of the value in this list; stringValue() is its name as the
 * server sends it.
 */
public enum TextDirection {
	INHERIT, LTR, RTL;

	public int intValue() {
		return ordinal();
	}

	public String stringValue() {
		return name();
	}
}
