package com.sap.platin.wdp.api.Standard;

/**
 * Values of the semantic color of a text view.
 * intValue() is the position of the value in this list; stringValue() is its name as the
 * server sends it. A value also equals the Integer of its intValue().
 */
public final class TextViewSemanticColor {
	public static final TextViewSemanticColor STANDARD = new TextViewSemanticColor("STANDARD", 0);
	public static final TextViewSemanticColor DIMINISHED = new TextViewSemanticColor("DIMINISHED", 1);
	public static final TextViewSemanticColor POSITIVE = new TextViewSemanticColor("POSITIVE", 2);
	public static final TextViewSemanticColor CRITICAL = new TextViewSemanticColor("CRITICAL", 3);
	public static final TextViewSemanticColor NEGATIVE = new TextViewSemanticColor("NEGATIVE", 4);
	public static final TextViewSemanticColor MARKED1 = new TextViewSemanticColor("MARKED1", 5);
	public static final TextViewSemanticColor MARKED2 = new TextViewSemanticColor("MARKED2", 6);

	private static final TextViewSemanticColor[] VALUES = { STANDARD, DIMINISHED, POSITIVE, CRITICAL, NEGATIVE, MARKED1, MARKED2 };

	private final String mName;
	private final int mValue;

	private TextViewSemanticColor(String name, int value) {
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
	public static TextViewSemanticColor valueOf(String name) {
		for (TextViewSemanticColor x : VALUES) {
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
