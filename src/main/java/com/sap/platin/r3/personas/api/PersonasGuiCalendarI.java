/*
 * Accessors for a calendar's focusDate and firstVisibleDate, both held as plain strings with no
 * date parsing.
 */
package com.sap.platin.r3.personas.api;

/**
 * Interface for PersonasGuiCalendar.
 *
 * @see PersonasGuiCalendar
 *
 */
public interface PersonasGuiCalendarI extends PersonasGuiContainerShellI
{
	String                          getFocusDate      ();
	void                            setFocusDate      (String _focusDate);
	/**
	 * initializeProperty keeps a null value as null rather than the text null.
	 */
	String                          getFirstVisibleDate();
	void                            setFirstVisibleDate(String _firstVisibleDate);
}
