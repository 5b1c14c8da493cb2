package com.sap.platin.r3.control.sapawt;

import java.awt.Insets;

/**
 * A window delegate that measures resizes against the frame insets it is given.
 */
public interface ResizeParamI {

  /**
   * Stores the frame insets that the window size was computed with.
   */
  public void setFrameInsets(Insets frameInsets);
}
