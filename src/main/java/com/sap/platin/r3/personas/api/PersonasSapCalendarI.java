/*
 * Contract for the focus date and first visible date of a calendar, both exchanged as strings.
 */
package com.sap.platin.r3.personas.api;

public interface PersonasSapCalendarI extends PersonasGuiVComponentI
{
    public String getFocusDate();
    public void setFocusDate(String _focusDate);

    public String getFirstVisibleDate();
    public void setFirstVisibleDate(String _firstVisibleDate);
}
