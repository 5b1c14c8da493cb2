package com.sap.platin.r3.plaf.basic;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicTableUI;

/**
 * L&amp;F Delegate for SAPTable when the look and feel registers none.
 */
public class BasicSAPTableUI extends BasicTableUI {

  public static ComponentUI createUI(JComponent c) {
    return new BasicSAPTableUI();
  }
}
