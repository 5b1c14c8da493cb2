package com.sap.platin.r3.control.scriptor;

import com.sap.platin.base.cfw.event.GuiExternalEvent;
import com.sap.platin.base.scripting.GuiScriptEntry;
import com.sap.platin.r3.control.GuiPasswordField;

import java.util.Vector;

/**
 * Create scripting entry for a text field change.
 *
 * @see GuiScriptEntry
 *
 */
public class GuiTextFieldChangeScriptor {

  public final static String __PerforceId = "$Id: //javagui/750_REL/src/java_r3/com/sap/platin/r3/control/scriptor/GuiTextFieldChangeScriptor.java#1 $";

  /**
   * Create scripting entry for an text field change.
   *
   * @see GuiScriptEntry
   *
   */
  public static void translateToScript( Vector scriptVector, GuiExternalEvent event, String text )
  {
    // Create script entry and set parameters.
    GuiScriptEntry entry = null;
    entry = new GuiScriptEntry( 2, "text" );
    // For password fields the hint entry is added first, so it sits directly before the text line
    // in the script.
    if( event.getEventSource() instanceof GuiPasswordField ) {
      GuiScriptEntry entryHint = new GuiScriptEntry( 0,
                                                     "The text of a password field is not recorded. Either enter a valid password or delete the following line" );
      scriptVector.addElement( entryHint );
      // replace the internal content of the password field with asterisks:
      StringBuffer buf = new StringBuffer( text.length() );
      // Only the length is kept, e.g. "abc" is recorded as "***". The script user must replace it
      // with a real password.
      for(int i=0;i<text.length();i++) { buf.append('*'); }
      text = buf.toString();
    }
    entry.addParameter( text );
    scriptVector.addElement( entry );
  }

}
