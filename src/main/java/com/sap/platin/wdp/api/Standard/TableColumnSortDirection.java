package com.sap.platin.wdp.api.Standard;

/**
 * Values of the sort direction of a table column.
 * intValue() is the position of the value in this list; stringValue() is its name as the
 * server sends it. A value also equals the Integer of its intValue().
 */
public final class TableColumnSortDirection {
	public static final TableColumnSortDirection NONE = new TableColumnSortDirection("NONE", 0);
	public static final TableColumnSortDirection UP = new TableColumnSortDirection("UP", 1);
	public static final TableColumnSortDirection DOWN = new TableColumnSortDirection("DOWN", 2);
	public static final TableColumnSortDirection NOTSORTABLE = new TableColumnSortDirection("NOTSORTABLE", 3);

	private static final TableColumnSortDirection[] VALUES = { NONE, UP, DOWN, NOTSORTABLE };

	private final String mName;
	private final int mValue;

	private TableColumnSortDirection(String name, int value) {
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
	public static TableColumnSortDirection valueOf(String name) {
		for (TableColumnSortDirection x : VALUES) {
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
