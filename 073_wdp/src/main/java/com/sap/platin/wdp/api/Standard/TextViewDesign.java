package com.sap.platin.wdp.api.Standard;

/**
 * Values of the design of a text view; intValue() selects the font.
 * intValue() is the position of the value in this list; stringValue() is its name as the
 * server sends it.
 */
public enum TextViewDesign {
	EMPHASIZED, HEADER1, HEADER2, HEADER3, HEADER4, LABEL, LABEL_SMALL, LEGEND, REFERENCE, STANDARD, MONOSPACE;

	public int intValue() {
		return ordinal();
	}

	public String stringValue() {
		return name();
	}
}
