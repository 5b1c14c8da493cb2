/*
 * A panel that presents itself to accessibility code as a grouping container while returning fixed
 * answers: false for same-level handling, initial focus and end markers, null for its component
 * key and context dispatcher.
 */
package com.sap.platin.r3.control.sapawt;

import com.sap.platin.base.control.accessibility.basic.AccBasicAbstractContextDispatcherFactory;
import com.sap.platin.base.control.accessibility.basic.GroupContainerI;

public class SAPTabPanel extends SAPPanel implements GroupContainerI {

  public boolean isGroupingContainer() {
    return true;
  }

  public boolean shouldMindComponentsOnSameLevel() {
    return false;
  }

  /**
   * The flag is discarded, so isInitialFocused stays false whatever is passed here.
   */
  public void setInitialFocused(boolean b) {
    // This does nothing
  }

  @Override
  public boolean isInitialFocused() {
    return false;
  }

  @Override
  public String getComponentKey(){
    return null;
    }

  public boolean shouldReceiveEndMarker() {
    return false;
  }

  @Override
  public AccBasicAbstractContextDispatcherFactory getContextDispatcher() {
    return null;
  }
}
