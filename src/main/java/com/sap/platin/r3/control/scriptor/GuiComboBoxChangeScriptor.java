package com.sap.platin.r3.control.scriptor;

import com.sap.platin.base.cfw.event.GuiExternalEvent;
import com.sap.platin.base.scripting.GuiScriptEntry;

import java.util.Vector;

/**
 * This class handles translation of combobox events to script entries.
 */
public class GuiComboBoxChangeScriptor
{
    public static final String __PerforceId = "$Id: //javagui/750_REL/src/java_r3/com/sap/platin/r3/control/scriptor/GuiComboBoxChangeScriptor.java#1 $";

    /**
     * Translates a combobox change to a scriptentry.
     *
     * @param	scriptVector 	the vector to add commands to
     * @param	event			the combobox change.
     */
    public static void translateToScript(Vector scriptVector, GuiExternalEvent event, String value)
    {
        // Unlike the action scriptor, the key comes from the passed value rather than the event
        // source.
        GuiScriptEntry entry = new GuiScriptEntry(2, "key");
        entry.addParameter(value);
        scriptVector.addElement(entry);
    }
}
