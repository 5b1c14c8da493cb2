package com.sap.platin.wdp.api.Standard;

/**
 * Values of the framework semantics of a legend item.
 * intValue() is the position of the value in this list; stringValue() is its name as the
 * server sends it. A value also equals the Integer of its intValue().
 */
public final class FrameworkLegendItemSemantics {
	public static final FrameworkLegendItemSemantics STANDARD = new FrameworkLegendItemSemantics("STANDARD", 0);
	public static final FrameworkLegendItemSemantics SELECTED = new FrameworkLegendItemSemantics("SELECTED", 1);

	private static final FrameworkLegendItemSemantics[] VALUES = { STANDARD, SELECTED };

	private final String mName;
	private final int mValue;

	private FrameworkLegendItemSemantics(String name, int value) {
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
	public static FrameworkLegendItemSemantics valueOf(String name) {
		for (FrameworkLegendItemSemantics x : VALUES) {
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
