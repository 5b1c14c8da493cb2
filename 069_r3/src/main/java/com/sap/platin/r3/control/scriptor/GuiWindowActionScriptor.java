package com.sap.platin.r3.control.scriptor;

import com.sap.platin.base.cfw.event.GuiExternalEvent;
import com.sap.platin.base.scripting.GuiScriptEntry;

import java.util.Vector;

/**
 * Create scripting entry for an window action.
 *
 * @see GuiScriptEntry
 *
 */
public class GuiWindowActionScriptor {

  public final static String __PerforceId = "$Id: //javagui/750_REL/src/java_r3/com/sap/platin/r3/control/scriptor/GuiWindowActionScriptor.java#1 $";

  /**
   * Create scripting entry for an window action.
   *
   * @see GuiScriptEntry
   *
   */
  public static void translateToScript( Vector scriptVector, GuiExternalEvent event )
  {
    // Create script entry and set parameters.
    GuiScriptEntry entry = new GuiScriptEntry( 1, "close" );
    // Every window action is recorded as a close call with no parameter. The event is not
    // inspected.
    scriptVector.addElement( entry );
  }
}
