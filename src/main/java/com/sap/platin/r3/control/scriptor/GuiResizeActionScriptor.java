package com.sap.platin.r3.control.scriptor;

import com.sap.platin.base.cfw.event.GuiExternalEvent;

import java.util.Vector;

/**
 * This class handles translation of resize events to script entries.
 */
public class GuiResizeActionScriptor
{
    public static final String __PerforceId = "$Id: //javagui/750_REL/src/java_r3/com/sap/platin/r3/control/scriptor/GuiResizeActionScriptor.java#1 $";

    /**
     * Translates a resizeAction to a scriptentry.
     *
     * @param	scriptVector 	the vector to add commands to
     * @param	event			the resize action.
     */
    public static void translateToScript(Vector scriptVector, GuiExternalEvent event, boolean horizontalOnly)
    {
        // Resize actions are not recorded; no script entry is generated.
    }
}
