package com.sap.platin.r3.control;

import com.sap.platin.base.util.GuiPoint;

import java.awt.Insets;

/**
 * A frame window root that reports its working pane size, net of foreign insets, in a chosen
 * metric.
 */
public interface GuiMainWindowRootI extends GuiFrameWindowRootI {

static final String __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/control/GuiMainWindowRootI.java#1 $";
  /*
   * This method returns the GuiPoint containing the working pane WxH in the specified metric
   * @param forceMetric The metric to send it in
   * @return The size of the working pane.
   */
  public GuiPoint getWorkingPaneSize(int forceMetric, Insets foreignInsets);
}
