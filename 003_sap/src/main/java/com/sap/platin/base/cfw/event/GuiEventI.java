package com.sap.platin.base.cfw.event;

import com.sap.platin.base.cfw.BasicComponentI;
import com.sap.platin.base.scripting.GuiScriptEntry;

import java.util.Vector;

/**
 * Just a common interface class that all events executes to simplify
 * sending and handle them.
 */
public interface GuiEventI {
    /* Perforce Id */
    public static final String __PerforceId = "$Id: //javagui/730_REL/src/java_base/com/sap/platin/base/cfw/event/GuiEventI.java#3 $";

    /**
     * Translate the current event to an entry in a script.
     *
     * @param scriptVector A vector of <code>GuiScriptEntry</code> to translate
     *  the event into.
     */
    public void translateToScript(Vector<GuiScriptEntry> scriptVector);

    /**
     * Get the event source component.
     *
     * @return <code>BasicComponentI</code> pointing to the source of the event.
     */
    BasicComponentI getEventSource();

    /**
    * Get the scripting source component.
    *
    * @return <code>BasicComponentI</code> pointing to the scripting source of the event.
    */
    BasicComponentI getScriptSource();
}
