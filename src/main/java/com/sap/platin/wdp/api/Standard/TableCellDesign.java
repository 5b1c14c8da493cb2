package com.sap.platin.wdp.api.Standard;

/**
 * Values of the design of a table cell; toString() ends the colour key Ur.TableCellDesign.*.
 * intValue() is the position of the value in this list; stringValue() is its name as the
 * server sends it. A value also equals the Integer of its intValue().
 */
public final class TableCellDesign {
	public static final TableCellDesign STANDARD = new TableCellDesign("STANDARD", 0);
	public static final TableCellDesign POSITIVE = new TableCellDesign("POSITIVE", 1);
	public static final TableCellDesign NEGATIVE = new TableCellDesign("NEGATIVE", 2);
	public static final TableCellDesign CRITICAL = new TableCellDesign("CRITICAL", 3);

	private static final TableCellDesign[] VALUES = { STANDARD, POSITIVE, NEGATIVE, CRITICAL };

	private final String mName;
	private final int mValue;

	private TableCellDesign(String name, int value) {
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
	public static TableCellDesign valueOf(String name) {
		for (TableCellDesign x : VALUES) {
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
