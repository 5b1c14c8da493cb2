package com.sap.platin.wdp.api.Standard;

/**
 * Values of the fixed position of a table column.
 * intValue() is the position of the value in this list; stringValue() is its name as the
 * server sends it.
 */
public enum TableColumnFixedPosition {
	NOTFIXED, LEFT, RIGHT;

	public int intValue() {
		return ordinal();
	}

	public String stringValue() {
		return name();
	}
}
