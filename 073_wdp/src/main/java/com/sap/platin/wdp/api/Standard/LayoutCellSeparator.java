package com.sap.platin.wdp.api.Standard;

/**
 * Values of the gutter between layout cells; 2, 4 and 6 draw the narrow, wide and xl gutter image.
 * intValue() is the position of the value in this list; stringValue() is its name as the
 * server sends it.
 */
public enum LayoutCellSeparator {
	NONE, NARROW_TRANSPARENT, NARROW, WIDE_TRANSPARENT, WIDE, XL_TRANSPARENT, XL;

	public int intValue() {
		return ordinal();
	}

	public String stringValue() {
		return name();
	}
}
