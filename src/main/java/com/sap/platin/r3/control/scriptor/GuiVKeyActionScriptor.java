package com.sap.platin.r3.control.scriptor;

import com.sap.platin.base.cfw.event.GuiExternalEvent;
import com.sap.platin.base.scripting.GuiScriptEntry;

import java.util.Vector;

/**
 * Scriptor for virtual key actions.</br>
 * Create scripting command for a virtual key sent by the Gui.
 */
public class GuiVKeyActionScriptor
{
    public static final String
         __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/control/scriptor/GuiVKeyActionScriptor.java#1 $";

   /**
    * Translate the event from Java Gui to Scripting - append a sendVKey
    * command to the vector.
    *
    * @param    scriptVector  Here the scripting comands are appended to the last entry.
    * @param    event  Current event which is not yet pocessed by Gui.
    * @param    vkey V_Key that performed the action in Java GUI
    */
    public static void translateToScript (
      Vector scriptVector,
      GuiExternalEvent event,
      int vkey)
   {
      // Exactly one entry is appended per call, whatever the event source. Only the virtual key
      // number passed in is used, and the event itself is not read.
      GuiScriptEntry entry = new GuiScriptEntry(1, "sendVKey");
      entry.addParameter(vkey);
      scriptVector.addElement(entry);
   }

}
