package com.sap.platin.r3.plaf.frog;

import com.sap.plaf.frog.FrogPanelUI;
import com.sap.platin.r3.cet.docklayout.SAPSash;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
 *
 * UI for a "sash".
 *
 */

public class FrogSAPSashUI extends FrogPanelUI {
  
  /**
   * Shared UI instance.
   */
  protected static FrogPanelUI frogSashUI = new FrogSAPSashUI();
  /**
   * Constructor of Sash's UI class
   *
   */
  public FrogSAPSashUI() {
    super();
  }

  /**
   * Returns the shared UI instance
   *
   * @param c  The component to view
   * @return The ui for this component
   */
  public static ComponentUI createUI(JComponent c) {
    return frogSashUI;
  }

  /**
   * Paints the sash lines according to its orientation
   *
   * @param g  The "pen" to paint the sash with
   * @param c The component to paint
   */
  public void update(Graphics g, JComponent c) {
    // Only SAPSash gets the three-line groove; other components use the panel's default update.
    if (c instanceof SAPSash) {
      int orientation = ((SAPSash) c).getOrientation();
      // Orientations 1 and 2 draw vertical lines at x 0 to 2, and any other value draws horizontal
      // lines at y 0 to 2. The outer lines are dark gray with a white line between them.
      if((orientation == 1) ||
         (orientation == 2)) {
        g.setColor(new Color(64, 64, 64));
        g.drawLine(0, 0, 0, c.getHeight());
        g.drawLine(2, 0, 2, c.getHeight());
        g.setColor(Color.white);
        g.drawLine(1, 0, 1, c.getHeight());
      }
      else {
        g.setColor(new Color(64, 64, 64));
        g.drawLine(0, 0, c.getWidth(), 0);
        g.drawLine(0, 2, c.getWidth(), 2);
        g.setColor(Color.white);
        g.drawLine(0, 1, c.getWidth(), 1);
      }
      // paint follows the lines, and no background fill happens here.
      paint(g, c);
    } else {
      super.update(g, c);
    }
  }
}
