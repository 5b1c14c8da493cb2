package com.sap.platin.wdp.api.Standard;

/**
 * Values of the behaviour of a bread crumb.
 * intValue() is the position of the value in this list; stringValue() is its name as the
 * server sends it.
 */
public enum BreadCrumbBehavior {
	STANDARD, MULTIPLELINKS;

	public int intValue() {
		return ordinal();
	}

	public String stringValue() {
		return name();
	}
}
