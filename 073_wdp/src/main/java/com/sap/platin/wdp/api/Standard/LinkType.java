package com.sap.platin.wdp.api.Standard;

/**
 * Values of the type of a link; intValue() selects the foreground color.
 * intValue() is the position of the value in this list; stringValue() is its name as the
 * server sends it.
 */
public enum LinkType {
	NAVIGATION, FUNCTION, REPORTING, RESULT;

	public int intValue() {
		return ordinal();
	}

	public String stringValue() {
		return name();
	}
}
