package com.sap.components.controls.calendar2;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * CalendarUtil -> class containing basic date functions
 */

public class SapCalendarUtil
{
    // ABAP dateformat (yyyyMMdd)
	
    private static SimpleDateFormat mDateFormat  = new SimpleDateFormat("yyyyMMdd");
    /**
     * This is the formatter's own calendar, so week settings made through it also affect parsing
     * and formatting. The date methods below lock mDateFormat before touching either.
     */
    private static Calendar         mCalendar    = mDateFormat.getCalendar();
    private static DateFormat       mDateTooltip = DateFormat.getDateInstance(DateFormat.FULL);
    
    
    /**
     * getDateTooltip -> returns the date in the full date format of the default locale
     * @param date -> date for the tooltip
     * @return
     */
    
    public static String getDateTooltip(Date date)
    {
        return mDateTooltip.format(date);
    }

    /**
     * setMinimalDaysInFirsWeek -> minimal days that one week should contain, 
     * on the java calendar.
     * @param days
     */
    
    public static void setMinimalDaysInFirsWeek(int days)
    {
        // The calendar is shared static state, so this changes getWeek results for every caller.
        mCalendar.setMinimalDaysInFirstWeek(days);
    }
    
    /**
     * setFirstDayOfTheWeek -> first day of week
     * @param day
     */
    
    public static void setFirstDayOfTheWeek(int day)
    {
        mCalendar.setFirstDayOfWeek(day);
    }
    
    /**
     * convertABAP2Date -> parameter get an abap date string "yyyyMMdd"
     * @param inABAPDate
     * @return
     */
    
    public static Date convertABAP2Date(String inABAPDate)
    {
        // Returns null and prints the stack trace when the string does not parse. The format is
        // lenient by default, so an out-of-range day such as 32 rolls into the next month instead
        // of failing.
        Date theDate = null;
        
        try 
        {
            // Parsing uses the shared calendar, so it is done under the same lock as the calendar
            // arithmetic.
            synchronized (mDateFormat) 
            {
                theDate = mDateFormat.parse(inABAPDate);
            }
        } 
        catch (ParseException e) 
        {
            e.printStackTrace();
        }
        
        return theDate;
    }

    /**
     * convertDate2ABAP -> parameter get an Java Date object, that is converted to a string
     * @param inDate
     * @return
     */

    public static String convertDate2ABAP(Date inDate)
    {
        synchronized (mDateFormat) 
        {
            return mDateFormat.format(inDate);
        }
    }
    

    /**
     * dateSubtract
     * 
     * @param date
     * @param calendarPattern
     * @param amount
     * @return new date
     */
    
    public static Date dateSubtract(Date date, int calendarPattern, int amount)
    {
        synchronized (mDateFormat) 
        {
            // setTime, add and getTime must run under one lock because they share mCalendar's
            // state.
            mCalendar.setTime(date);
            mCalendar.add(calendarPattern, -amount);
            return mCalendar.getTime();
        }
    }
  
    
    /**
     * dateAdd
     * @param date
     * @param calendarPattern
     * @param amount
     * @return new date
     */
    
    public static Date dateAdd(Date date, int calendarPattern, int amount)
    {   
        synchronized (mDateFormat) 
        {
            mCalendar.setTime(date);
            mCalendar.add(calendarPattern, amount);
            return mCalendar.getTime();
        }
    }
    
    
    /**
     * dayDifference -> Difference between two dates in days to UTC time
     * @param date1
     * @param date2
     * @return
     */
     
    public static int dayDifference(Date date1, Date date2)
    {
        synchronized (mDateFormat) 
        {
            mCalendar.setTime(date1);
            
            // Adding the zone and DST offsets turns both instants into local wall-clock time.
            // Local midnights on either side of a DST change therefore still differ by whole days.
            // The result is absolute, and partial days truncate: 36 hours gives 1.
            long d1 = (mCalendar.getTimeInMillis() +
                    mCalendar.get(Calendar.ZONE_OFFSET) +
                    mCalendar.get(Calendar.DST_OFFSET));
            
            mCalendar.setTime(date2);
            
            long d2 = (mCalendar.getTimeInMillis() +
                    mCalendar.get(Calendar.ZONE_OFFSET) +
                    mCalendar.get(Calendar.DST_OFFSET));
            
            return (int)(Math.abs(d2 - d1)/86400000L);
        }
    }
  
    /**
     * getYear
     * @param inDate
     * @return
     */
    
    public static final int getYear(Date inDate)
    {
        synchronized (mDateFormat) 
        {
            mCalendar.setTime(inDate);
            return mCalendar.get(Calendar.YEAR);    
        }
    }

