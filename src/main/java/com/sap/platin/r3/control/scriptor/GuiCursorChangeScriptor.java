package com.sap.platin.r3.control.scriptor;

import com.sap.platin.base.cfw.event.GuiExternalEvent;
import com.sap.platin.base.scripting.GuiScriptEntry;

import java.util.Vector;

/**
 * This class handles translation of cursor changes to script entries.
 */
public class GuiCursorChangeScriptor
{
    public static final String __PerforceId = "$Id: //javagui/750_REL/src/java_r3/com/sap/platin/r3/control/scriptor/GuiCursorChangeScriptor.java#1 $";

    /** 
     * Translates the cursor change to aproperty entry and adds to the vector.
     * Format of added entries are: 
     *   @li key: property name
     *   @li property: new position
     *
     * @param	scriptVector 	the vector to add commands to
     * @param	event			the cursor change.
     */
    public static void translateToScript(Vector scriptVector, GuiExternalEvent event, int position)
    {
        // The position is passed through as given, with no range check.
        GuiScriptEntry entry = new GuiScriptEntry(2, "caretPosition");
        entry.addParameter(position);
        scriptVector.addElement(entry);
    }
}
