package com.sap.platin.r3.plaf.basic;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicScrollBarUI;

/**
 * L&amp;F Delegate for SAPScrollBar; the look and feels paint on top of it.
 */
public class BasicSAPScrollBarUI extends BasicScrollBarUI {

  public static ComponentUI createUI(JComponent c) {
    return new BasicSAPScrollBarUI();
  }
}
