package com.sap.platin.wdp.api.Standard;

/**
 * Values of the state of an input element.
 * intValue() is the position of the value in this list; stringValue() is its name as the
 * server sends it.
 */
public enum State {
	NORMAL, REQUIRED;

	public int intValue() {
		return ordinal();
	}

	public String stringValue() {
		return name();
	}
}
