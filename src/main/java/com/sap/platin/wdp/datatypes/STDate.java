package com.sap.platin.wdp.datatypes;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * 
 * Date value similar to the date-object, with an optional date format.
 * 
 */

public class STDate extends GregorianCalendar {

    static public final String __PerforceId = "$Id: //javagui/730_REL/src/java_wdp/com/sap/platin/wdp/datatypes/STDate.java#1 $";
    public static final String PROTOCOL_DEFAULT_FORMAT = "yyyy-MM-dd";

    /**
     * Day.month.year fallback, tried by valueOf(String) only after defaultFormat fails and only
     * when no format is set.
     */
    private static final String defaultFormat2 = "dd.MM.yyyy";
    /**
     * Month/day/year. Used when no format is given, both for parsing and for toString.
     */
    private static final String defaultFormat = "MM/dd/yyyy";

    private String mDateFormat;

    /*
     * Calls the GregorianCalendar-Constructor with the default arguments
     */
    public STDate() {
        super();
    }

    /*
     * Calls the GregorianCalendar-Constructor with the default arguments
     * the timevalues are set to "0" (Midnight)
     */
    public STDate(int year, int month, int date) {
        // The month is 0-based as in GregorianCalendar, so 0 is January. The time of day is fixed
        // at midnight.
        super(year, month, date, 0, 0, 0);
    }

    /*
     * Calls the GregorianCalendar-Constructor with the default arguments
     * the timevalues are set to "0" (Midnight)
     */
    public STDate(int year, int month, int date, String dateFormat) {
        super(year, month, date, 0, 0, 0);
        setDateFormat(dateFormat);
    }

    /*
     * Parses the given String and create's a STDate-object
     */
    public static STDate valueOf(String dateString, String dateFormat) {
    	String format = dateFormat;
    	// A null format falls back to defaultFormat, and the result then keeps defaultFormat as
    	// its format.
    	if (format == null) {
    		format = defaultFormat;
    	}
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Date date = null;
        try {
            // A new SimpleDateFormat is lenient, so out-of-range fields roll over instead of
            // failing.
            date = sdf.parse(dateString);
        } catch (ParseException e) {
            // Unparsable text yields null rather than an exception, so callers must check for
            // null.
            return null;
        }
        // The new instance starts at the current time; setTime then overwrites every field.
        STDate dateConv = new STDate();
        dateConv.setTime(date);
        // The pattern is remembered so toString writes the value back in the same layout.
        dateConv.setDateFormat(format);
        return dateConv;
    }

    /*
     * Parses the given String and create's a STDate-object
     */
    public STDate valueOf(String dateString) {
    	STDate val = null;
        // An explicitly set format is tried alone, with no fallback. The result is a new object
        // and this one is unchanged.
        if (getDateFormat() != null) {
        	val = valueOf(dateString, getDateFormat());
        } else {
        	val = valueOf(dateString, defaultFormat);
        	// If parsing the date string with the default Format fails
        	// try second possible format
        	if (val == null) {
        		val = valueOf(dateString, defaultFormat2);
        	}
        }
        return val;
    }

    /**
     * Creates a String from the STDate-object.
     * Returns a String in the given format
     * 
     * @param dateFormat Format of the date-String
     * @return the date as a String
     */
    public String toString(String dateFormat) {
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        // Formats in the default time zone and locale.
        return sdf.format(this.toDate());
    }

    /**
     * Creates a String from the STDate-object.
     * using the DateFormat which was given in the constructor
     * or the default format if no format was set in the constructor
     * 
     * @return the date as a String
     */
    public String toString() {
        if (getDateFormat() != null) {
            return toString(getDateFormat());
        }
        return toString(defaultFormat);
    }

    /**
     * You can use this method to create a java.util.Date out of
     * the STDate.
     * 
     * @return java.util.Date from the given STDate
     */
    public Date toDate() {
        return this.getTime();
    }

    /**
     * This method checks if another STDate represents the same date
     * 
     * @param date another STDate which shall be compared with the actual one
     * @return true if the dates are equal, false if not
     */
    public boolean equalsDate(STDate date) {
        // Only day, month and year are compared, so the time of day is ignored. A null argument
        // throws NullPointerException.
        return (this.getDate() == date.getDate())
            && (this.getMonth() == date.getMonth())
            && (this.getYear() == date.getYear());
    }


    /**
     * Returns the day of this date as integer. 
     * 
     * @return the day of this date
     */
    public int getDate() {
        return super.get(DATE);
    }  


   /**
     * Returns the day of this date as integer.
     * 
     * @return the day of the week of this date, using 0 as Sunday.
     */
    public int getDay() {
        // DAY_OF_WEEK runs from 1 to 7 starting at Sunday, so the result is 0 to 6, with Saturday
        // as 6.
        return super.get(DAY_OF_WEEK) -1;
    }  

    /**
     * Returns the year of this date as integer.
     * 
     * @return the year of this date
     */
    public int getYear() {
        return super.get(YEAR);
    }  
          
    /**
     * Returns the month of this date as integer (starting from 0).
     * 
     * @return the month of this date.
     */
    public int getMonth() {
        return super.get(MONTH);
    }  


    /**
     * Returns the week of this date as integer.
     * 
     * @return the week of this date.
     */
    public int getWeek() {
        // Week numbering depends on the calendar's first day of the week and its minimal days in
        // the first week.
        return super.get(WEEK_OF_YEAR);
    }  


    /**
     * Sets the given value as year
     * 
     * @param year the year to be set for this date.
     */
    public void setYear(int year) {
        super.set(YEAR, year);
    }
          
    /**
     * Sets the given value as day of month
     * 
     * @param dayOfMonth the day of the month to be set for this date (1-31)
     */
    public void setDate(int dayOfMonth) {
        // Out-of-range values roll over, so day 32 in a 31-day month becomes the 1st of the next
        // month.
        super.set(DATE, dayOfMonth);
    }
          
    /**
     * Sets the given value as month (starting from 0).
     * 
     * @param month the month to be set for this date (0-11)
     */
    public void setMonth(int month) {
        super.set(MONTH, month);
    }

	public String getDateFormat() {
		return mDateFormat;
	}

	public void setDateFormat(String dateFormat) {
		// Null clears the format: toString then uses defaultFormat and valueOf(String) tries both
		// defaults.
		mDateFormat = dateFormat;
		
	}
}
