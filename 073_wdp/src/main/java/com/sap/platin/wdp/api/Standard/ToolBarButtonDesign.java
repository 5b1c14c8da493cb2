package com.sap.platin.wdp.api.Standard;

/**
 * Values of the design of a tool bar button; same order as ButtonDesign.
 * intValue() is the position of the value in this list; stringValue() is its name as the
 * server sends it.
 */
public enum ToolBarButtonDesign {
	STANDARD, EMPHASIZED, PREVIOUS, NEXT;

	public int intValue() {
		return ordinal();
	}

	public String stringValue() {
		return name();
	}
}
