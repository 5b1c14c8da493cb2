package com.sap.platin.wdp.api.Standard;

/**
 * Values of the text direction of an element.
 * intValue() is the position of the value in this list; stringValue() is its name as the
 * server sends it. A value also equals the Integer of its intValue().
 */
public final class TextDirection {
	public static final TextDirection INHERIT = new TextDirection("INHERIT", 0);
	public static final TextDirection LTR = new TextDirection("LTR", 1);
	public static final TextDirection RTL = new TextDirection("RTL", 2);

	private static final TextDirection[] VALUES = { INHERIT, LTR, RTL };

	private final String mName;
	private final int mValue;

	private TextDirection(String name, int value) {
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
	public static TextDirection valueOf(String name) {
		for (TextDirection x : VALUES) {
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
