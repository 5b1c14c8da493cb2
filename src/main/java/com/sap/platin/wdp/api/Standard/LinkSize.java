package com.sap.platin.wdp.api.Standard;

/**
 * Values of the size of a link.
 * intValue() is the position of the value in this list; stringValue() is its name as the
 * server sends it. A value also equals the Integer of its intValue().
 */
public final class LinkSize {
	public static final LinkSize STANDARD = new LinkSize("STANDARD", 0);
	public static final LinkSize SMALL = new LinkSize("SMALL", 1);

	private static final LinkSize[] VALUES = { STANDARD, SMALL };

	private final String mName;
	private final int mValue;

	private LinkSize(String name, int value) {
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
	public static LinkSize valueOf(String name) {
		for (LinkSize x : VALUES) {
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
