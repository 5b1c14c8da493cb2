package com.sap.platin.r3.control.scriptor;

import com.sap.platin.base.cfw.event.GuiExternalEvent;
import com.sap.platin.base.scripting.GuiScriptEntry;

import java.util.Vector;

/**
 * This class handles translation of scroll events to script entries.
 */
public class GuiScrollActionScriptor
{
    public static final String __PerforceId = "$Id: //javagui/750_REL/src/java_r3/com/sap/platin/r3/control/scriptor/GuiScrollActionScriptor.java#1 $";

    /**
     * Translates a change to scriptentries, forms the following parameters:
     *   @li Entry: horizontalScrollbar or verticalScrollbar dependending on the argument vertical
     *   @li Property: position
     *   @li a parameter: the new position as parameter to this property
     *
     * @param	scriptVector 	the vector to add commands to
     * @param	event			the scroll action.
     * @param	vertical		whether the vertical scrollbar was moved
     * @param	position		the new position
     */
    public static void translateToScript(Vector scriptVector,  GuiExternalEvent event, boolean vertical, int position)
    {
        // Both branches build the same two-entry chain and differ only in the scrollbar name.
        // Example: vertical at 40 gives "verticalScrollbar" followed by "position" with parameter
        // 40.
        if (vertical) 
        {
            GuiScriptEntry entry = new GuiScriptEntry(3, "verticalScrollbar");
            GuiScriptEntry entry2 = new GuiScriptEntry(2, "position");
            entry2.addParameter(position);
            // Only the head entry goes into the vector; the position entry is reached through
            // setNextEntry, so the vector grows by one.
            entry.setNextEntry(entry2);
            scriptVector.addElement(entry);
        }
        else
        {

            GuiScriptEntry entry = new GuiScriptEntry(3, "horizontalScrollbar");
            GuiScriptEntry entry2 = new GuiScriptEntry(2, "position");
            entry2.addParameter(position);
            entry.setNextEntry(entry2);
            scriptVector.addElement(entry);
        }
    }
}
