package com.sap.platin.wdp.api.Standard;

/**
 * Values of the horizontal alignment of a table column.
 * intValue() is the position of the value in this list; stringValue() is its name as the
 * server sends it. A value also equals the Integer of its intValue().
 */
public final class TableColumnHAlign {
	public static final TableColumnHAlign AUTO = new TableColumnHAlign("AUTO", 0);
	public static final TableColumnHAlign CENTER = new TableColumnHAlign("CENTER", 1);
	public static final TableColumnHAlign LEFT = new TableColumnHAlign("LEFT", 2);
	public static final TableColumnHAlign RIGHT = new TableColumnHAlign("RIGHT", 3);
	public static final TableColumnHAlign BEGINOFLINE = new TableColumnHAlign("BEGINOFLINE", 4);
	public static final TableColumnHAlign ENDOFLINE = new TableColumnHAlign("ENDOFLINE", 5);

	private static final TableColumnHAlign[] VALUES = { AUTO, CENTER, LEFT, RIGHT, BEGINOFLINE, ENDOFLINE };

	private final String mName;
	private final int mValue;

	private TableColumnHAlign(String name, int value) {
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
	public static TableColumnHAlign valueOf(String name) {
		for (TableColumnHAlign x : VALUES) {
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
