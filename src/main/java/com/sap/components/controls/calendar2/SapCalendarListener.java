/*
 * Callbacks a SapCalendar sends to its listeners. SapCalendarEncEventAdaptor maps each method name
 * to an event id, so renaming a method here means updating that mapping.
 */
package com.sap.components.controls.calendar2;

import java.util.EventListener;

public interface SapCalendarListener extends EventListener {
	
	public void handleContextMenuRequest (SapCalendarEvent e);
    public void handleEventsRequest      (SapCalendarEvent e); 
    public void handleDateSelected       (SapCalendarEvent e);
    public void handleInfoRequest        (SapCalendarEvent e);
    public void handleContextMenuSelected(SapCalendarEvent e);
    public void handlePreSelection       (SapCalendarEvent e);
    public void handleF2				 (SapCalendarEvent e);
    public void handleF12				 (SapCalendarEvent e);
}
