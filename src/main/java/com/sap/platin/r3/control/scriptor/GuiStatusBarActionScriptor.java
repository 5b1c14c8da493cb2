package com.sap.platin.r3.control.scriptor;

import com.sap.platin.base.cfw.event.GuiExternalEvent;
import com.sap.platin.base.scripting.GuiScriptEntry;

import java.util.Vector;

/**
 * This class handles translation of statusbar actions to script entries.
 */
public class GuiStatusBarActionScriptor
{
    public static final String __PerforceId = "$Id: //javagui/750_REL/src/java_r3/com/sap/platin/r3/control/scriptor/GuiStatusBarActionScriptor.java#2 $";

    /**
     * Translates a doubleclick, serviceRequestClick or CreateSupportMessageClick to a script entry.
     *
     * @param	scriptVector 	the vector to add commands to
     * @param	event			the statusbar action.
     * @param	requestType		indicates which action it is.
     */
    public static void translateToScript(Vector scriptVector, GuiExternalEvent event, int requestType)
    {
        String methodName = null;

        // Type 1 maps to a double-click, type 2 to a service request click and type 3 to a
        // create-support-message click.
        switch (requestType)
        {
            case 1: 
                methodName = "doubleClick";
                break;
            case 2:
                methodName = "serviceRequestClick";
                break;
            case 3:
                methodName = "createSupportMessageClick";
                break;
            default:
                break;
        }

        // Exactly one entry is added per call, named after the request type.
        GuiScriptEntry entry = new GuiScriptEntry(1, methodName);
        scriptVector.addElement(entry);
    }
}
