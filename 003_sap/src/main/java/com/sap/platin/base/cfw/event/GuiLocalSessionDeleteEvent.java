package com.sap.platin.base.cfw.event;

import com.sap.platin.base.cfw.BasicComponentI;

import java.util.Vector;

/**
 * Event for a session being closed down.
 */
public class GuiLocalSessionDeleteEvent implements GuiInternalEventI {
    /* Perforce Id */
    public static final String __PerforceId = "$Id: //javagui/730_REL/src/java_base/com/sap/platin/base/cfw/event/GuiLocalSessionDeleteEvent.java#2 $";

    /**
     * Where the event was created.
     */
    private BasicComponentI mEventSource;

    /**
     * Constructor.
     * @param eventSource The component that creates the event.
     */
    public GuiLocalSessionDeleteEvent(BasicComponentI eventSource) {
        // Stored without a null check. This event writes nothing to a script and never
        // dereferences the source itself.
        mEventSource = eventSource;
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
        // Always null, so callers must not rely on a scripting source when a session closes.
        return null;
    }

    /**
     * @see GuiEventI#translateToScript
     */
    public void translateToScript(Vector scriptVector) {
        // No script entry is written for this event
    }
}
