package com.sap.platin.r3.control.scriptor;

import com.sap.platin.base.cfw.event.GuiExternalEvent;

import java.util.Vector;

/**
 * Scriptor for changes of the visible size.</BR>
 * Does not create any scripting command.
 */
public class GuiVisibleSizeChgScriptor
{
    /**
     * Visible size changes never produce a scripting command. translateToScript ignores both sizes
     * and leaves the vector unchanged, so it can be called for every such event.
     */
    public static final String
         __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/control/scriptor/GuiVisibleSizeChgScriptor.java#1 $";

   /**
    * Translate the event from Java Gui to Scripting - nothing is appended.
    *
    * @param    scriptVector  Here the scripting comands are appended to the last entry.
    * @param    event  Current event which is not yet pocessed by Gui.
    * @param    userAreaWidth The width of the user area.
    * @param    userAreaHeight The height of the user area.
    */
    public static void translateToScript (
      Vector scriptVector,
      GuiExternalEvent event,
      long userAreaWidth,
      long userAreaHeight)
   {

   }

}
