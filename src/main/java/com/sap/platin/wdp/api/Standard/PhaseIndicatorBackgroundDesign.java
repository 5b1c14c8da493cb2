package com.sap.platin.wdp.api.Standard;

/**
 * Values of the background design of a phase indicator; the view takes intValue().
 * intValue() is the position of the value in this list; stringValue() is its name as the
 * server sends it. A value also equals the Integer of its intValue().
 */
public final class PhaseIndicatorBackgroundDesign {
	public static final PhaseIndicatorBackgroundDesign TRANSPARENT = new PhaseIndicatorBackgroundDesign("TRANSPARENT", 0);
	public static final PhaseIndicatorBackgroundDesign EMPHASIZED = new PhaseIndicatorBackgroundDesign("EMPHASIZED", 1);

	private static final PhaseIndicatorBackgroundDesign[] VALUES = { TRANSPARENT, EMPHASIZED };

	private final String mName;
	private final int mValue;

	private PhaseIndicatorBackgroundDesign(String name, int value) {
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
	public static PhaseIndicatorBackgroundDesign valueOf(String name) {
		for (PhaseIndicatorBackgroundDesign x : VALUES) {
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
