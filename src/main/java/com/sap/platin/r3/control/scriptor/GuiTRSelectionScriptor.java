package com.sap.platin.r3.control.scriptor;

import com.sap.platin.base.cfw.event.GuiExternalEvent;
import com.sap.platin.base.scripting.GuiScriptEntry;
import com.sap.platin.r3.control.GuiTableControl;

import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Create scripting entry for table row selection change.
 *
 * @see GuiScriptEntry
 *
 */
public class GuiTRSelectionScriptor {

  public final static String __PerforceId = "$Id: //javagui/750_REL/src/java_r3/com/sap/platin/r3/control/scriptor/GuiTRSelectionScriptor.java#1 $";

  public static void translateToScript( Vector scriptVector, GuiExternalEvent event, int numElements, String selectionString )
  {
    GuiTableControl table = ( GuiTableControl ) event.getEventSource();
    // Selection indices are relative to the visible rows; the scroll value gives the absolute offset.
    int numRows = table.getRowCount();
    int verticalScrollValue = table.getOrigVerticalScrollValue();
    // Save selection table.
    boolean[] selected = new boolean[numRows];
    // Tokens index visible rows and must parse as an int in 0..numRows-1, or an exception is
    // thrown.
    StringTokenizer strTok = new StringTokenizer( selectionString, " " );
    while( strTok.hasMoreTokens() )
    {
      String token = strTok.nextToken();
      selected[ Integer.parseInt( token ) ] = true;
    }
    // Create script entry and set parameters.
    for(int i=0;i<numRows;i++)
    {
      // Turns the visible index into an absolute row, e.g. scroll value 20 and i = 3 give row 23.
      int absIndex = verticalScrollValue+i;
      GuiScriptEntry entry = new GuiScriptEntry( 1, "getAbsoluteRow" );
      entry.addParameter( absIndex );
      GuiScriptEntry rowEntry = new GuiScriptEntry( 2, "selected" );
      // Unselected visible rows also get an entry, so the full visible selection is replayed.
      rowEntry.addParameter( selected[i] );
      entry.setNextEntry( rowEntry );
      scriptVector.addElement( entry );
    }
  }
}
