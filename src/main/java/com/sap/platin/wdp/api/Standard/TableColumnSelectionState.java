package com.sap.platin.wdp.api.Standard;

/**
 * Values of the selection state of a table column.
 * intValue() is the position of the value in this list; stringValue() is its name as the
 * server sends it. A value also equals the Integer of its intValue().
 */
public final class TableColumnSelectionState {
	public static final TableColumnSelectionState NOTSELECTABLE = new TableColumnSelectionState("NOTSELECTABLE", 0);
	public static final TableColumnSelectionState NOTSELECTED = new TableColumnSelectionState("NOTSELECTED", 1);
	public static final TableColumnSelectionState SELECTED = new TableColumnSelectionState("SELECTED", 2);

	private static final TableColumnSelectionState[] VALUES = { NOTSELECTABLE, NOTSELECTED, SELECTED };

	private final String mName;
	private final int mValue;

	private TableColumnSelectionState(String name, int value) {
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
	public static TableColumnSelectionState valueOf(String name) {
		for (TableColumnSelectionState x : VALUES) {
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
