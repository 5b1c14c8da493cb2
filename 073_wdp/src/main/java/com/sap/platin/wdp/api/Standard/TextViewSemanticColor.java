package com.sap.platin.wdp.api.Standard;

/**
 * Values of the semantic color of a text view.
 * intValue() is the position of the value in this list; stringValue() is its name as the
 * server sends it.
 */
public enum TextViewSemanticColor {
	STANDARD, DIMINISHED, POSITIVE, CRITICAL, NEGATIVE, MARKED1, MARKED2;

	public int intValue() {
		return ordinal();
	}

	public String stringValue() {
		return name();
	}
}
