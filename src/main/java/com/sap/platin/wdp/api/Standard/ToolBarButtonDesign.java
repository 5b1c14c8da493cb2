package com.sap.platin.wdp.api.Standard;

/**
 * Values of the design of a tool bar button; same order as ButtonDesign.
 * intValue() is the position of the value in this list; stringValue() is its name as the
 * server sends it. A value also equals the Integer of its intValue().
 */
public final class ToolBarButtonDesign {
	public static final ToolBarButtonDesign STANDARD = new ToolBarButtonDesign("STANDARD", 0);
	public static final ToolBarButtonDesign EMPHASIZED = new ToolBarButtonDesign("EMPHASIZED", 1);
	public static final ToolBarButtonDesign PREVIOUS = new ToolBarButtonDesign("PREVIOUS", 2);
	public static final ToolBarButtonDesign NEXT = new ToolBarButtonDesign("NEXT", 3);

	private static final ToolBarButtonDesign[] VALUES = { STANDARD, EMPHASIZED, PREVIOUS, NEXT };

	private final String mName;
	private final int mValue;

	private ToolBarButtonDesign(String name, int value) {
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
	public static ToolBarButtonDesign valueOf(String name) {
		for (ToolBarButtonDesign x : VALUES) {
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
