package com.sap.platin.wdp.api.Standard;

/**
 * Values of the checked state of a tristate check box.
 * intValue() is the position of the value in this list; stringValue() is its name as the
 * server sends it. A value also equals the Integer of its intValue().
 */
public final class TriState {
	public static final TriState UNDECIDED = new TriState("UNDECIDED", 0);
	public static final TriState TRUE = new TriState("TRUE", 1);
	public static final TriState FALSE = new TriState("FALSE", 2);

	private static final TriState[] VALUES = { UNDECIDED, TRUE, FALSE };

	private final String mName;
	private final int mValue;

	private TriState(String name, int value) {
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
	public static TriState valueOf(String name) {
		for (TriState x : VALUES) {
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
