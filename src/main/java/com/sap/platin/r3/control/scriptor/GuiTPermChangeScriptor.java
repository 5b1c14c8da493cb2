package com.sap.platin.r3.control.scriptor;

import com.sap.platin.base.cfw.event.GuiExternalEvent;
import com.sap.platin.base.scripting.GuiScriptEntry;

import java.util.Vector;

/**
 * Create scripting entry for table column permutation change.
 *
 * @see GuiScriptEntry
 *
 */
public class GuiTPermChangeScriptor {

  public final static String __PerforceId = "$Id: //javagui/750_REL/src/java_r3/com/sap/platin/r3/control/scriptor/GuiTPermChangeScriptor.java#1 $";

  public static void translateToScript( Vector scriptVector, GuiExternalEvent event, int numElements, String permutationString )
  {
    // Create script entry and set parameters.
    GuiScriptEntry entry = new GuiScriptEntry( 1, "reorderTable" );
    // The permutation string is recorded unchanged as the single reorderTable parameter. Its
    // format is not checked here.
    entry.addParameter( permutationString );
    scriptVector.addElement( entry );
  }
}
