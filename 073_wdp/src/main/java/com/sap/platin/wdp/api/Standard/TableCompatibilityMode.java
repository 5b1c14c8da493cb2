package com.sap.platin.wdp.api.Standard;

/**
 * Values of the compatibility mode of a table.
 * intValue() is the position of the value in this list; stringValue() is its name as the
 * server sends it.
 */
public enum TableCompatibilityMode {
	AUTO, STANDARD;

	public int intValue() {
		return ordinal();
	}

	public String stringValue() {
		return name();
	}
}
