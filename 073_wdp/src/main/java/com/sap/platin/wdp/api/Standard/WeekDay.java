package com.sap.platin.wdp.api.Standard;

/**
 * Values of the first day of the week of a date navigator.
 * intValue() is the position of the value in this list; stringValue() is its name as the
 * server sends it.
 */
public enum WeekDay {
	AUTO, SUNDAY, MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY;

	public int intValue() {
		return ordinal();
	}

	public String stringValue() {
		return name();
	}
}
