package com.sap.platin.r3.control.scriptor;

import com.sap.platin.base.cfw.event.GuiExternalEvent;
import com.sap.platin.base.scripting.GuiScriptEntry;

import java.util.Vector;

/**
 * This class handles translation of menuitem events to script entries.
 */

public class GuiMenuItemActionScriptor
{
    public static final String __PerforceId = "$Id: //javagui/750_REL/src/java_r3/com/sap/platin/r3/control/scriptor/GuiMenuItemActionScriptor.java#1 $";

    /**
     * Translates a menuitemaction to a select method entry and adds to vector
     *
     * @param	scriptVector 	the vector to add commands to
     * @param	event			the menuitemaction.
     */
    public static void translateToScript(Vector scriptVector, GuiExternalEvent event)
    {
        // The event is unused; every call adds one "select" entry.
        GuiScriptEntry entry = new GuiScriptEntry(1, "select");
        scriptVector.addElement(entry);
    }
}
