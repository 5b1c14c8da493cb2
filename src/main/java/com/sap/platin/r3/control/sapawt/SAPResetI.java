package com.sap.platin.r3.control.sapawt;

import com.sap.platin.r3.cfw.GuiComponent;

/**
 * Implemented by delegates that are reused. A delegate going back to the cache is reset.
 */
public interface SAPResetI {

  /**
   * Resets the delegate for reuse.
   */
  public void reset();

  /**
   * Resets the delegate for reuse and detaches it from the given gui component.
   * @param component the gui component that used the delegate.
   */
  public void reset(GuiComponent component);
}
