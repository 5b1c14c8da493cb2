package com.sap.platin.wdp.api.Standard;

/**
 * Values of the background design of a layout cell; stringValue() ends the colour key Ur.BackgroundDesign.*.
 * intValue() is the position of the value in this list; stringValue() is its name as the
 * server sends it. A value also equals the Integer of its intValue().
 */
public final class CellBackgroundDesign {
	public static final CellBackgroundDesign TRANSPARENT = new CellBackgroundDesign("TRANSPARENT", 0);
	public static final CellBackgroundDesign PLAIN = new CellBackgroundDesign("PLAIN", 1);
	public static final CellBackgroundDesign FILL1 = new CellBackgroundDesign("FILL1", 2);
	public static final CellBackgroundDesign FILL2 = new CellBackgroundDesign("FILL2", 3);
	public static final CellBackgroundDesign FILL3 = new CellBackgroundDesign("FILL3", 4);
	public static final CellBackgroundDesign HEADER = new CellBackgroundDesign("HEADER", 5);
	public static final CellBackgroundDesign BORDER = new CellBackgroundDesign("BORDER", 6);

	private static final CellBackgroundDesign[] VALUES = { TRANSPARENT, PLAIN, FILL1, FILL2, FILL3, HEADER, BORDER };

	private final String mName;
	private final int mValue;

	private CellBackgroundDesign(String name, int value) {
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
	public static CellBackgroundDesign valueOf(String name) {
		for (CellBackgroundDesign x : VALUES) {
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
