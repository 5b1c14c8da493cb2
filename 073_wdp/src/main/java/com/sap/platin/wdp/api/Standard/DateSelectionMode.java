package com.sap.platin.wdp.api.Standard;

/**
 * Values of the selection mode of a date navigator; the view takes intValue().
 * intValue() is the position of the value in this list; stringValue() is its name as the
 * server sends it.
 */
public enum DateSelectionMode {
	NONE, SINGLE, RANGE;

	public int intValue() {
		return ordinal();
	}

	public String stringValue() {
		return name();
	}
}
