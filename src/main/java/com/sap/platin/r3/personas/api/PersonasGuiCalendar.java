package com.sap.platin.r3.personas.api;

/**
 * PersonasGuiCalendar extends PersonasGuiContainerShell.
 *
 * @see PersonasGuiContainerShell
 * @see PersonasGuiCalendarI
 *
 */
public class PersonasGuiCalendar extends PersonasGuiContainerShell implements PersonasGuiCalendarI
{
	/**
	 * Dates are kept as plain strings; neither setter nor initializeProperty parses or checks
	 * their format.
	 */
	private                         String                          mPersonas_focusDate;
	private                         String                          mPersonas_firstVisibleDate;

	/**
	 * Return the focusDate
	 * @return String focusDate
	 */
	public 	                        String                          getFocusDate()
	{
		return mPersonas_focusDate;
	}

	/**
	 * Sets the focusDate.
	 * @param _focusDate value to set
	 */
	public                          void                            setFocusDate      (String _focusDate)
	{
		mPersonas_focusDate = _focusDate;
	}

	/**
	 * Return the firstVisibleDate
	 * @return String firstVisibleDate
	 */
	public 	                        String                          getFirstVisibleDate()
	{
		return mPersonas_firstVisibleDate;
	}

	/**
	 * Sets the firstVisibleDate.
	 * @param _firstVisibleDate value to set
	 */
	public                          void                            setFirstVisibleDate(String _firstVisibleDate)
	{
		mPersonas_firstVisibleDate = _firstVisibleDate;
	}

	/**
	 * Sets an initial value into a property of this or any base class type bean.
	 *
	 * @param	name Name of the property to set.
	 * @param	value Initial value to set.
	 *
	 */
	public 	void	                        initializeProperty(String name, Object value) throws IllegalArgumentException
	{
		try
		{

			// A null name throws NullPointerException here, rethrown below as
			// IllegalArgumentException.
			switch (name)
			{
				case "firstVisibleDate" :
					// A null value clears the field; anything else is stored via toString(), so a
					// non-String object keeps only its text form.
					mPersonas_firstVisibleDate = value != null ? value.toString() : null;
					break;
				case "focusDate" :
					// Same conversion as firstVisibleDate; the two dates are not checked against
					// each other.
					mPersonas_focusDate = value != null ? value.toString() : null;
					break;
				default:
					super.initializeProperty(name,value);
					break;
			}
		}
		catch (java.lang.NullPointerException | java.lang.NumberFormatException exc)
		{
			throw new IllegalArgumentException("Wrong value='" + value + "' for property='" + name + "'");
		}
	}

}
