/*
 * Renders the fields of one ICDateInfo date as strings. Each string is computed on its first
 * request and cached in a field until the date changes. Every set method clears all caches before
 * handing the new value to dateInfo, so later accessors recompute from the new date. Padded
 * variants zero-fill to a fixed width, and the short year forms are cut from the four-digit year
 * string.
 */
package com.briviVex.text.format;

import com.briviVex.util.ICDateInfo;

import java.util.Date;

public class ICFormatDateInfo {
	/**
	 * Holds the date that every accessor reads from.
	 */
	protected ICDateInfo dateInfo = new ICDateInfo();

	/**
	 * A null cache means the value has not been computed since construction or the last clear.
	 */
	private String dateYear_4 = null;
	private String dateYear_3 = null;
	private String dateYear_2 = null;

	private String dateMonth_1 = null;
	private String dateMonth_2 = null;

	private String dateQuarter_1 = null;

	private String dateWeekOfYear_1 = null;
	private String dateWeekOfYear_2 = null;

	private String dateDayOfYear_1 = null;
	private String dateDayOfYear_3 = null;

	private String dateDayOfMonth_1 = null;
	private String dateDayOfMonth_2 = null;

	private String dateDayOfWeek_1 = null;

	private String dateHourOfDay_1 = null;
	private String dateHourOfDay_2 = null;

	private String dateMinute_1 = null;
	private String dateMinute_2 = null;

