package com.sap.platin.r3.control;

import com.sap.platin.r3.cfw.GuiVComponentI;

/**
 * This interface describes the interface of the GuiUserArea.
 */
public interface GuiUserAreaI {

  /** Version */
  public final static String __PerforceId = "$Id: //javagui/730_REL/src/java_r3/com/sap/platin/r3/control/GuiUserAreaI.java#1 $";

  /**
   * Sets the focused R/3 component.
   */
  public void setR3Focus(GuiVComponentI component);
  /**
   * Returns the focused R/3 component.
   */
  public GuiVComponentI getR3Focus();

}
