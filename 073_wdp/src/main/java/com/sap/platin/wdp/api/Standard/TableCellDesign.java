package com.sap.platin.wdp.api.Standard;

/**
 * Values of the design of a table cell; toString() ends the colour key Ur.TableCellDesign.*.
 * intValue() is the position of the value in this list; stringValue() is its name as the
 * server sends it.
 */
public enum TableCellDesign {
	STANDARD, POSITIVE, NEGATIVE, CRITICAL;

	public int intValue() {
		return ordinal();
	}

	public String stringValue() {
		return name();
	}
}
