package com.sap.platin.wdp.api.Standard;

/**
 * Values of the design of a label; 0 standard font, 2 emphasized font.
 * intValue() is the position of the value in this list; stringValue() is its name as the
 * server sends it. A value also equals the Integer of its intValue().
 */
public final class LabelDesign {
	public static final LabelDesign STANDARD = new LabelDesign("STANDARD", 0);
	public static final LabelDesign LIGHT = new LabelDesign("LIGHT", 1);
	public static final LabelDesign EMPHASIZED = new LabelDesign("EMPHASIZED", 2);

	private static final LabelDesign[] VALUES = { STANDARD, LIGHT, EMPHASIZED };

	private final String mName;
	private final int mValue;

	private LabelDesign(String name, int value) {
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
	public static LabelDesign valueOf(String name) {
		for (LabelDesign x : VALUES) {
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
