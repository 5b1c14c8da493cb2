package com.sap.platin.r3.control.scriptor;

import com.sap.platin.base.cfw.event.GuiExternalEvent;
import com.sap.platin.base.scripting.GuiScriptEntry;
import com.sap.platin.r3.control.GuiComboBox;

import java.util.Vector;

/**
 * This class handles translation of combobox events to script entries.
 */
public class GuiComboBoxActionScriptor
{
    public static final String __PerforceId = "$Id: //javagui/750_REL/src/java_r3/com/sap/platin/r3/control/scriptor/GuiComboBoxActionScriptor.java#1 $";

    /**
     * Translates a combobox action to a scriptentry.
     *
     * @param	scriptVector 	the vector to add commands to
     * @param	event			the combobox change.
     */

    public static void translateToScript(Vector scriptVector, GuiExternalEvent event, String value)
    {
        GuiScriptEntry entry = new GuiScriptEntry(2, "key");
        // The value argument is ignored; the key comes from the event source. The source must be a
        // GuiComboBox, or the cast throws.
        entry.addParameter(((GuiComboBox)event.getEventSource()).getKey());
        scriptVector.addElement(entry);
    }
}