    /**
     * getMonth
     * @param inDate
     * @return
     */
    
    public static final int getMonth(Date inDate)
    {
        synchronized (mDateFormat) 
        {
            mCalendar.setTime(inDate);
            // MONTH is zero-based, so January is 0, unlike the 1-based month in ABAP strings.
            return mCalendar.get(Calendar.MONTH);    
        }
    }
    
    /**
     * getDay
     * @param inDate
     * @return
     */
    
    public static final int getDay(Date inDate)
    {
        synchronized (mDateFormat) 
        {
            mCalendar.setTime(inDate);
            return mCalendar.get(Calendar.DAY_OF_MONTH);    
        }
    }

    /**
     * gets the current weeks number
     * @param inDate
     * @return
     */
    
    public static final int getWeek(Date inDate)
    {
        synchronized (mDateFormat) 
        {
            mCalendar.setTime(inDate);
            // The week number depends on the first day of week and the minimal days set on
            // mCalendar.
            return mCalendar.get(Calendar.WEEK_OF_YEAR);    
        }
    }
    
    /**
     * get day of the week
     * @param inDate
     * @return
     */
    
    public static final int getDayOfWeek(Date inDate)
    {
        synchronized (mDateFormat) 
        {
            mCalendar.setTime(inDate);
            // The result ranges from 1 for Sunday to 7 for Saturday.
            return mCalendar.get(Calendar.DAY_OF_WEEK);    
        }
    }
    
    /**
     * goToFirstDayOfMonthWeek
     * @param inDate
     * @param inFirstDayOfWeek
     * @return
     */
    
    public static Date goToFirstDayOfMonthWeek(Date inDate, int inFirstDayOfWeek)
    {
        synchronized (mDateFormat) 
        {
            // Walks back from the 1st of the month to the nearest inFirstDayOfWeek. If the 1st
            // already is that day, it is returned as is. inFirstDayOfWeek must be a Calendar day
            // 1-7, or the loop never ends.
            mCalendar.setTime(inDate);

            // set Calendar on first day of month
            mCalendar.set(Calendar.DAY_OF_MONTH, 1);
                
            // go to the beginning of the week that contains the calendar
            while (mCalendar.get(Calendar.DAY_OF_WEEK) != inFirstDayOfWeek)
            {
                mCalendar.add(Calendar.DAY_OF_YEAR, -1);  // go back one day
            }            
            
            return mCalendar.getTime();
        }
    }

    
    /**
     * goToLastDayOfMonthWeek
     * @param inDate
     * @param inFirstDayOfWeek
     * @return
     */

    public static Date goToLastDayOfMonthWeek(Date inDate, int inFirstDayOfWeek)
    {
        synchronized (mDateFormat) 
        {       
            // The nested calls take the same lock again, which is fine because Java monitors are
            // reentrant.
            return goToLastDayOfWeek(goToLastDayOfMonth(inDate), inFirstDayOfWeek);
        }
    }

    /**
     * goToLastDayOfMonth
     * @param inDate
     * @return
     */
    
