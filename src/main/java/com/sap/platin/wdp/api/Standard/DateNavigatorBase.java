/*
 * Keeps a date navigator's settings and selection in the property store and builds the four events
 * it can send. Getters fall back when nothing is stored: first day of week to AUTO, selection mode
 * to SINGLE, one month per column and one per row, and null for every date and for the
 * accessibility description. The start date and the first and last selected dates also have
 * setters, each of which writes under the same key its getter reads. Each event is an inner class,
 * so it takes the navigator's view and element ids, and it turns its arguments into string
 * parameters with String.valueOf.
 */
package com.sap.platin.wdp.api.Standard;

import com.sap.platin.wdp.control.Core.UIElement;
import com.sap.platin.wdp.datatypes.STDate;
import com.sap.platin.wdp.event.WdpActionEvent;

/**
 * Base of a date navigator: its properties, read from the property store under the name constants, and
 * its events. Unset properties return their default.
 */
public abstract class DateNavigatorBase extends UIElement {
	public static final String FIRSTDAYOFWEEK = "firstDayOfWeek";
	public static final String SELECTIONMODE = "selectionMode";
	public static final String STARTSWITH = "startsWith";
	public static final String MONTHSPERCOLUMN = "monthsPerColumn";
	public static final String MONTHSPERROW = "monthsPerRow";
	public static final String FIRSTSELECTEDDATE = "firstSelectedDate";
	public static final String LASTSELECTEDDATE = "lastSelectedDate";
	public static final String ACCESSIBILITYDESCRIPTION = "accessibilityDescription";
	public final static String DAYSELECT_EVENT = "onDaySelect";
	public final static String MONTHSELECT_EVENT = "onMonthSelect";
	public final static String WEEKSELECT_EVENT = "onWeekSelect";
	public final static String STARTDATECHANGED_EVENT = "onStartDateChanged";

	public WeekDay getWdpFirstDayOfWeek() {
		WeekDay retVal = WeekDay.AUTO;
		WeekDay tmpVal = (WeekDay) getProperty(WeekDay.class, FIRSTDAYOFWEEK);
		if (tmpVal != null) {
			retVal = tmpVal;
		}
		return (retVal);
	}

	public DateSelectionMode getWdpSelectionMode() {
		DateSelectionMode retVal = DateSelectionMode.SINGLE;
		DateSelectionMode tmpVal = (DateSelectionMode) getProperty(DateSelectionMode.class, SELECTIONMODE);
		if (tmpVal != null) {
			retVal = tmpVal;
		}
		return (retVal);
	}

	public void setWdpStartsWith(STDate _wdpStartsWith) {
		// Passes the date straight to setProperty without any check, so a null argument reaches
		// the store unchanged.
		setProperty(STDate.class, STARTSWITH, _wdpStartsWith);
	}

	public STDate getWdpStartsWith() {
		STDate retVal = null;
		STDate tmpVal = (STDate) getProperty(STDate.class, STARTSWITH);
		if (tmpVal != null) {
			retVal = tmpVal;
		}
		return (retVal);
	}

	public int getWdpMonthsPerColumn() {
		// Both month counts default to 1 when the store holds no Integer. The stored value is
		// returned as it is, with no check that it is positive.
		int retVal = 1;
		Integer tmpVal = (Integer) getProperty(Integer.class, MONTHSPERCOLUMN);
		if (tmpVal != null) {
			retVal = tmpVal.intValue();
		}
		return (retVal);
	}

	public int getWdpMonthsPerRow() {
		int retVal = 1;
		Integer tmpVal = (Integer) getProperty(Integer.class, MONTHSPERROW);
		if (tmpVal != null) {
			retVal = tmpVal.intValue();
		}
		return (retVal);
	}

	public void setWdpFirstSelectedDate(STDate _wdpFirstSelectedDate) {
		setProperty(STDate.class, FIRSTSELECTEDDATE, _wdpFirstSelectedDate);
	}

	public STDate getWdpFirstSelectedDate() {
		STDate retVal = null;
		STDate tmpVal = (STDate) getProperty(STDate.class, FIRSTSELECTEDDATE);
		if (tmpVal != null) {
			retVal = tmpVal;
		}
		return (retVal);
	}

	public void setWdpLastSelectedDate(STDate _wdpLastSelectedDate) {
		setProperty(STDate.class, LASTSELECTEDDATE, _wdpLastSelectedDate);
	}

	public STDate getWdpLastSelectedDate() {
		STDate retVal = null;
		STDate tmpVal = (STDate) getProperty(STDate.class, LASTSELECTEDDATE);
		if (tmpVal != null) {
			retVal = tmpVal;
		}
		return (retVal);
	}

	public String getWdpAccessibilityDescription() {
		String retVal = null;
		String tmpVal = (String) getProperty(String.class, ACCESSIBILITYDESCRIPTION);
		if (tmpVal != null) {
			retVal = tmpVal;
		}
		return (retVal);
	}

	public class DaySelectEvent extends WdpActionEvent {
		public DaySelectEvent(STDate day) {
			super(1, DateNavigatorBase.this, DAYSELECT_EVENT, DateNavigatorBase.this.getViewId(), DateNavigatorBase.this.getUIElementId());
			// String.valueOf turns a null day into the string "null" rather than failing; any
			// other day is sent as its toString.
			addParameter("day", String.valueOf(day));
		}
	}

	public class MonthSelectEvent extends WdpActionEvent {
		public MonthSelectEvent(Integer month, Integer year) {
			super(1, DateNavigatorBase.this, MONTHSELECT_EVENT, DateNavigatorBase.this.getViewId(), DateNavigatorBase.this.getUIElementId());
			// Month and year are Integer objects, so a null argument also becomes "null". Numbers
			// are sent as given, with no range check.
			addParameter("month", String.valueOf(month));
			addParameter("year", String.valueOf(year));
		}
	}

	public class WeekSelectEvent extends WdpActionEvent {
		public WeekSelectEvent(STDate day, Integer week, Integer year) {
			super(1, DateNavigatorBase.this, WEEKSELECT_EVENT, DateNavigatorBase.this.getViewId(), DateNavigatorBase.this.getUIElementId());
			// The day, week and year go out together under separate parameter names; as in the
			// other events, a null becomes "null".
			addParameter("day", String.valueOf(day));
			addParameter("week", String.valueOf(week));
			addParameter("year", String.valueOf(year));
		}
	}

	public class StartDateChangedEvent extends WdpActionEvent {
		public StartDateChangedEvent(STDate startDate) {
			super(1, DateNavigatorBase.this, STARTDATECHANGED_EVENT, DateNavigatorBase.this.getViewId(), DateNavigatorBase.this.getUIElementId());
			// The event reports the new start date only; it does not call setWdpStartsWith itself.
			addParameter("startDate", String.valueOf(startDate));
		}
	}
}
