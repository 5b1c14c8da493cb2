package com.sap.platin.wdp.api.Standard;

/**
 * Values of the level of a section header, named by the header font it uses.
 * intValue() is the position of the value in this list; stringValue() is its name as the
 * server sends it. A value also equals the Integer of its intValue().
 */
public final class SectionHeaderLevel {
	public static final SectionHeaderLevel HEADER6 = new SectionHeaderLevel("HEADER6", 0);
	public static final SectionHeaderLevel HEADER5 = new SectionHeaderLevel("HEADER5", 1);
	public static final SectionHeaderLevel HEADER4 = new SectionHeaderLevel("HEADER4", 2);

	private static final SectionHeaderLevel[] VALUES = { HEADER6, HEADER5, HEADER4 };

	private final String mName;
	private final int mValue;

	private SectionHeaderLevel(String name, int value) {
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
	public static SectionHeaderLevel valueOf(String name) {
		for (SectionHeaderLevel x : VALUES) {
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
