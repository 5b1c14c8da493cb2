package com.sap.platin.base.scripting;

import com.sap.platin.base.cfw.BasicComponentI;
import com.sap.platin.base.session.GuiSessionI;

import java.util.Vector;

/**
 * Interface for writers of scripts in different languages, e.g JavaScript, VisualBasic etc.
 */
public interface GuiScriptWriterI
{

  public static final int RELATIVE_RECORDING = 0;
  public static final int ABSOLUTE_RECORDING = 1;
  public static final int COMMON_RECORDING   = 2;

/**
  * writes the header of an event list to the recording script or file
  */  
  public void processEventListHeader(
                                      int modusId,
                                      String transaction, 
                                      String programName, 
                                      String dynproName, 
                                      String windowTitle);

  /**
   * Called once per event, after processEventListHeader and before processEventListTrailer.
   * scriptEntries holds GuiScriptEntry objects; scriptSource is the event's script source or,
   * failing that, its event source.
   */
  public void processEvent( BasicComponentI scriptSource,
                            GuiSessionI session,
                            GuiScriptFrameWindowI window,
                            Vector scriptEntries
                          );

  public void processEventListTrailer();

}
