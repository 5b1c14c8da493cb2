package com.sap.platin.wdp.api.Standard;

/**
 * Values of the fixed position of a table column.
 * intValue() is the position of the value in this list; stringValue() is its name as the
 * server sends it. A value also equals the Integer of its intValue().
 */
public final class TableColumnFixedPosition {
	public static final TableColumnFixedPosition NOTFIXED = new TableColumnFixedPosition("NOTFIXED", 0);
	public static final TableColumnFixedPosition LEFT = new TableColumnFixedPosition("LEFT", 1);
	public static final TableColumnFixedPosition RIGHT = new TableColumnFixedPosition("RIGHT", 2);

	private static final TableColumnFixedPosition[] VALUES = { NOTFIXED, LEFT, RIGHT };

	private final String mName;
	private final int mValue;

	private TableColumnFixedPosition(String name, int value) {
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
	public static TableColumnFixedPosition valueOf(String name) {
		for (TableColumnFixedPosition x : VALUES) {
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
