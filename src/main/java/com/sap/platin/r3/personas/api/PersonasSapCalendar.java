/*
 * Holds the focus date and first visible date as plain strings. With no initializeProperty of its
 * own, these two are set only through the setters, and every name passed in by name goes to
 * PersonasGuiVComponent.
 */
package com.sap.platin.r3.personas.api;

public class PersonasSapCalendar extends PersonasGuiVComponent
    implements PersonasSapCalendarI
{
    private String mPersonas_focusDate;
    private String mPersonas_firstVisibleDate;

    public PersonasSapCalendar()
    {
        super();
    }

    public String getFocusDate() { return mPersonas_focusDate; }
    public void setFocusDate(String _focusDate) { mPersonas_focusDate = _focusDate; }

    public String getFirstVisibleDate() { return mPersonas_firstVisibleDate; }
    public void setFirstVisibleDate(String _firstVisibleDate) { mPersonas_firstVisibleDate = _firstVisibleDate; }

}
