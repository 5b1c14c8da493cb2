package com.sap.platin.wdp.api.Standard;

/**
 * Values of the horizontal alignment in a layout cell (see WdpUtilities.getXAlignment).
 * intValue() is the position of the value in this list; stringValue() is its name as the
 * server sends it. A value also equals the Integer of its intValue().
 */
public final class CellHAlign {
	public static final CellHAlign CENTER = new CellHAlign("CENTER", 0);
	public static final CellHAlign FORCEDLEFT = new CellHAlign("FORCEDLEFT", 1);
	public static final CellHAlign LEFT = new CellHAlign("LEFT", 2);
	public static final CellHAlign JUSTIFY = new CellHAlign("JUSTIFY", 3);
	public static final CellHAlign RIGHT = new CellHAlign("RIGHT", 4);
	public static final CellHAlign CHAR = new CellHAlign("CHAR", 5);
	public static final CellHAlign ENDOFLINE = new CellHAlign("ENDOFLINE", 6);
	public static final CellHAlign FORCEDRIGHT = new CellHAlign("FORCEDRIGHT", 7);
	public static final CellHAlign BEGINOFLINE = new CellHAlign("BEGINOFLINE", 8);

	private static final CellHAlign[] VALUES = { CENTER, FORCEDLEFT, LEFT, JUSTIFY, RIGHT, CHAR, ENDOFLINE, FORCEDRIGHT, BEGINOFLINE };

	private final String mName;
	private final int mValue;

	private CellHAlign(String name, int value) {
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
	public static CellHAlign valueOf(String name) {
		for (CellHAlign x : VALUES) {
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
