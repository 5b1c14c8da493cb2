package com.sap.platin.base.cfw.event;

import com.sap.platin.base.cfw.BasicComponentI;
import com.sap.platin.base.scripting.GuiScriptEntry;

import java.util.Vector;

/**
 * Event for session creation.
 */
public class GuiLocalSessionCreateEvent implements GuiInternalEventI {
    /* Perforce Id */
    public static final String __PerforceId = "$Id: //javagui/730_REL/src/java_base/com/sap/platin/base/cfw/event/GuiLocalSessionCreateEvent.java#2 $";

    /**
     * Where the event was created.
     */
    private BasicComponentI mEventSource;

    /**
     * Constructor.
     * @param eventSource The component that creates the event.
     */
    public GuiLocalSessionCreateEvent(BasicComponentI eventSource) {
        // The source must not be null if translateToScript is called, because its id is embedded
        // in the script comment.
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
        return null;
    }

    /**
     * @see GuiEventI#translateToScript
     */
    public void translateToScript(Vector scriptVector) {

        // Only a comment is written, saying the session will not be recorded
        GuiScriptEntry comment = new GuiScriptEntry(0, "CAUTION!!! The session " + mEventSource.getId() + " will not be recorded. Scripting is not allowed by the server");
        // Only this comment entry is appended, so the recorded script shows why actions of this
        // session are absent.
        scriptVector.addElement(comment);
    }
}
