/*
 * Serves check boxes with the toggle-button delegate, switched to the CheckBox defaults through
 * the property prefix.
 */
package com.sap.platin.r3.plaf.basic;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
 * L&amp;F Delegate for SAPCheckBox; it reads the CheckBox defaults.
 */
public class BasicSAPCheckBoxUI extends BasicSAPToggleButtonUI {

  private final static BasicSAPCheckBoxUI sapCheckBoxUI = new BasicSAPCheckBoxUI();

  private final static String propertyPrefix = "CheckBox.";

  /**
   * Every component gets the same shared instance, so the delegate must hold no state of its own
   * per component.
   */
  public static ComponentUI createUI(JComponent c) {
    return sapCheckBoxUI;
  }

  public String getPropertyPrefix() {
    return propertyPrefix;
  }
}
