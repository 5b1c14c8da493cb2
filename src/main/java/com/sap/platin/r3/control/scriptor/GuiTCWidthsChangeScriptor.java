/*
 * Emits one chained script entry per space-separated token of widthString: columns, then elementAt
 * with the token's position, then width with the token itself, kept as a string rather than
 * parsed.
 */
package com.sap.platin.r3.control.scriptor;

import com.sap.platin.base.cfw.event.GuiExternalEvent;
import com.sap.platin.base.scripting.GuiScriptEntry;

import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Create scripting entry for table column width change.
 *
 * @see GuiScriptEntry
 *
 */
public class GuiTCWidthsChangeScriptor {

  public final static String __PerforceId = "$Id: //javagui/750_REL/src/java_r3/com/sap/platin/r3/control/scriptor/GuiTCWidthsChangeScriptor.java#1 $";

  public static void translateToScript( Vector scriptVector, GuiExternalEvent event, int numElements, String widthString )
  {
    int i = 0;
    StringTokenizer strTok = new StringTokenizer( widthString, " " );
    while( strTok.hasMoreTokens() )
    {
      String token = strTok.nextToken();
      // Create script entry and set parameters.
      GuiScriptEntry entry = new GuiScriptEntry( 3, "columns" );
      GuiScriptEntry collEntry = new GuiScriptEntry( 1, "elementAt" );
      // i counts tokens, so "30 12 8" sets column 0 to "30", column 1 to "12" and column 2 to "8";
      // an empty or blank string emits nothing.
      collEntry.addParameter( i );
      GuiScriptEntry colEntry = new GuiScriptEntry( 2, "width" );
      colEntry.addParameter( token );
      entry.setNextEntry( collEntry );
      collEntry.setNextEntry( colEntry );
      scriptVector.addElement( entry );
      i++;
    }
  }
}
