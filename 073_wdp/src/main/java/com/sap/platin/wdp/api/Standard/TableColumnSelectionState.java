package com.sap.platin.wdp.api.Standard;

/**
 * Values of the selection state of a table column.
 * intValue() is the position of the value in this list; stringValue() is its name as the
 * server sends it.
 */
public enum TableColumnSelectionState {
	NOTSELECTABLE, NOTSELECTED, SELECTED;

	public int intValue() {
		return ordinal();
	}

	public String stringValue() {
		return name();
	}
}