	private String dateSecond_1 = null;
	private String dateSecond_2 = null;

public ICFormatDateInfo() { }

/**
 * No clear is needed in the constructors, because every cache field still holds its initial null.
 */
public ICFormatDateInfo(long _millis) { dateInfo.set(_millis); }

public ICFormatDateInfo(double _excelFormat) { dateInfo.set(_excelFormat); }

public ICFormatDateInfo(Date _dateTimeDate) { dateInfo.set(_dateTimeDate); }

/**
 * Clearing first keeps strings cached for the previous date from being returned after the change.
 */
public void set(long _millis) {
	clear();
	dateInfo.set(_millis);
}

public void set(double _excelFormat) {
	clear();
	dateInfo.set(_excelFormat);
}

public void set(Date _dateTimeDate) {
	clear();
	dateInfo.set(_dateTimeDate);
}

public String year4() {
	if (dateYear_4 == null) {
		dateYear_4 = "" + dateInfo.year();
	}

	return dateYear_4;
}

/**
 * Takes characters 1 to 3 of the year string, so 2024 gives "024". A year of three or fewer digits
 * gives an empty string.
 */
public String year3() {
	if (dateYear_3 == null) {
		String _year = year4();
		if (_year.length() <= 3) dateYear_3 = "";
		else dateYear_3 = ""+_year.charAt(1)+_year.charAt(2)+_year.charAt(3);
	}

	return dateYear_3;
}

/**
 * Takes characters 2 and 3 of the year string, so 2024 gives "24" and 987 gives an empty string.
 */
public String year2() {
	if (dateYear_2 == null) {
		String _year = year4();
		if (_year.length() <= 3) dateYear_2 = "";
		else dateYear_2 = ""+_year.charAt(2)+_year.charAt(3);
	}

	return dateYear_2;
}

public String quarter1() {
	if (dateQuarter_1 == null) {
		dateQuarter_1 = ""+dateInfo.quarter();
	}

	return dateQuarter_1;
}

public String month1() {
	if (dateMonth_1 == null) {
		// Adds one to dateInfo.month(), so a value of 0 shows as "1" and 11 shows as "12".
		dateMonth_1 = ""+(dateInfo.month()+1);
	}

	return dateMonth_1;
}

public String month2() {
	if (dateMonth_2 == null) {
		dateMonth_2 = ""+(dateInfo.month()+1);
		// Pads a single digit to two, so month value 2 becomes "03".
		if (dateMonth_2.length() == 1)  dateMonth_2 = "0"+dateMonth_2;
	}

	return dateMonth_2;
}

public String weekOfYear1() {
	if (dateWeekOfYear_1 == null) {
		dateWeekOfYear_1 = ""+dateInfo.weekOfYear();
	}

	return dateWeekOfYear_1;
}

public String weekOfYear2() {
	if (dateWeekOfYear_2 == null) {
		dateWeekOfYear_2 = ""+dateInfo.weekOfYear();
		if (dateWeekOfYear_2.length() == 1)  dateWeekOfYear_2 = "0"+dateWeekOfYear_2;
	}

	return dateWeekOfYear_2;
}

public String dayOfYear1() {
	if (dateDayOfYear_1 == null) {
		dateDayOfYear_1 = ""+dateInfo.dayOfYear();
	}

	return dateDayOfYear_1;
}

public String dayOfYear3() {
	if (dateDayOfYear_3 == null) {
		dateDayOfYear_3 = ""+dateInfo.dayOfYear();
		// Pads to three digits: 5 becomes "005", 45 becomes "045", and 123 stays unchanged.
		if (dateDayOfYear_3.length() == 1)  dateDayOfYear_3 = "00"+dateDayOfYear_3;
		if (dateDayOfYear_3.length() == 2)  dateDayOfYear_3 = "0"+dateDayOfYear_3;
	}

	return dateDayOfYear_3;
}

public String dayOfMonth1() {
	if (dateDayOfMonth_1 == null) {
		dateDayOfMonth_1 = ""+dateInfo.dayOfMonth();
	}

	return dateDayOfMonth_1;
}

public String dayOfMonth2() {
	if (dateDayOfMonth_2 == null) {
		dateDayOfMonth_2 = ""+dateInfo.dayOfMonth();
		if (dateDayOfMonth_2.length() == 1)  dateDayOfMonth_2 = "0"+dateDayOfMonth_2;
	}

	return dateDayOfMonth_2;
}

public String dayOfWeek1() {
	if (dateDayOfWeek_1 == null) {
		dateDayOfWeek_1 = ""+dateInfo.dayOfWeek();
	}

	return dateDayOfWeek_1;
}

public String hourOfDay1() {
	if (dateHourOfDay_1 == null) {
		dateHourOfDay_1 = ""+dateInfo.hourOfDay();
	}

	return dateHourOfDay_1;
}

public String hourOfDay2() {
	if (dateHourOfDay_2 == null) {
		dateHourOfDay_2 = ""+dateInfo.hourOfDay();
		if (dateHourOfDay_2.length() == 1)  dateHourOfDay_2 = "0"+dateHourOfDay_2;
	}

	return dateHourOfDay_2;
}

public String minute1() {
	if (dateMinute_1 == null) {
		dateMinute_1 = ""+dateInfo.minute();
	}

	return dateMinute_1;
}

public String minute2() {
	if (dateMinute_2 == null) {
		dateMinute_2 = ""+dateInfo.minute();
		if (dateMinute_2.length() == 1)  dateMinute_2 = "0"+dateMinute_2;
	}

	return dateMinute_2;
}

public String second1() {
	if (dateSecond_1 == null) {
		dateSecond_1 = ""+dateInfo.second();
	}

	return dateSecond_1;
}

public String second2() {
	if (dateSecond_2 == null) {
		dateSecond_2 = ""+dateInfo.second();
		if (dateSecond_2.length() == 1)  dateSecond_2 = "0"+dateSecond_2;
	}

	return dateSecond_2;
}

/**
 * Must reset every cache field. A cache added without a reset here would keep its old value across
 * set calls.
 */
protected void clear() {
	dateYear_4 = null;
	dateYear_3 = null;
	dateYear_2 = null;

	dateMonth_1 = null;
	dateMonth_2 = null;

	dateQuarter_1 = null;

	dateWeekOfYear_1 = null;
	dateWeekOfYear_2 = null;

	dateDayOfYear_1 = null;
	dateDayOfYear_3 = null;

	dateDayOfMonth_1 = null;
	dateDayOfMonth_2 = null;

	dateDayOfWeek_1 = null;

	dateHourOfDay_1 = null;
	dateHourOfDay_2 = null;

	dateMinute_1 = null;
	dateMinute_2 = null;

	dateSecond_1 = null;
	dateSecond_2 = null;
}

}
