package com.sap.platin.wdp.api.Core;

/**
 * Values of the visible property of a UI element; values 1 and 3 take no layout space.
 * intValue() is the position of the value in this list; stringValue() is its name as the
 * server sends it.
 */
public enum Visibility {
	BLANK, NONE, VISIBLE, ONDEMAND, ALWAYS;

	public int intValue() {
		return ordinal();
	}

	public String stringValue() {
		return name();
	}
}
