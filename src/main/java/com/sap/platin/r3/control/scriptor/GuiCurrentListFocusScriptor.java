package com.sap.platin.r3.control.scriptor;

import com.sap.platin.base.cfw.event.GuiExternalEvent;
import com.sap.platin.base.scripting.GuiScriptEntry;

import java.util.Vector;

/**
 * This class handles translation of list focus changes to script entries.
 */
public class GuiCurrentListFocusScriptor
{
    public static final String __PerforceId = "$Id: //javagui/750_REL/src/java_r3/com/sap/platin/r3/control/scriptor/GuiCurrentListFocusScriptor.java#1 $";

    /**
     * Translates current list focus change to a scriptentry.
     *
     * @param	scriptVector 	the vector to add commands to
     * @param	event			the focus changed.
     */
    public static void translateToScript(Vector<GuiScriptEntry> scriptVector, GuiExternalEvent event, int x, int y)
    {
        // Not supported: no script entry is generated.
    }
}
