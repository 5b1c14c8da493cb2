package com.sap.platin.r3.control.scriptor;

import com.sap.platin.base.cfw.event.GuiExternalEvent;
import com.sap.platin.base.scripting.GuiScriptEntry;

import java.util.Vector;

/**
 * This class handles translation of scroll events to script entries.
 */
public class GuiScrollChangeScriptor
{
    public static final String __PerforceId = "$Id: //javagui/750_REL/src/java_r3/com/sap/platin/r3/control/scriptor/GuiScrollChangeScriptor.java#1 $";

    /**
     * Translates a change to scriptentries, forms and adds the following parameters 
     * to the vector (the parameters are the same in the scrollaction):
     *   @li Entry: horizontalScrollbar or verticalScrollbar dependending on the argument vertical
     *   @li Property: position
     *   @li a parameter: the new position as parameter to this property
     *
     *
     * @param	scriptVector 	the vector to add commands to
     * @param	event			the scroll change.
     * @param	vertical		whether the vertical scrollbar was moved
     * @param	position		the new position
     */
    public static void translateToScript(Vector scriptVector,  GuiExternalEvent event, boolean vertical, int position)
    {
        // The output matches GuiScrollActionScriptor exactly: a scrollbar entry chained to a
        // "position" entry carrying the new position.
        if (vertical) 
        {
            GuiScriptEntry entry = new GuiScriptEntry(3, "verticalScrollbar");
            GuiScriptEntry entry2 = new GuiScriptEntry(2, "position");
            entry2.addParameter(position);
            entry.setNextEntry(entry2);
            // Only the head entry is added, so the vector grows by one per call. The position
            // entry follows through the chain.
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
