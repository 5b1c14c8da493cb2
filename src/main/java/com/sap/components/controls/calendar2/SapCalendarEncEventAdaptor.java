/*
 * Forwards SapCalendar listener callbacks to the inherited event-firing machinery, optionally with
 * a recorded script entry. The adaptor registers itself on the SapCalendar held in the inherited
 * source field. Each callback resolves its own Method by name through reflection, then hands the
 * event, its args and any script entry to the inherited fire. getListenerMethodID maps the same
 * method names to numeric event ids, so the names passed to fireEvent, the ids and the listener
 * interface must stay in step. Only the two context-menu callbacks build script entries, and only
 * when the calendar supplies a script service.
 */
package com.sap.components.controls.calendar2;

import com.sap.guiservices.events.GuiEncEventAdaptorBase;
import com.sap.guiservices.events.GuiEncEventSourceI;
import com.sap.guiservices.scripting.base.GuiScriptEntryI;
import com.sap.guiservices.scripting.r3.GuiScriptServiceI;
import com.sap.platin.trace.T;

import java.lang.reflect.Method;
import java.util.Vector;

public class SapCalendarEncEventAdaptor extends GuiEncEventAdaptorBase implements GuiEncEventSourceI, SapCalendarListener {

	/**
	 * Numeric event ids returned by getListenerMethodID, one for each SapCalendarListener method.
	 */
	final static int kCNCA_EVENTID_CTXMENU_REQUEST      = 1;
	final static int kCNCA_EVENTID_EVENTS_REQUEST       = 2;
	final static int kCNCA_EVENTID_DATE_SELECTED        = 3;
	final static int kCNCA_EVENTID_INFO_REQUEST         = 4;
	final static int kCNCA_EVENTID_CTXMENU_SELECTED     = 5;
	final static int kCNCA_EVENTID_PRE_SELECTION        = 6;	
	final static int kCNCA_EVENTID_F2        			= 7;
	final static int kCNCA_EVENTID_F12        			= 8;

	public SapCalendarEncEventAdaptor() throws Exception
	{
		super();
	}
	

	/**
	 * Requires source to be set to a SapCalendar, otherwise the cast throws ClassCastException.
	 */
	public void addAdaptorToSource()
	{
		((SapCalendar) source).addSapCalendarListener(this);
	}

	public void removeAdaptorFromSource()
	{
		((SapCalendar) source).removeSapCalendarListener(this);
	}

	/**
	 * Matches on the method name alone, so overloads would share an id. A null method yields -1,
	 * and names not listed here go to the base class; for example, handleF12 gives 8.
	 */
	public final int getListenerMethodID(Method inMethod)
	{
		if (inMethod == null)
			return -1;
	
		String  theMethodName = inMethod.getName();
	
		if (theMethodName.equals("handleContextMenuRequest"))
			return kCNCA_EVENTID_CTXMENU_REQUEST;
	
		if (theMethodName.equals("handleEventsRequest"))
			return kCNCA_EVENTID_EVENTS_REQUEST;
	
		if (theMethodName.equals("handleDateSelected"))
			return kCNCA_EVENTID_DATE_SELECTED;
		
		if (theMethodName.equals("handleInfoRequest"))
			return kCNCA_EVENTID_INFO_REQUEST;

		if (theMethodName.equals("handleContextMenuSelected"))
			return kCNCA_EVENTID_CTXMENU_SELECTED;
	
		if (theMethodName.equals("handlePreSelection"))
			return kCNCA_EVENTID_PRE_SELECTION;
	
		if (theMethodName.equals("handleF2"))
			return kCNCA_EVENTID_F2;
	
		if (theMethodName.equals("handleF12"))
			return kCNCA_EVENTID_F12;
	
		// let base class see if its a known method
		return super.getListenerMethodID(inMethod);
	}

	public void handleContextMenuRequest(SapCalendarEvent e) 
    {

		// scriptEntry is null when the calendar has no script service; the event is still fired,
		// just without a recorded entry.
		GuiScriptEntryI scriptEntry = createScriptEntry("contextMenu");

		Object[] args = e.getArgs();
		if (scriptEntry != null) {
			// Expects args to hold an Integer at index 0 and Strings at indexes 3 and 4. Row and
			// column come from the calendar's stored context-menu cell, not from args.
			scriptEntry.addParameter(((Integer) args[0]).intValue());
			scriptEntry.addParameter(((SapCalendar) e.getSource()).getContextMenuCellRow());
			scriptEntry.addParameter(((SapCalendar) e.getSource()).getContextMenuCellCol());
			scriptEntry.addParameter((String) args[3]);
			scriptEntry.addParameter((String) args[4]);
		}

		fireEvent(e, "handleContextMenuRequest", scriptEntry);
    }
    
    public void handleEventsRequest (SapCalendarEvent e) 
    {
    }

    public void handleDateSelected (SapCalendarEvent e)
    {
        fireEvent(e, "handleDateSelected", null);
    }
    
    public void handleInfoRequest (SapCalendarEvent e)
    {
        fireEvent(e, "handleInfoRequest", null);
    }
    
	public void handleContextMenuSelected (SapCalendarEvent e) 
    {
		// Same pattern as the context-menu request: it records only the String in args[0], and
		// only when a script service exists.
		GuiScriptEntryI scriptEntry = createScriptEntry("selectContextMenuItem");
	    
		Object args[] = e.getArgs(); 
		if (scriptEntry != null)
			scriptEntry.addParameter((String) args[0]);

		fireEvent(e, "handleContextMenuSelected", scriptEntry);
    }
	
	
	public void handlePreSelection(SapCalendarEvent e) 
    {
        fireEvent(e, "handlePreSelection", null);
    }

	public void handleF2(SapCalendarEvent e) 
    {
        fireEvent(e, "handleF2", null);
    }

	public void handleF12(SapCalendarEvent e) 
    {
        fireEvent(e, "handleF12", null);
    }

	/**
	 * Looks up the script service on each call and returns null when the calendar has none.
	 */
	private GuiScriptEntryI createScriptEntry(String eventMethod)
	{
		GuiScriptEntryI rc = null;
		GuiScriptServiceI svc;
	
		if((svc = ((SapCalendar)source).getGuiScriptService()) != null) {
			
			if(T.race("SCRIPT"))
				T.race("SCRIPT", "scriptService.createScriptEntry (1 ," + eventMethod + ")");
			
			rc = svc.createScriptEntry(1, eventMethod);
		}
	
		return rc;
	}
	
	private void fireEvent(SapCalendarEvent e, String inMethodName, GuiScriptEntryI entry)
	{
		Vector<GuiScriptEntryI> scriptCalls = null;
		if(entry != null) {
			scriptCalls = new Vector<GuiScriptEntryI>(1);
			scriptCalls.addElement(entry);
		}

		Method method = null;
		
		try {
			// Looks up the public method whose parameter type is the event's runtime class. If the
			// lookup throws, method stays null and fire is still called.
			method = getClass().getMethod(inMethodName, new Class[] {e.getClass()});
		} catch (Exception ex) {}
    		
		// scriptCalls is null when no entry was given, otherwise a one-element vector.
		fire(e, method, e.getArgs(), scriptCalls);
	}
}
