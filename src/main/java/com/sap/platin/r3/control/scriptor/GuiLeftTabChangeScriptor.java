package com.sap.platin.r3.control.scriptor;

import com.sap.platin.base.cfw.event.GuiExternalEvent;
import com.sap.platin.base.scripting.GuiScriptEntry;

import java.util.Vector;

/**
 * This class handles translation of left tab strip change events to script entries.
 */
public class GuiLeftTabChangeScriptor
{
    public static final String __PerforceId = "$Id: //javagui/750_REL/src/java_r3/com/sap/platin/r3/control/scriptor/GuiLeftTabChangeScriptor.java#1 $";

    /**
     * Translates a change to scriptentries, adds to vector
     *
     * @param	scriptVector 	the vector to add commands to
     * @param	event			the left tab strip change.
     */
    public static void translateToScript(Vector scriptVector, GuiExternalEvent event)
    {
        // The event is unused; every call adds one "scrollToLeft" entry.
        GuiScriptEntry entry = new GuiScriptEntry(1, "scrollToLeft");
        scriptVector.addElement(entry);
    }
}
