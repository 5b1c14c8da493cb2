package com.sap.platin.r3.control.scriptor;

import com.sap.platin.base.cfw.event.GuiExternalEvent;
import com.sap.platin.base.scripting.GuiScriptEntry;

import java.util.Vector;

/**
 * Scriptor for window actions.</BR>
 * Create a close scripting command for the window.
 */
public class GuiWindowActionScriptor
{
    public static final String
         __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/control/scriptor/GuiWindowActionScriptor.java#1 $";

   /**
    * Translate the event from Java Gui to Scripting - append a close
    * command to the vector.
    *
    * @param    scriptVector  Here the scripting comands are appended to the last entry.
    * @param    event  Current event which is not yet pocessed by Gui.
    */
    public static void translateToScript (
      Vector scriptVector,
      GuiExternalEvent event)
   {
      // The event source is not checked, so any event passed here is scripted as a close command.
      GuiScriptEntry appendCloseEntry = new GuiScriptEntry(1, "close");
      scriptVector.addElement(appendCloseEntry);
   }

}
