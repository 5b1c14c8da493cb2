package com.sap.platin.r3.control;

import java.awt.Cursor;

/**
 * Root of a frame window. It reports the program and dynpro names, sets its cursor and says
 * whether it is the active frame window.
 */
public interface GuiFrameWindowRootI
{
  /**  internal: for version tracking */
  static final String __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/control/GuiFrameWindowRootI.java#1 $";

  /**
   * Gets the top (program) name of this frame
   */
  String getProgramName();

  /**
   * Gets the dynpro-name of this frame
   */
  String getDynproName();

  /**
   * Sets the cursor of this frame.
   */
  void setCursor(Cursor cursor);
  
  /**
   * Returns true if this frame-window-root is the 
   * active frame-window.
   */
  boolean isActive();
}
