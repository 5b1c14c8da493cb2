package com.sap.platin.wdp.api.Standard;

/**
 * Values of the type of a link; intValue() selects the foreground color.
 * intValue() is the position of the value in this list; stringValue() is its name as the
 * server sends it. A value also equals the Integer of its intValue().
 */
public final class LinkType {
	public static final LinkType NAVIGATION = new LinkType("NAVIGATION", 0);
	public static final LinkType FUNCTION = new LinkType("FUNCTION", 1);
	public static final LinkType REPORTING = new LinkType("REPORTING", 2);
	public static final LinkType RESULT = new LinkType("RESULT", 3);

	private static final LinkType[] VALUES = { NAVIGATION, FUNCTION, REPORTING, RESULT };

	private final String mName;
	private final int mValue;

	private LinkType(String name, int value) {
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
	public static LinkType valueOf(String name) {
		for (LinkType x : VALUES) {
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
