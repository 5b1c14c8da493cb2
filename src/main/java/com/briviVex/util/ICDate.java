package com.briviVex.util;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Date arithmetic by unit in the local calendar: 0 year, 1 quarter, 2 month, 3 week, 4 day, 5
 * hour, 6 minute, 7 second (a week begins on the calendar's first day of the week).
 */
public class ICDate {

	private final GregorianCalendar calendar = new GregorianCalendar();

	/**
	 * The first millisecond of the unit that holds a time.
	 */
	public long getUnitBegin(long time, int unit) {
		calendar.setTimeInMillis(time);
		switch (unit) {
		case 0:
			calendar.set(Calendar.MONTH, 0);
		case 1:
			if (unit == 1)
				calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) / 3 * 3);
		case 2:
			calendar.set(Calendar.DAY_OF_MONTH, 1);
		case 4:
			calendar.set(Calendar.HOUR_OF_DAY, 0);
		case 5:
			calendar.set(Calendar.MINUTE, 0);
		case 6:
			calendar.set(Calendar.SECOND, 0);
		default:
			calendar.set(Calendar.MILLISECOND, 0);
			break;
		case 3:
			calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
			if (calendar.getTimeInMillis() > time)
				calendar.add(Calendar.WEEK_OF_YEAR, -1);
			return getUnitBegin(calendar.getTimeInMillis(), 4);
		}
		return calendar.getTimeInMillis();
	}

	/**
	 * The last millisecond of the unit that holds a time.
	 */
	public long getUnitEnd(long time, int unit) {
		return getUnitBegin(time, unit) + getUnitRange(time, unit) - 1;
	}

	/**
	 * The length in milliseconds of the unit that holds a time.
	 */
	public long getUnitRange(long time, int unit) {
		long begin = getUnitBegin(time, unit);
		calendar.setTimeInMillis(begin);
		int[] fields = { Calendar.YEAR, Calendar.MONTH, Calendar.MONTH, Calendar.WEEK_OF_YEAR, Calendar.DAY_OF_MONTH,
				Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND };
		int field = unit >= 0 && unit < fields.length ? fields[unit] : Calendar.MILLISECOND;
		calendar.add(field, unit == 1 ? 3 : 1);
		return calendar.getTimeInMillis() - begin;
	}
}
