package com.sap.platin.r3.control.scriptor;

import com.sap.platin.base.cfw.event.GuiExternalEvent;
import com.sap.platin.base.scripting.GuiScriptEntry;

import java.util.Vector;

/**
 * Create scripting entry for a table configuration action.
 *
 * @see GuiScriptEntry
 *
 */
public class GuiTableConfActionScriptor {

  public final static String __PerforceId = "$Id: //javagui/750_REL/src/java_r3/com/sap/platin/r3/control/scriptor/GuiTableConfActionScriptor.java#1 $";

  /**
   * Create scripting entry for an table configuration action.
   *
   * @see GuiScriptEntry
   *
   */
  public static void translateToScript( Vector scriptVector, GuiExternalEvent event )
  {
    // Create script entry and set parameters.
    GuiScriptEntry entry = new GuiScriptEntry( 1, "configureLayout" );
    // No parameter is added and the event is not read. Every table configuration action is
    // recorded as the same configureLayout call.
    scriptVector.addElement( entry );
  }
}
