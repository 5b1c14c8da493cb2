package com.sap.platin.wdp.plaf.common;

import com.sap.platin.wdp.awt.WdpBreadCrumbRenderer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.SwingUtilities;

/**
 * Painting shared by the bread crumb delegates.
 */
public class WdpBreadCrumbUIImpl {

  /**
   * While the path of a bread crumb is one link (not MULTIPLELINKS), draws one underline below all
   * its links: in the disabled colour when the bread crumb is disabled, in the roll-over colour
   * while the mouse is on it, else in the text colour.
   */
  public static void paintLinkLine(Graphics g, WdpBreadCrumbRenderer bc, Color text, Color rollOver, Color disabled) {
    int count = bc.getLinksCount();
    if (bc.isMultipleLink() || count == 0) {
      return;
    }
    Rectangle first = bounds(bc, bc.getLink(0));
    Rectangle last = bounds(bc, bc.getLink(count - 1));
    boolean over = bc.getMousePosition(true) != null;
    g.setColor(!bc.isEnabled() ? disabled : (over ? rollOver : text));
    int y = first.y + first.height - 2;
    g.drawLine(first.x, y, last.x + last.width - 1, y);
  }

  private static Rectangle bounds(WdpBreadCrumbRenderer bc, Component link) {
    return SwingUtilities.convertRectangle(link.getParent(), link.getBounds(), bc);
  }
}
