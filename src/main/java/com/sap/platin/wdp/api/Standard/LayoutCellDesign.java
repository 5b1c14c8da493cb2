package com.sap.platin.wdp.api.Standard;

/**
 * Values of the padding design of a layout cell.
 * intValue() is the position of the value in this list; stringValue() is its name as the
 * server sends it. A value also equals the Integer of its intValue().
 */
public final class LayoutCellDesign {
	public static final LayoutCellDesign PADLESS = new LayoutCellDesign("PADLESS", 0);
	public static final LayoutCellDesign LPAD = new LayoutCellDesign("LPAD", 1);
	public static final LayoutCellDesign RPAD = new LayoutCellDesign("RPAD", 2);
	public static final LayoutCellDesign LRPAD = new LayoutCellDesign("LRPAD", 3);

	private static final LayoutCellDesign[] VALUES = { PADLESS, LPAD, RPAD, LRPAD };

	private final String mName;
	private final int mValue;

	private LayoutCellDesign(String name, int value) {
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
	public static LayoutCellDesign valueOf(String name) {
		for (LayoutCellDesign x : VALUES) {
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
