package com.sap.platin.base.cfw.event;

import com.sap.platin.base.scripting.GuiScriptEntry;
import com.sap.platin.trace.T;

import java.util.Vector;

/**
 * The event types of the base components. A BasicComponent raises no event that a script
 * records, so its events add no script entries.
 */
public class BasicEventType {

    public static void translateToScript(Vector<GuiScriptEntry> scriptVector, GuiExternalEvent event) {
        if (T.race("SCRIPT")) {
            T.race("SCRIPT", "BasicEventType.translateToScript(): no script entry for event type " + event.getEventType());
        }
    }
}
