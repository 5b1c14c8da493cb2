package com.sap.platin.r3.plaf.basic;

import com.sap.platin.r3.control.sapawt.SAPLabelRenderer;

/**
 * UI delegate of the session labels: sets up the style of a label for its context.
 */
public interface SAPLabelUII {

  public void setupSAPLabelRenderer(int context, SAPLabelRenderer c);
}
