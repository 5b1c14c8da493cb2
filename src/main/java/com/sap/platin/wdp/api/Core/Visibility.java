package com.sap.platin.wdp.api.Core;

/**
 * Values of the visible property of a UI element; values 1 and 3 take no layout space.
 * intValue() is the position of the value in this list; stringValue() is its name as the
 * server sends it. A value also equals the Integer of its intValue().
 */
public final class Visibility {
	public static final Visibility BLANK = new Visibility("BLANK", 0);
	public static final Visibility NONE = new Visibility("NONE", 1);
	public static final Visibility VISIBLE = new Visibility("VISIBLE", 2);
	public static final Visibility ONDEMAND = new Visibility("ONDEMAND", 3);
	public static final Visibility ALWAYS = new Visibility("ALWAYS", 4);

	private static final Visibility[] VALUES = { BLANK, NONE, VISIBLE, ONDEMAND, ALWAYS };

	private final String mName;
	private final int mValue;

	private Visibility(String name, int value) {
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
	public static Visibility valueOf(String name) {
		for (Visibility x : VALUES) {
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
