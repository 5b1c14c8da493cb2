package com.sap.platin.wdp.api.Pattern;

/**
 * Values of the design of a page header area.
 * intValue() is the position of the value in this list; stringValue() is its name as the
 * server sends it. A value also equals the Integer of its intValue().
 */
public final class PageHeaderAreaDesign {
	public static final PageHeaderAreaDesign STANDARD = new PageHeaderAreaDesign("STANDARD", 0);
	public static final PageHeaderAreaDesign EMPHASIZED = new PageHeaderAreaDesign("EMPHASIZED", 1);

	private static final PageHeaderAreaDesign[] VALUES = { STANDARD, EMPHASIZED };

	private final String mName;
	private final int mValue;

	private PageHeaderAreaDesign(String name, int value) {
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
	public static PageHeaderAreaDesign valueOf(String name) {
		for (PageHeaderAreaDesign x : VALUES) {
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
