package com.sap.platin.base.cfw.event;

import com.sap.platin.base.cfw.BasicComponentI;

import java.util.Vector;

/**
 * Executed when a menu item was selected.
 */
public class GuiLocalMenuEvent implements GuiInternalEventI {
    /* Perforce Id */
    public static final String __PerforceId = "$Id: //javagui/730_REL/src/java_base/com/sap/platin/base/cfw/event/GuiLocalMenuEvent.java#2 $";

    /**
     * Where the event was created.
     */
    private BasicComponentI mEventSource;
    /**
     * Action command string.
     */
    private String mActionCommand;
    /**
     * Additional info, used when for event param
     */
    private String[] mAdditionalInfo;

    /**
     * Constructor.
     * @param eventSource   The component that creates the event.
     * @param actionCommand Command to be executed.
     */
    public GuiLocalMenuEvent(BasicComponentI eventSource, String actionCommand) {
        mEventSource = eventSource;
        // The action command is stored unchecked and may be null.
        mActionCommand = actionCommand;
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
        // Always null. Menu events carry no scripting source, so callers must handle null.
        return null;
    }

    /**
     * Get the action command to be executed.
     */
    public String getActionCommand() {
        return mActionCommand;
    }

    /**
     * @see GuiEventI#translateToScript
     */
    public void translateToScript(Vector scriptVector) {
        // No script entry is written for this event
    }
    /**
     * Additional Information - when used for event param
     */
    public void setAdditionalInfo(String[] info) {
        // The array is kept by reference, not copied. Later changes by the caller are visible
        // through getAdditionalInfo.
        mAdditionalInfo = info;
    }
    public String[] getAdditionalInfo() {
        // Returns null until setAdditionalInfo has been called.
        return mAdditionalInfo;
    }
}
