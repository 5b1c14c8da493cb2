package com.sap.platin.r3.control.scriptor;

import com.sap.platin.base.cfw.event.GuiExternalEvent;
import com.sap.platin.base.scripting.GuiScriptEntry;

import java.util.Vector;

/**
 * Create scripting entry for an tab controller action.
 *
 * @see GuiScriptEntry
 *
 */
public class GuiTabActionScriptor {

  public final static String __PerforceId = "$Id: //javagui/750_REL/src/java_r3/com/sap/platin/r3/control/scriptor/GuiTabActionScriptor.java#1 $";

  /**
   * Create scripting entry for an tab controller action.
   *
   * @see GuiScriptEntry
   */
  public static void translateToScript( Vector scriptVector, GuiExternalEvent event )
  {
    // No parameter is added and the event is not read, so only the select call itself is recorded.
    GuiScriptEntry entry = new GuiScriptEntry( 1, "select" );
    scriptVector.addElement( entry );
  }
}
