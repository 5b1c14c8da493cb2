package com.sap.platin.wdp.api.Standard;

/**
 * Values of the what a changed selection of an item list box does.
 * intValue() is the position of the value in this list; stringValue() is its name as the
 * server sends it.
 */
public enum ItemListBoxSelectionChangeBehaviour {
	AUTO, MANUAL;

	public int intValue() {
		return ordinal();
	}

	public String stringValue() {
		return name();
	}
}
