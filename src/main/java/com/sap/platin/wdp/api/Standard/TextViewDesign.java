package com.sap.platin.wdp.api.Standard;

/**
 * Values of the design of a text view; intValue() selects the font.
 * intValue() is the position of the value in this list; stringValue() is its name as the
 * server sends it. A value also equals the Integer of its intValue().
 */
public final class TextViewDesign {
	public static final TextViewDesign EMPHASIZED = new TextViewDesign("EMPHASIZED", 0);
	public static final TextViewDesign HEADER1 = new TextViewDesign("HEADER1", 1);
	public static final TextViewDesign HEADER2 = new TextViewDesign("HEADER2", 2);
	public static final TextViewDesign HEADER3 = new TextViewDesign("HEADER3", 3);
	public static final TextViewDesign HEADER4 = new TextViewDesign("HEADER4", 4);
	public static final TextViewDesign LABEL = new TextViewDesign("LABEL", 5);
	public static final TextViewDesign LABEL_SMALL = new TextViewDesign("LABEL_SMALL", 6);
	public static final TextViewDesign LEGEND = new TextViewDesign("LEGEND", 7);
	public static final TextViewDesign REFERENCE = new TextViewDesign("REFERENCE", 8);
	public static final TextViewDesign STANDARD = new TextViewDesign("STANDARD", 9);
	public static final TextViewDesign MONOSPACE = new TextViewDesign("MONOSPACE", 10);

	private static final TextViewDesign[] VALUES = { EMPHASIZED, HEADER1, HEADER2, HEADER3, HEADER4, LABEL, LABEL_SMALL, LEGEND, REFERENCE, STANDARD, MONOSPACE };

	private final String mName;
	private final int mValue;

	private TextViewDesign(String name, int value) {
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
	public static TextViewDesign valueOf(String name) {
		for (TextViewDesign x : VALUES) {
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
