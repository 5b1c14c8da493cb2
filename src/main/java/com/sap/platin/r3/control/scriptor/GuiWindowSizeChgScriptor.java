package com.sap.platin.r3.control.scriptor;

import com.sap.platin.base.cfw.event.GuiExternalEvent;
import com.sap.platin.base.scripting.GuiScriptEntry;
import com.sap.platin.r3.control.GuiMainWindow;
import com.sap.platin.r3.control.GuiModalWindow;

import java.util.Vector;

/**
 * Scriptor for changes of GuiWindow Size.</br>
 * Create scripting command for changes of a GuiWindow Size.
 */
public class GuiWindowSizeChgScriptor
{
    public static final String
         __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/control/scriptor/GuiWindowSizeChgScriptor.java#1 $";

   /**
    * Translate the event from Java Gui to Scripting - append a resizeWorkingPane
    * command to the vector for main windows that are not modal.
    *
    * @param    scriptVector  Here the scripting comands are appended to the last entry.
    * @param    event  Current event which is not yet pocessed by Gui.
    * @param    windowWidth The width of the window.
    * @param    windowHeight The height of the window.
    */
    public static void translateToScript (
      Vector scriptVector,
      GuiExternalEvent event,
      long windowWidth,
      long windowHeight)
   {
      // Only non-modal main windows are scripted. A modal window is skipped even when it is also a
      // GuiMainWindow, and any other source appends nothing.
      if (event.getEventSource() instanceof GuiMainWindow &&
        (event.getEventSource() instanceof GuiModalWindow == false)) {
            GuiMainWindow mainWnd = ((GuiMainWindow)event.getEventSource());

            // The size comes from the window's working pane. windowWidth and windowHeight are not
            // read here.
            GuiScriptEntry resizeCall = new GuiScriptEntry(1, "resizeWorkingPane");
            resizeCall.addParameter(mainWnd.getWorkingPaneWidth());
            resizeCall.addParameter(mainWnd.getWorkingPaneHeight());
            resizeCall.addParameter(false);

            scriptVector.addElement(resizeCall);
      }

   }

}
