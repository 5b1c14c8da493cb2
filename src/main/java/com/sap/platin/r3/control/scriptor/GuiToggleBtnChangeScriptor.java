package com.sap.platin.r3.control.scriptor;

import com.sap.platin.base.cfw.event.GuiExternalEvent;
import com.sap.platin.base.scripting.GuiScriptEntry;
import com.sap.platin.r3.control.GuiRadioButton;

import java.util.Vector;

/**
 * Scriptor for toggle button changes.</br>
 * Create scripting command for changes of a toogle button.
 */
public class GuiToggleBtnChangeScriptor
{
    public static final String
         __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/control/scriptor/GuiToggleBtnChangeScriptor.java#1 $";

   /**
    * Translate the event from Java Gui to Scripting - simple append the current
    * event to the vector.
    *
    * @param    scriptVector  Here the scripting comands are appended to the last entry.
    * @param    event  Current event which is not yet pocessed by Gui.
    * @param state The new state of the check box (true if selected)
    */
    public static void translateToScript (
      Vector scriptVector,
      GuiExternalEvent event,
      boolean state)
   {
      // Radio buttons can only be selected, so only a selection is scripted. Deselecting a radio
      // button appends nothing to the vector.
      if (event.getEventSource() instanceof GuiRadioButton) {
         if (state == true) {
            GuiScriptEntry entry = new GuiScriptEntry(1, "select");
            scriptVector.addElement(entry);
         } else {
            GuiScriptEntry ignored = new GuiScriptEntry(0, "ignored (cannot unselect radio button)");
         }
      } else {
         // Any other toggle source, such as a check box, records both states and passes the new
         // state as the single parameter.
         GuiScriptEntry entry = new GuiScriptEntry(2, "selected");
         entry.addParameter(state);
         scriptVector.addElement(entry);
      }
   }

}
