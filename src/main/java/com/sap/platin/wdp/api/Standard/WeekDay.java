package com.sap.platin.wdp.api.Standard;

/**
 * Values of the first day of the week of a date navigator.
 * intValue() is the position of the value in this list; stringValue() is its name as the
 * server sends it. A value also equals the Integer of its intValue().
 */
public final class WeekDay {
	public static final WeekDay AUTO = new WeekDay("AUTO", 0);
	public static final WeekDay SUNDAY = new WeekDay("SUNDAY", 1);
	public static final WeekDay MONDAY = new WeekDay("MONDAY", 2);
	public static final WeekDay TUESDAY = new WeekDay("TUESDAY", 3);
	public static final WeekDay WEDNESDAY = new WeekDay("WEDNESDAY", 4);
	public static final WeekDay THURSDAY = new WeekDay("THURSDAY", 5);
	public static final WeekDay FRIDAY = new WeekDay("FRIDAY", 6);
	public static final WeekDay SATURDAY = new WeekDay("SATURDAY", 7);

	private static final WeekDay[] VALUES = { AUTO, SUNDAY, MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY };

	private final String mName;
	private final int mValue;

	private WeekDay(String name, int value) {
		mName = name;
		mValue = value;
	}

	public int intValue() {
		return mValue;
	}

	public String stringValue() {
		return mName;
	}

	public String toString() {
		return mName;
	}

	/**
	 * The value of that name (case is ignored), or null.
	 */
	public static WeekDay valueOf(String name) {
		for (WeekDay x : VALUES) {
			if (x.mName.equalsIgnoreCase(name)) {
				return x;
			}
		}
		return null;
	}

	public boolean equals(Object o) {
		if (o instanceof Integer) {
			return ((Integer) o).intValue() == mValue;
		}
		return o == this;
	}

	public int hashCode() {
		return mValue;
	}
}
