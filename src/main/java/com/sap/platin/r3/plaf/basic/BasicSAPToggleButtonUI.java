package com.sap.platin.r3.plaf.basic;

import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicRadioButtonUI;

/**
 * L&amp;F Delegate for the session toggle buttons (check boxes and radio buttons).
 */
public class BasicSAPToggleButtonUI extends BasicRadioButtonUI {

  private final static BasicSAPToggleButtonUI sapToggleButtonUI = new BasicSAPToggleButtonUI();

  public static ComponentUI createUI(JComponent c) {
    return sapToggleButtonUI;
  }

  /** The button being painted; the delegate is shared, painting runs on the event thread. */
  private JComponent mPainted;

  /**
   * The icon of the given button; subclasses choose it by the button's context.
   */
  protected Icon getDefaultIcon(JComponent c) {
    return super.getDefaultIcon();
  }

  public Icon getDefaultIcon() {
    return mPainted != null ? getDefaultIcon(mPainted) : super.getDefaultIcon();
  }

  public void paint(Graphics g, JComponent c) {
    mPainted = c;
    try {
      super.paint(g, c);
    } finally {
      mPainted = null;
    }
  }

  /**
   * In a table (context 1) the button is a cell renderer and has no border of its own. Any other
   * context, or a null component, leaves the border unchanged.
   */
  public void setupComponent(int context, JComponent c) {
    if (1 == context && c != null) {
      c.setBorder(null);
    }
  }
}
