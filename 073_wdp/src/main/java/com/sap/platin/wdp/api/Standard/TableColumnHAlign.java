package com.sap.platin.wdp.api.Standard;

/**
 * Values of the horizontal alignment of a table column.
 * intValue() is the position of the value in this list; stringValue() is its name as the
 * server sends it.
 */
public enum TableColumnHAlign {
	AUTO, CENTER, LEFT, RIGHT, BEGINOFLINE, ENDOFLINE;

	public int intValue() {
		return ordinal();
	}

	public String stringValue() {
		return name();
	}
}
