package com.sap.platin.r3.control.scriptor;

import com.sap.platin.base.cfw.event.GuiExternalEvent;
import com.sap.platin.base.scripting.GuiScriptEntry;
import com.sap.platin.r3.control.GuiRadioButton;

import java.util.Vector;

/**
 * Create scripting entry for an toggle button action.
 *
 * @see GuiScriptEntry
 *
 */
public class GuiToggleBtnActionScriptor {

  public final static String __PerforceId = "$Id: //javagui/750_REL/src/java_r3/com/sap/platin/r3/control/scriptor/GuiToggleBtnActionScriptor.java#1 $";

  /**
   * Create scripting entry for an toggle button action.
   *
   * @see GuiScriptEntry
   *
   */
  public static void translateToScript( Vector scriptVector, GuiExternalEvent event, boolean value )
  {
    // Create script entry and set parameters.
    GuiScriptEntry entry = null;
    // Radio buttons are recorded as a select call rather than a selected flag.
    if( event.getEventSource() instanceof GuiRadioButton )
    {
      if( value )
      {
        entry = new GuiScriptEntry( 1, "select" );
        scriptVector.addElement( entry );
      }
      else
      {
        // A deselect still adds an entry, so the script shows that the event was dropped rather
        // than lost.
        entry = new GuiScriptEntry( 0, "ignored (cannot unselect radio button)" );
        scriptVector.addElement( entry );
      }
    }
    else
    {
      entry = new GuiScriptEntry( 2, "selected" );
      entry.addParameter( value );
      scriptVector.addElement( entry );
    }

  }
}
