package com.sap.platin.wdp.api.Standard;

/**
 * Values of the vertical alignment in a layout cell (see WdpUtilities.getYAlignment).
 * intValue() is the position of the value in this list; stringValue() is its name as the
 * server sends it. A value also equals the Integer of its intValue().
 */
public final class CellVAlign {
	public static final CellVAlign BASELINE = new CellVAlign("BASELINE", 0);
	public static final CellVAlign TOP = new CellVAlign("TOP", 1);
	public static final CellVAlign MIDDLE = new CellVAlign("MIDDLE", 2);
	public static final CellVAlign BOTTOM = new CellVAlign("BOTTOM", 3);

	private static final CellVAlign[] VALUES = { BASELINE, TOP, MIDDLE, BOTTOM };

	private final String mName;
	private final int mValue;

	private CellVAlign(String name, int value) {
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
	public static CellVAlign valueOf(String name) {
		for (CellVAlign x : VALUES) {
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
