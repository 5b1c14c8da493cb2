package com.sap.platin.wdp.api.Standard;

/**
 * Values of the horizontal alignment in a layout cell (see WdpUtilities.getXAlignment).
 * intValue() is the position of the value in this list; stringValue() is its name as the
 * server sends it.
 */
public enum CellHAlign {
	CENTER, FORCEDLEFT, LEFT, JUSTIFY, RIGHT, CHAR, ENDOFLINE, FORCEDRIGHT, BEGINOFLINE;

	public int intValue() {
		return ordinal();
	}

	public String stringValue() {
		return name();
	}
}
