package com.sap.platin.wdp.api.Standard;

/**
 * Values of the checked state of a tristate check box.
 * intValue() is the position of the value in this list; stringValue() is its name as the
 * server sends it.
 */
public enum TriState {
	UNDECIDED, TRUE, FALSE;

	public int intValue() {
		return ordinal();
	}

	public String stringValue() {
		return name();
	}
}
