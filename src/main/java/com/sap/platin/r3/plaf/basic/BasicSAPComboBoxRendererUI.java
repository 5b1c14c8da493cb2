package com.sap.platin.r3.plaf.basic;

import java.awt.Graphics;
import java.beans.PropertyChangeEvent;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicLabelUI;

/**
 * L&amp;F Delegate for BasicSAPComboBoxRenderer. It paints the required mark of a required combo
 * box value and keeps the renderer it was installed on (mComboBoxCellRenderer).
 */
public class BasicSAPComboBoxRendererUI extends BasicLabelUI {

  /** The renderer this delegate was last installed on. */
  protected JComponent mComboBoxCellRenderer;

  public static ComponentUI createUI(JComponent c) {
    return new BasicSAPComboBoxRendererUI();
  }

  public void installUI(JComponent c) {
    super.installUI(c);
    mComboBoxCellRenderer = c;
  }

  public void uninstallUI(JComponent c) {
    super.uninstallUI(c);
    if (mComboBoxCellRenderer == c) {
      mComboBoxCellRenderer = null;
    }
  }

  public void propertyChange(PropertyChangeEvent e) {
    super.propertyChange(e);
  }

  public void paint(Graphics g, JComponent c) {
    super.paint(g, c);
    if (c instanceof BasicSAPComboBoxRenderer && ((BasicSAPComboBoxRenderer) c).isRequired()) {
      paintRequiredIcon(g, c);
    }
  }

  /**
   * Paints the mark of a required entry: a small square at the start of the value.
   */
  protected void paintRequiredIcon(Graphics g, JComponent c) {
    g.setColor(c.getForeground());
    g.drawRect(1, 3, 6, 6);
  }
}
