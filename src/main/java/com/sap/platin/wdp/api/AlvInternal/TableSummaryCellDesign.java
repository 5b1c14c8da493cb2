package com.sap.platin.wdp.api.AlvInternal;

/**
 * Values of the design of a summary cell of a table.
 * intValue() is the position of the value in this list; stringValue() is its name as the
 * server sends it. A value also equals the Integer of its intValue().
 */
public final class TableSummaryCellDesign {
	public static final TableSummaryCellDesign STANDARD = new TableSummaryCellDesign("STANDARD", 0);

	private static final TableSummaryCellDesign[] VALUES = { STANDARD };

	private final String mName;
	private final int mValue;

	private TableSummaryCellDesign(String name, int value) {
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
	public static TableSummaryCellDesign valueOf(String name) {
		for (TableSummaryCellDesign x : VALUES) {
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
