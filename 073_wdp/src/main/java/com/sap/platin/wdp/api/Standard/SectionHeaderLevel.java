package com.sap.platin.wdp.api.Standard;

/**
 * Values of the level of a section header, named by the header font it uses.
 * intValue() is the position of the value in this list; stringValue() is its name as the
 * server sends it.
 */
public enum SectionHeaderLevel {
	HEADER6, HEADER5, HEADER4;

	public int intValue() {
		return ordinal();
	}

	public String stringValue() {
		return name();
	}
}
