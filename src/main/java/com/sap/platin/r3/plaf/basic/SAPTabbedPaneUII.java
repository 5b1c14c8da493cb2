package com.sap.platin.r3.plaf.basic;

/**
 * UI delegate of the session tab strip: the tab shown first and the last tab that is visible.
 */
public interface SAPTabbedPaneUII {

  /**
   * Makes the tab the first one shown; -1 goes back to the default.
   */
  public void setLeftTabIndex(int index);

  public int getLeftTabIndex();

  public int getLastVisibleIndex();
}
