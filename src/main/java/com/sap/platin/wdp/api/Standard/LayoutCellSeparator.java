package com.sap.platin.wdp.api.Standard;

/**
 * Values of the gutter between layout cells; 2, 4 and 6 draw the narrow, wide and xl gutter image.
 * intValue() is the position of the value in this list; stringValue() is its name as the
 * server sends it. A value also equals the Integer of its intValue().
 */
public final class LayoutCellSeparator {
	public static final LayoutCellSeparator NONE = new LayoutCellSeparator("NONE", 0);
	public static final LayoutCellSeparator NARROW_TRANSPARENT = new LayoutCellSeparator("NARROW_TRANSPARENT", 1);
	public static final LayoutCellSeparator NARROW = new LayoutCellSeparator("NARROW", 2);
	public static final LayoutCellSeparator WIDE_TRANSPARENT = new LayoutCellSeparator("WIDE_TRANSPARENT", 3);
	public static final LayoutCellSeparator WIDE = new LayoutCellSeparator("WIDE", 4);
	public static final LayoutCellSeparator XL_TRANSPARENT = new LayoutCellSeparator("XL_TRANSPARENT", 5);
	public static final LayoutCellSeparator XL = new LayoutCellSeparator("XL", 6);

	private static final LayoutCellSeparator[] VALUES = { NONE, NARROW_TRANSPARENT, NARROW, WIDE_TRANSPARENT, WIDE, XL_TRANSPARENT, XL };

	private final String mName;
	private final int mValue;

	private LayoutCellSeparator(String name, int value) {
		mName = name;
		mValue = value;
	}

	public int intValue() {
		return mValue;
	}

	public String stringValue() {
		return mName;
	}

	public String toString() {
		return mName;
	}

	/**
	 * The value of that name (case is ignored), or null.
	 */
	public static LayoutCellSeparator valueOf(String name) {
		for (LayoutCellSeparator x : VALUES) {
			if (x.mName.equalsIgnoreCase(name)) {
				return x;
			}
		}
		return null;
	}

	public boolean equals(Object o) {
		if (o instanceof Integer) {
			return ((Integer) o).intValue() == mValue;
		}
		return o == this;
	}

	public int hashCode() {
		return mValue;
	}
}
