package com.sap.platin.wdp.api.Standard;

/**
 * Values of the design of an explanation text.
 * intValue() is the position of the value in this list; stringValue() is its name as the
 * server sends it. A value also equals the Integer of its intValue().
 */
public final class ExplanationDesign {
	public static final ExplanationDesign STANDARD = new ExplanationDesign("STANDARD", 0);
	public static final ExplanationDesign EMPHASIZED = new ExplanationDesign("EMPHASIZED", 1);

	private static final ExplanationDesign[] VALUES = { STANDARD, EMPHASIZED };

	private final String mName;
	private final int mValue;

	private ExplanationDesign(String name, int value) {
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
	public static ExplanationDesign valueOf(String name) {
		for (ExplanationDesign x : VALUES) {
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
