package com.sap.platin.wdp.api.Standard;

/**
 * Values of the selection mode of a date navigator; the view takes intValue().
 * intValue() is the position of the value in this list; stringValue() is its name as the
 * server sends it. A value also equals the Integer of its intValue().
 */
public final class DateSelectionMode {
	public static final DateSelectionMode NONE = new DateSelectionMode("NONE", 0);
	public static final DateSelectionMode SINGLE = new DateSelectionMode("SINGLE", 1);
	public static final DateSelectionMode RANGE = new DateSelectionMode("RANGE", 2);

	private static final DateSelectionMode[] VALUES = { NONE, SINGLE, RANGE };

	private final String mName;
	private final int mValue;

	private DateSelectionMode(String name, int value) {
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
	public static DateSelectionMode valueOf(String name) {
		for (DateSelectionMode x : VALUES) {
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
