package com.sap.platin.r3.control.policies;

import com.sap.platin.base.control.accessibility.basic.BasicGroupContainerUtils;
import com.sap.platin.r3.control.sapawt.SAPGroupBox;

/**
 * Finds the groups (group boxes, tool bars, table controls, user areas) that the session screen
 * elements stand in.
 */
public class SAPGroupContainerUtils extends BasicGroupContainerUtils {

  private static SAPGroupContainerUtils sInstance;

  public static synchronized SAPGroupContainerUtils getInstance() {
    if (sInstance == null)
      sInstance = new SAPGroupContainerUtils();
    return sInstance;
  }

  protected SAPGroupContainerUtils() {
  }

  /**
   * A group box is a group for the elements it holds, like the other group containers.
   */
  public void setupSAPGroupBoxContainerFocusListener(SAPGroupBox groupBox) {
    setupGroupContainerFocusListener(groupBox);
  }
}
