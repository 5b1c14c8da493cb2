package com.sap.platin.wdp.api.Standard;

/**
 * Values of the design of a table.
 * intValue() is the position of the value in this list; stringValue() is its name as the
 * server sends it. A value also equals the Integer of its intValue().
 */
public final class TableDesign {
	public static final TableDesign STANDARD = new TableDesign("STANDARD", 0);
	public static final TableDesign ALTERNATING = new TableDesign("ALTERNATING", 1);
	public static final TableDesign TRANSPARENT = new TableDesign("TRANSPARENT", 2);

	private static final TableDesign[] VALUES = { STANDARD, ALTERNATING, TRANSPARENT };

	private final String mName;
	private final int mValue;

	private TableDesign(String name, int value) {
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
	public static TableDesign valueOf(String name) {
		for (TableDesign x : VALUES) {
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
