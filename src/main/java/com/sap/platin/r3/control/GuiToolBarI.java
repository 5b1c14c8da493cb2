/*
 * Groups toolbar controls such as GuiToolBar under GuiToolBarAutoI, adding only one string
 * constant.
 */
package com.sap.platin.r3.control;

import com.sap.platin.r3.api.GuiToolBarAutoI;

public interface GuiToolBarI extends GuiToolBarAutoI {
  public final static String __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/control/GuiToolBarI.java#1 $";
}
// End of GuiToolBarI.java
