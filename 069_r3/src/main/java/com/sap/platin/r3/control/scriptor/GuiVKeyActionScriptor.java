package com.sap.platin.r3.control.scriptor;

import com.sap.platin.base.cfw.event.GuiExternalEvent;
import com.sap.platin.base.scripting.GuiScriptEntry;

import java.util.Vector;

/**
 * Create scripting entry for an vkey action.
 *
 * @see GuiScriptEntry
 *
 */
public class GuiVKeyActionScriptor {

  public final static String __PerforceId = "$Id: //javagui/750_REL/src/java_r3/com/sap/platin/r3/control/scriptor/GuiVKeyActionScriptor.java#1 $";

  /**
   * Create scripting entry for an vkey action.
   *
   * @see GuiScriptEntry
   *
   */
  public static void translateToScript( Vector scriptVector, GuiExternalEvent event, int vkey )
  {
    // Create script entry and set parameters.
    GuiScriptEntry entry = new GuiScriptEntry( 1, "sendVKey" );
    // The virtual key code is recorded as given. No range check is done here, so any int passes
    // through.
    entry.addParameter( vkey );
    scriptVector.addElement( entry );
  }
}
