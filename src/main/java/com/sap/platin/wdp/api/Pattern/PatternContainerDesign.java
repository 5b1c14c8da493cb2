package com.sap.platin.wdp.api.Pattern;

/**
 * Values of the design of a pattern container.
 * intValue() is the position of the value in this list; stringValue() is its name as the
 * server sends it. A value also equals the Integer of its intValue().
 */
public final class PatternContainerDesign {
	public static final PatternContainerDesign PLAIN = new PatternContainerDesign("PLAIN", 0);
	public static final PatternContainerDesign TRANSPARENT = new PatternContainerDesign("TRANSPARENT", 1);
	public static final PatternContainerDesign FILL = new PatternContainerDesign("FILL", 2);

	private static final PatternContainerDesign[] VALUES = { PLAIN, TRANSPARENT, FILL };

	private final String mName;
	private final int mValue;

	private PatternContainerDesign(String name, int value) {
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
	public static PatternContainerDesign valueOf(String name) {
		for (PatternContainerDesign x : VALUES) {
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
