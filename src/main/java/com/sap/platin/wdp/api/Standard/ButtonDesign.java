package com.sap.platin.wdp.api.Standard;

/**
 * Values of the design of a button; the renderer picks its padding by intValue().
 * intValue() is the position of the value in this list; stringValue() is its name as the
 * server sends it. A value also equals the Integer of its intValue().
 */
public final class ButtonDesign {
	public static final ButtonDesign STANDARD = new ButtonDesign("STANDARD", 0);
	public static final ButtonDesign EMPHASIZED = new ButtonDesign("EMPHASIZED", 1);
	public static final ButtonDesign PREVIOUS = new ButtonDesign("PREVIOUS", 2);
	public static final ButtonDesign NEXT = new ButtonDesign("NEXT", 3);

	private static final ButtonDesign[] VALUES = { STANDARD, EMPHASIZED, PREVIOUS, NEXT };

	private final String mName;
	private final int mValue;

	private ButtonDesign(String name, int value) {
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
	public static ButtonDesign valueOf(String name) {
		for (ButtonDesign x : VALUES) {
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