    public static Date goToLastDayOfMonth(Date inDate)
    {
        synchronized (mDateFormat) 
        {
            mCalendar.setTime(inDate);

            // set Calendar on last day of month
            mCalendar.set(Calendar.DAY_OF_MONTH, mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                
            return mCalendar.getTime();
        }
    }

    
    /**
     * goToLastDayOfWeek
     * @param inDate
     * @param inFirstDayOfWeek
     * @return
     */
    
    public static Date goToLastDayOfWeek(Date inDate, int inFirstDayOfWeek)
    {
        synchronized (mDateFormat) 
        {
            // Returns the day before the next inFirstDayOfWeek. A start that falls on that day
            // still walks a full week, so a Sunday start with Sunday as first day returns the
            // following Saturday. Values outside 1-7 never end the loop.
            mCalendar.setTime(inDate);
            
            // go to the end of the week that contains the calendar
            while (true)
            {
                Date date = mCalendar.getTime();
                
                mCalendar.add(Calendar.DAY_OF_YEAR, 1);  // go to next day
            
                if (mCalendar.get(Calendar.DAY_OF_WEEK) == inFirstDayOfWeek)
                {
                    return date;
                }
            }
        }
    }
    
    
	/**
	 * Uses its own Calendar, so no lock is needed. With 2 weeks and isCalcPreviousDay, a Monday
	 * start gives the Sunday 13 days later.
	 */
	public static Date calculateEndDate(Date inStartDate, int inWeekNumber, boolean isCalcPreviousDay)
	{
		Calendar theCalendar = Calendar.getInstance();

		theCalendar.setTime(inStartDate);
		theCalendar.add(Calendar.WEEK_OF_YEAR, inWeekNumber);
		
		if (isCalcPreviousDay)
			theCalendar.add(Calendar.DAY_OF_MONTH, -1);
		
		return theCalendar.getTime();
	}
	
	
	public static int calIntervalInWeek(Date inStartDate, Date inEndDate)
	{
		return calInterval(inStartDate, inEndDate, 7);
	}
	
	
	public static int calIntervalInDays(Date inStartDate, Date inEndDate)
	{
		return calInterval(inStartDate, inEndDate, 1);

	}
	
	
	private static int calInterval(Date inStartDate, Date inEndDate, int inRangeInDays)
	{
		Calendar theC = Calendar.getInstance();

		theC.setTime(inEndDate);
		long theEnd = theC.getTime().getTime();
		theC.setTime(inStartDate);
		long theStart = theC.getTime().getTime();
		
		// The result is signed and rounded to the nearest unit, so a 23- or 25-hour DST day still
		// counts as 1. With a range of 7, a 10-day span gives 1.43, which rounds to 1. 86400000 *
		// 7 = 604800000, which still fits in an int.
		int theNumberOfDays = Math.round((float) (theEnd - theStart) / (86400000 * inRangeInDays));
		
		return theNumberOfDays;
	}

	public static String calculateABAPDate(String inStartABAPDate, int inNumbersOfDays)
	{
		Date theDay = convertABAP2Date(inStartABAPDate);
		Calendar theC = Calendar.getInstance();
		theC.setTime(theDay);
		theC.add(Calendar.DAY_OF_MONTH, inNumbersOfDays);
		
		// Negative day counts go back in time.
		return convertDate2ABAP(theC.getTime());
	}
	
	
	/**
	 * calculates the new date, e.g. yesterday or tomorow
	 * @param inStartDate
	 * @param inNumbersOfDays
	 * @return
	 */
	public static String calculateABAPDate(Date inStartDate, int inNumbersOfDays)
	{
		Calendar theC = Calendar.getInstance();
		theC.setTime(inStartDate);
		theC.add(Calendar.DAY_OF_MONTH, inNumbersOfDays);
		
		return convertDate2ABAP(theC.getTime());
	}	
	
	public static String getABAPDateString(int inYear, int inMonth, int inDay)
	{
		// Month and day below 10 get a leading zero, so (y, 3, 5) gives y followed by "0305". The
		// month is expected 1-based here, and the year is not padded.
		return "" + inYear + (inMonth / 10 > 0 ? inMonth : "0" + inMonth) 
		    + (inDay / 10 > 0 ? inDay : "0" + inDay);

	}


	/**
	 * this method converts the default java calendar day to ABAP logic.
	 * 
	 * @param inDay: Has a range of 1(sunday) to 7(saturday) as value
	 * @param inFirstDayOfWeek : 
	 * @return
	 */
	public static int normalizeDayOfWeek(int inDay, int inFirstDayOfWeek)
	{
		// Shifts Java's Sunday=1 to Saturday=7 numbering forward by one with wraparound, so Sunday
		// gives 2 and Saturday gives 1. Other inputs give 0.
		switch (inDay) {
			case 1: // Sunday
				return 2;
		
			case 2:
				return 3;
	
			case 3:
				return 4;
		
			case 4:
				return 5;
		
			case 5:
				return 6;
		
			case 6: 
				return 7;
			
			case 7:
				return 1;
		}
		
		return 0;
	}

	public static int calendarWeekDayToAbap(int inDay)
	{
		// Converts to Monday=1 through Sunday=7. Inputs outside 1-7 give 0.
		switch (inDay) {
			case 1: // Sunday
				return 7;
		
			case 2:
				return 1;
	
			case 3:
				return 2;
		
			case 4:
				return 3;
		
			case 5:
				return 4;
		
			case 6: 
				return 5;
			
			case 7:
				return 6;
		}
		
		return 0;
	}
	

	/**
	 * normalize day of week to the range 1 to 7
	 * 
	 * @param inDay		day of the week 
	 * @param inFirstDayOfWeek first day of the week 
	 * @return
	 */
	public static int normalizeABAPDayOfWeek(int inDay, int inFirstDayOfWeek)
	{
		// With inDay 3 and first day 2: (3 + 8 - 2) % 7 = 2. The first day itself maps to 1, and a
		// remainder of 0 becomes 7, keeping inputs 1-7 in the range 1-7.
		int nDay = (inDay + 8 - inFirstDayOfWeek) % 7;
		return nDay == 0 ? 7 : nDay;
	}	
}
