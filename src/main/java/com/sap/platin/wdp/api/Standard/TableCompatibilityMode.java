package com.sap.platin.wdp.api.Standard;

/**
 * Values of the compatibility mode of a table.
 * intValue() is the position of the value in this list; stringValue() is its name as the
 * server sends it. A value also equals the Integer of its intValue().
 */
public final class TableCompatibilityMode {
	public static final TableCompatibilityMode AUTO = new TableCompatibilityMode("AUTO", 0);
	public static final TableCompatibilityMode STANDARD = new TableCompatibilityMode("STANDARD", 1);

	private static final TableCompatibilityMode[] VALUES = { AUTO, STANDARD };

	private final String mName;
	private final int mValue;

	private TableCompatibilityMode(String name, int value) {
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
	public static TableCompatibilityMode valueOf(String name) {
		for (TableCompatibilityMode x : VALUES) {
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
