package com.sap.platin.r3.control.scriptor;

import com.sap.platin.base.cfw.event.GuiExternalEvent;
import com.sap.platin.base.scripting.GuiScriptEntry;

import java.util.Vector;

/**
 * This class handles translation of tab change events to script entries.
 */
public class GuiCurTabChangeScriptor
{
    public static final String __PerforceId = "$Id: //javagui/750_REL/src/java_r3/com/sap/platin/r3/control/scriptor/GuiCurTabChangeScriptor.java#1 $";

    /**
     * Translates a change in the selected item to scriptentries,
     * adds them to the vector and returns. 
     * If the tab is NOT selected during the change, return.
     *
     * @param	scriptVector 	the vector to add commands to
     * @param	event			the tab change.
     */
    public static void translateToScript(Vector scriptVector, GuiExternalEvent event, boolean selected)
    {
        // A deselection produces nothing, so each tab switch is recorded once, as a select on the
        // newly selected tab.
        if (selected) 
        {
			GuiScriptEntry entry = new GuiScriptEntry(1, "select");
			scriptVector.addElement(entry);
		}
    }
}
