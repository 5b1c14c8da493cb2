package com.sap.platin.wdp.api.Standard;

/**
 * Values of the framework semantics of a legend item.
 * intValue() is the position of the value in this list; stringValue() is its name as the
 * server sends it.
 */
public enum FrameworkLegendItemSemantics {
	STANDARD, SELECTED;

	public int intValue() {
		return ordinal();
	}

	public String stringValue() {
		return name();
	}
}
