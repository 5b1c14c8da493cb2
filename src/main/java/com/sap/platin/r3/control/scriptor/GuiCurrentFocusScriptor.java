package com.sap.platin.r3.control.scriptor;

import com.sap.platin.base.cfw.event.GuiExternalEvent;
import com.sap.platin.base.scripting.GuiScriptEntry;

import java.util.Vector;

/**
 * This class handles translation of focus setting to script entries.
 */
public class GuiCurrentFocusScriptor
{
    public static final String __PerforceId = "$Id: //javagui/750_REL/src/java_r3/com/sap/platin/r3/control/scriptor/GuiCurrentFocusScriptor.java#1 $";

    /**
     * Translates a setsFocus on one entry to command.
     *
     * @param	scriptVector 	the vector to add commands to
     * @param	event			the focus changing event.
     */
    public static void translateToScript(Vector scriptVector, GuiExternalEvent event)
    {
        // The event is unused; every call adds exactly one "setFocus" entry.
        GuiScriptEntry entry = new GuiScriptEntry(1, "setFocus");
        scriptVector.addElement(entry);
    }
}
