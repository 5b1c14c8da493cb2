package com.briviVex.util;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * The parts of a point in time in the local calendar: year, quarter (1-4), month (0-11), week of
 * the year, day of the year and of the month, day of the week (1 Sunday ... 7 Saturday), hour,
 * minute and second. A time is set from milliseconds, a date, a spreadsheet day number (days
 * since 30 December 1899, the fraction the time of day) or its parts (a month out of range moves
 * into the next or the last year).
 */
public class ICDateInfo {

	/** milliseconds from 30 December 1899 (day 0 of the spreadsheet day numbers) to 1 January 1970 */
	private static final long EPOCH_DAYS = 25569;
	private static final long DAY = 24L * 60 * 60 * 1000;

	private final GregorianCalendar calendar = new GregorianCalendar();

	public int year() {
		return calendar.get(Calendar.YEAR);
	}

	public int quarter() {
		return calendar.get(Calendar.MONTH) / 3 + 1;
	}

	public int month() {
		return calendar.get(Calendar.MONTH);
	}

	public int weekOfYear() {
		return calendar.get(Calendar.WEEK_OF_YEAR);
	}

	public int dayOfYear() {
		return calendar.get(Calendar.DAY_OF_YEAR);
	}

	public long dayOfMonth() {
		return calendar.get(Calendar.DAY_OF_MONTH);
	}

	public int dayOfWeek() {
		return calendar.get(Calendar.DAY_OF_WEEK);
	}

	public int hourOfDay() {
		return calendar.get(Calendar.HOUR_OF_DAY);
	}

	public int minute() {
		return calendar.get(Calendar.MINUTE);
	}

	public int second() {
		return calendar.get(Calendar.SECOND);
	}

	public Date getDate() {
		return calendar.getTime();
	}

	public void set(Date date) {
		calendar.setTime(date);
	}

	public void set(long millis) {
		calendar.setTimeInMillis(millis);
	}

	/**
	 * A spreadsheet day number in local time.
	 */
	public void set(double days) {
		long local = Math.round((days - EPOCH_DAYS) * DAY);
		calendar.setTimeInMillis(local - calendar.getTimeZone().getOffset(local));
	}

	public void set(int year, int month, long day, int hour, int minute, int second) {
		calendar.clear();
		calendar.set(year, month, 1, hour, minute, second);
		// the day within the month reached, so 31 January plus one month is the end of February
		calendar.set(Calendar.DAY_OF_MONTH, (int) Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
	}
}
