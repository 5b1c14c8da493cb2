package com.sap.platin.wdp.api.Standard;

/**
 * Values of the padding design of a layout cell.
 * intValue() is the position of the value in this list; stringValue() is its name as the
 * server sends it.
 */
public enum LayoutCellDesign {
	PADLESS, LPAD, RPAD, LRPAD;

	public int intValue() {
		return ordinal();
	}

	public String stringValue() {
		return name();
	}
}
