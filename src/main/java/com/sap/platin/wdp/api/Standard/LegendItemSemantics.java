package com.sap.platin.wdp.api.Standard;

/**
 * Values of the colour semantics of a legend item.
 * intValue() is the position of the value in this list; stringValue() is its name as the
 * server sends it. A value also equals the Integer of its intValue().
 */
public final class LegendItemSemantics {
	public static final LegendItemSemantics STANDARD = new LegendItemSemantics("STANDARD", 0);
	public static final LegendItemSemantics POSITIVE = new LegendItemSemantics("POSITIVE", 1);
	public static final LegendItemSemantics NEGATIVE = new LegendItemSemantics("NEGATIVE", 2);
	public static final LegendItemSemantics CRITICAL = new LegendItemSemantics("CRITICAL", 3);

	private static final LegendItemSemantics[] VALUES = { STANDARD, POSITIVE, NEGATIVE, CRITICAL };

	private final String mName;
	private final int mValue;

	private LegendItemSemantics(String name, int value) {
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
	public static LegendItemSemantics valueOf(String name) {
		for (LegendItemSemantics x : VALUES) {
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
