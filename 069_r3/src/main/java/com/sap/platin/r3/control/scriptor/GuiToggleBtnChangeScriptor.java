package com.sap.platin.r3.control.scriptor;

import com.sap.platin.base.cfw.event.GuiExternalEvent;
import com.sap.platin.base.scripting.GuiScriptEntry;
import com.sap.platin.r3.control.GuiRadioButton;

import java.util.Vector;

/**
 * Create scripting entry for an toggle button change.
 *
 * @see GuiScriptEntry
 *
 */
public class GuiToggleBtnChangeScriptor {

  public final static String __PerforceId = "$Id: //javagui/750_REL/src/java_r3/com/sap/platin/r3/control/scriptor/GuiToggleBtnChangeScriptor.java#1 $";

  /**
   * Create scripting entry for an toggle button change.
   *
   * @see GuiScriptEntry
   *
   */
  public static void translateToScript( Vector scriptVector, GuiExternalEvent event, boolean value )
  {
    // Create script entry and set parameters.
    GuiScriptEntry entry = null;
    if( event.getEventSource() instanceof GuiRadioButton )
    {
      // Unlike the action scriptor, a deselected radio button adds nothing to the script vector.
      if( value )
      {
        entry = new GuiScriptEntry( 1, "select" );
        scriptVector.addElement( entry );
      }
      else{ entry = new GuiScriptEntry( 0, "ignored (cannot unselect radio button)" ); }
    }
    else
    {
      // Other toggle buttons record the new state either way, e.g. selected(false) when cleared.
      entry = new GuiScriptEntry( 2, "selected" );
      entry.addParameter( value );
      scriptVector.addElement( entry );
    }
  }
}
