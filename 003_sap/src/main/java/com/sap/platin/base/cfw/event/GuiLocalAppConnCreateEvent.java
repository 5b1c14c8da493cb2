package com.sap.platin.base.cfw.event;

import com.sap.platin.base.cfw.BasicComponentI;
import com.sap.platin.base.scripting.GuiScriptEntry;

import java.util.Vector;

/**
 * Used to create an application connection. 
 */
public class GuiLocalAppConnCreateEvent implements GuiInternalEventI {
    /* Perforce Id */
    public static final String __PerforceId = "$Id: //javagui/730_REL/src/java_base/com/sap/platin/base/cfw/event/GuiLocalAppConnCreateEvent.java#2 $";

    /** 
     * Where the event was created. 
     */
    private BasicComponentI mEventSource;
    
    /** 
     * The connection string to the application.
     */
    private String mConnectionString;
    
    /**
     * Constructor.
     * @param eventSource The component that creates the event.
     * @param connectionString The connection string to the application.
     */
    public GuiLocalAppConnCreateEvent(BasicComponentI eventSource, String connectionString) {
        // Both values are stored without checks.
        mEventSource = eventSource;
        mConnectionString = connectionString;
    }

    /**
     * @see GuiEventI#getEventSource
     */
    public BasicComponentI getEventSource() {
        return mEventSource;
    }

    /**
     * Not in use for this event type. 
     * @see GuiEventI#getScriptSource
     */
    public BasicComponentI getScriptSource() {
        // Always null, so callers of getScriptSource must handle a missing scripting source for
        // this event.
        return null;
    }

    /**
     * @see GuiEventI#translateToScript
     */
    public void translateToScript(Vector scriptVector) {
        // Translate app connection to script
        GuiScriptEntry entry = new GuiScriptEntry(1, "openConnectionByConnectionString");
        // The connection string is the single parameter of the openConnectionByConnectionString
        // entry, so replaying the script reopens the same connection.
        entry.addParameter(mConnectionString);
        scriptVector.addElement(entry);        
    }
}
