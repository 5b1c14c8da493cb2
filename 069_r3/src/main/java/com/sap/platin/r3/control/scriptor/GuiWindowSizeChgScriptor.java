package com.sap.platin.r3.control.scriptor;

import com.sap.platin.base.cfw.event.GuiExternalEvent;
import com.sap.platin.base.scripting.GuiScriptEntry;
import com.sap.platin.r3.control.GuiMainWindow;
import com.sap.platin.r3.control.GuiModalWindow;

import java.util.Vector;

/**
 * Create scripting entry for an window size change.
 *
 * @see GuiScriptEntry
 *
 */
public class GuiWindowSizeChgScriptor {

  public final static String __PerforceId = "$Id: //javagui/750_REL/src/java_r3/com/sap/platin/r3/control/scriptor/GuiWindowSizeChgScriptor.java#1 $";

  /**
   * Create scripting entry for an window size change.
   *
   * @see GuiScriptEntry
   *
   */
  public static void translateToScript( Vector scriptVector, GuiExternalEvent event, long windowWidth, long windowHeight )
  {
    // Sources that are modal windows, or not main windows at all, add no entry.
    if( event.getEventSource() instanceof GuiMainWindow && !( event.getEventSource() instanceof GuiModalWindow ) )
    {
      // Create script entry and set parameters.
      // Get main window to get the working pane width and height.
      GuiMainWindow mainWindow = ( GuiMainWindow ) event.getEventSource();
      GuiScriptEntry entry = new GuiScriptEntry( 1, "resizeWorkingPane" );
      // The recorded size is the working pane size read from the window, not the window size
      // passed in.
      entry.addParameter( mainWindow.getWorkingPaneWidth() );
      entry.addParameter( mainWindow.getWorkingPaneHeight() );
      // The third parameter is always false here.
      entry.addParameter( false );
      scriptVector.addElement( entry );
    }

  }
}
