/*
 * Turns a space-separated list of selected column indices into one chained script entry per column
 * of the source table, columns then elementAt(index) then selected(flag), so every column gets an
 * explicit true or false.
 */
package com.sap.platin.r3.control.scriptor;

import com.sap.platin.base.cfw.event.GuiExternalEvent;
import com.sap.platin.base.scripting.GuiScriptEntry;
import com.sap.platin.r3.control.GuiTableControl;

import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Create scripting entry for table column selection change.
 *
 * @see GuiScriptEntry
 *
 */
public class GuiTCSelectionScriptor {

  public final static String __PerforceId = "$Id: //javagui/750_REL/src/java_r3/com/sap/platin/r3/control/scriptor/GuiTCSelectionScriptor.java#1 $";

  public static void translateToScript( Vector scriptVector, GuiExternalEvent event, int numElements, String selectionString )
  {
    // The event source must be a GuiTableControl; its column count sizes the flag array, all false
    // by default.
    int numColumns = ( ( GuiTableControl ) event.getEventSource() ).getColumnCount();
    boolean[] selected = new boolean[numColumns];
    StringTokenizer strTok = new StringTokenizer( selectionString, " " );
    while( strTok.hasMoreTokens() )
    {
      String token = strTok.nextToken();
      // Each token must be a decimal index from 0 to numColumns - 1; with 3 columns, "0 2" gives
      // flags true, false, true.
      selected[ Integer.parseInt( token ) ] = true;
    }
    // Create script entry and set parameters.
    for(int i=0;i<numColumns;i++)
    {
      GuiScriptEntry entry = new GuiScriptEntry( 3, "columns" );
      GuiScriptEntry collEntry = new GuiScriptEntry( 1, "elementAt" );
      collEntry.addParameter( i );
      GuiScriptEntry colEntry = new GuiScriptEntry( 2, "selected" );
      colEntry.addParameter( selected[i] );
      entry.setNextEntry( collEntry );
      collEntry.setNextEntry( colEntry );
      scriptVector.addElement( entry );
    }
  }
}
