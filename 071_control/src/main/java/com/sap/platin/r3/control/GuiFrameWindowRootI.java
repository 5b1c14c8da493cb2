package com.sap.platin.r3.control;

import java.awt.Cursor;

/**
 * Interface querying for information from application root. 
 */

public interface GuiFrameWindowRootI {

  /**
   * Implicitly public, static and final like every interface field, so implementers inherit it.
   * isResizeUnlocked returns true when resizing is not locked.
   */
  final static String __PerforceId =
    "$Id: //javagui/750_REL/src/java_r3/com/sap/platin/r3/control/GuiFrameWindowRootI.java#3 $";

  /**
   * Returns the program name
   */
  String getProgramName();

  /**
   * Returns the dynpro name
   */
  String getDynproName();

  /**
   * Set the cursor to the passed one for this frame
   * @param cursor
   */
  void setCursor(Cursor cursor);

  /**
   * Checks if this frame/panel is active surrently
   */
  boolean isActive();

  /**
   * Checks if resize should perform domething
   * @return true if lock resize is false 
   */
  boolean isResizeUnlocked();

  /**
   * Should we fire a visible size chage event when we get a resize
   * @return Should we fire a visible size chage event
   */
  boolean shouldFireVisibleSizeChange();
}
