package com.sap.platin.r3.plaf.basic;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicTableHeaderUI;

/**
 * L&amp;F Delegate for SAPTableHeader. It tells which column the mouse rolls over and fills the
 * header with its background colour (see getBackground) before the columns are painted.
 */
public class BasicSAPTableHeaderUI extends BasicTableHeaderUI {

  public static ComponentUI createUI(JComponent c) {
    return new BasicSAPTableHeaderUI();
  }

  /**
   * @return the index of the column under the mouse, or -1
   */
  public int getRolloverColumn() {
    return super.getRolloverColumn();
  }

  protected Color getBackground() {
    return header.getBackground();
  }

  public void paint(Graphics g, JComponent c) {
    Color bg = getBackground();
    if (bg != null) {
      g.setColor(bg);
      g.fillRect(0, 0, c.getWidth(), c.getHeight());
    }
    super.paint(g, c);
  }
}
