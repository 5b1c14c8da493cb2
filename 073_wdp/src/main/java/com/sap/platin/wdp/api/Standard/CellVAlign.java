package com.sap.platin.wdp.api.Standard;

/**
 * Values of the vertical alignment in a layout cell (see WdpUtilities.getYAlignment).
 * intValue() is the position of the value in this list; stringValue() is its name as the
 * server sends it.
 */
public enum CellVAlign {
	BASELINE, TOP, MIDDLE, BOTTOM;

	public int intValue() {
		return ordinal();
	}

	public String stringValue() {
		return name();
	}
}
