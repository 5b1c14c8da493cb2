package com.sap.platin.r3.control.scriptor;

import com.sap.platin.base.cfw.event.GuiExternalEvent;
import com.sap.platin.base.scripting.GuiScriptEntry;
import com.sap.platin.r3.control.GuiButton;
import com.sap.platin.trace.T;

import java.util.Vector;

/**
 * This class handles translation of button events to script entries.
 */
public class GuiButtonActionScriptor
{
    public static final String __PerforceId = "$Id: //javagui/750_REL/src/java_r3/com/sap/platin/r3/control/scriptor/GuiButtonActionScriptor.java#1 $";

    /**
     * Translates a button action to a scriptentry.
     *
     * @param	scriptVector	the vector to add commands to
     * @param	event 			the button action.
     */
    public static void translateToScript(Vector scriptVector, GuiExternalEvent event)
    {
        // Only a GuiButton source produces a "press" entry. Any other source adds nothing to the
        // vector and only traces an error.
        if (event.getEventSource() instanceof GuiButton)
        {
            GuiScriptEntry entry = new GuiScriptEntry(1, "press");
            scriptVector.addElement(entry);
		}
        else 
  			T.raceError("GuiButtonActionScriptor.translateToScript: unknown GuiButtonAction source " + event.getEventSource());
    }
}
