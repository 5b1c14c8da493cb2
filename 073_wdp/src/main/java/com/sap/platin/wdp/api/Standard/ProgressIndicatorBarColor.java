package com.sap.platin.wdp.api.Standard;

/**
 * Values of the bar color of a progress indicator.
 * intValue() is the position of the value in this list; stringValue() is its name as the
 * server sends it.
 */
public enum ProgressIndicatorBarColor {
	NEUTRAL, POSITIVE, CRITICAL, NEGATIVE;

	public int intValue() {
		return ordinal();
	}

	public String stringValue() {
		return name();
	}
}
