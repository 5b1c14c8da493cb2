package com.sap.platin.wdp.api.Standard;

/**
 * Values of the bar color of a progress indicator.
 * intValue() is the position of the value in this list; stringValue() is its name as the
 * server sends it. A value also equals the Integer of its intValue().
 */
public final class ProgressIndicatorBarColor {
	public static final ProgressIndicatorBarColor NEUTRAL = new ProgressIndicatorBarColor("NEUTRAL", 0);
	public static final ProgressIndicatorBarColor POSITIVE = new ProgressIndicatorBarColor("POSITIVE", 1);
	public static final ProgressIndicatorBarColor CRITICAL = new ProgressIndicatorBarColor("CRITICAL", 2);
	public static final ProgressIndicatorBarColor NEGATIVE = new ProgressIndicatorBarColor("NEGATIVE", 3);

	private static final ProgressIndicatorBarColor[] VALUES = { NEUTRAL, POSITIVE, CRITICAL, NEGATIVE };

	private final String mName;
	private final int mValue;

	private ProgressIndicatorBarColor(String name, int value) {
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
	public static ProgressIndicatorBarColor valueOf(String name) {
		for (ProgressIndicatorBarColor x : VALUES) {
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
