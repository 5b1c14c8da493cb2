package com.sap.platin.wdp.plaf.ur;

import com.sap.platin.trace.T;
import com.sap.platin.wdp.awt.WdpGeoMapButton;
import com.sap.platin.wdp.plaf.common.WdpDynamicColor;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
 * UI-Delegate class for WDP-GeoMapButton.
 *
 */
public class WdpGeoMapButtonUI extends WdpJButtonUI {

  /**
   * Holds the button this delegate was installed on; paint draws that button, not the component
   * passed in.
   */
  private WdpGeoMapButton mButton;

  /**
   * Perforce revision id
   */
  public static final String _PerforceId = ("$Id: //javagui/740_REL/src/java_wdp/com" +
    "/sap/platin/wdp/plaf/ur/WdpGeoMapButtonUI.java#1 $");

  /**
   * The size of the big side of buttons on corners (e.g. N_WEST Button. N_EAST Button)
   */
  private int CORNER_BUTTON_SIZE;

  /**
   * the cutting angle of the inner of the edge button rectangle
   */
  private int BUTTON_BEVEL;

  /**
   * Creates a new instance of class WdpGeoMapButtonUI
   * @param c this argument is ignored
   */
  @SuppressWarnings("UnusedParameters")
  public static ComponentUI createUI(JComponent c) {
    // Returns a new instance per button, because installUI keeps the button and the derived sizes
    // in fields that a shared delegate would overwrite.
    return new WdpGeoMapButtonUI();
  }

  @Override
  public void installUI(JComponent c) {
    super.installUI(c);
    mButton = (WdpGeoMapButton) c;

    Dimension ed = WdpGeoMapButton.getEdgeButtonSize(null);
    Dimension vd = WdpGeoMapButton.getVerticalButtonSize(null);
    Dimension hd = WdpGeoMapButton.getHorizontalButtonSize(null);
    // Two thirds of the shorter side of an edge button; the division truncates first, so a 20x30
    // edge button gives 20 / 3 * 2 = 12, not 13.
    CORNER_BUTTON_SIZE = (ed.width < ed.height ? ed.width / 3 * 2 : ed.height / 3 * 2);
    // One more than the larger of the vertical button width and the horizontal button height, e.g.
    // 10 and 12 give 13.
    BUTTON_BEVEL = vd.width < hd.height ? hd.height + 1 : vd.width + 1;
  }

  @Override
  public void update(Graphics g, JComponent c) {
    // Calls paint directly and skips the default rectangular background fill, so only the polygon
    // is filled and the corners outside it stay untouched.
    paint(g, c);
  }

  @Override
  public void paint(Graphics g, JComponent c) {
    Icon icon = mButton.getIcon();

    // One less than the size, so polygon points on the right and bottom edges land on the last
    // pixel column and row instead of outside the component.
    int width = c.getWidth() - 1;
    int height = c.getHeight() - 1;

    // cIGap is the gap between the border of a vertical or horizontal button and its icon
    // eIGap is the gap between the border of an edge button and its icon
    int cIGap = 1, eIGap = 0;
    // b is the button itself
    JComponent b = mButton;

    // this decides which polygon to draw depending on the button position
    switch (mButton.getButtonPosition()) {
      // The icon goes to the bottom for positions 1x, the middle for 2x and the top for 3x; the
      // second digit puts it left, centered or right. The button must have an icon, because its
      // size positions it.
      case 11:
        int[] xPoints3 = {width - CORNER_BUTTON_SIZE, width, width, CORNER_BUTTON_SIZE, 0, 0};
        int[] yPoints3 = {0, 0, CORNER_BUTTON_SIZE, height, height, height - CORNER_BUTTON_SIZE};
        Point iconPos = new Point(eIGap, b.getHeight() - eIGap - icon.getIconHeight());
        paintLayers(g, xPoints3, yPoints3, iconPos);
        break;
      case 12:
        int[] xPoints5 = {0, BUTTON_BEVEL, width - BUTTON_BEVEL, width};
        int[] yPoints5 = {height - BUTTON_BEVEL, height, height, height - BUTTON_BEVEL};
        iconPos = new Point((b.getWidth() - icon.getIconWidth()) / 2, b.getHeight() - cIGap - icon.getIconHeight());
        paintLayers(g, xPoints5, yPoints5, iconPos);
        break;
      case 13:
        int[] xPoints1 = {0, CORNER_BUTTON_SIZE, width, width, width - CORNER_BUTTON_SIZE, 0};
        int[] yPoints1 = {0, 0, height - CORNER_BUTTON_SIZE, height, height, CORNER_BUTTON_SIZE};
        iconPos = new Point(b.getWidth() - eIGap - icon.getIconWidth(), b.getHeight() - eIGap - icon.getIconHeight());
        paintLayers(g, xPoints1, yPoints1, iconPos);
        break;
      case 21:
        int[] xPoints6 = {BUTTON_BEVEL, BUTTON_BEVEL, 0, 0};
        int[] yPoints6 = {0, height, height - BUTTON_BEVEL, BUTTON_BEVEL};
        iconPos = new Point(cIGap, (b.getHeight() - icon.getIconHeight()) / 2);
        paintLayers(g, xPoints6, yPoints6, iconPos);
        break;
      case 23:
        int[] xPoints7 = {width - BUTTON_BEVEL, width, width, width - BUTTON_BEVEL};
        int[] yPoints7 = {0, BUTTON_BEVEL, height - BUTTON_BEVEL, height};
        iconPos = new Point(b.getWidth() - cIGap - icon.getIconWidth(), (b.getHeight() - icon.getIconHeight()) / 2);
        paintLayers(g, xPoints7, yPoints7, iconPos);
        break;
      case 31:
        int[] xPoints = {0, CORNER_BUTTON_SIZE, width, width, width - CORNER_BUTTON_SIZE, 0};
        int[] yPoints = {0, 0, height - CORNER_BUTTON_SIZE, height, height, CORNER_BUTTON_SIZE};
        iconPos = new Point(eIGap, eIGap);
        paintLayers(g, xPoints, yPoints, iconPos);
        break;
      case 32:
        int[] xPoints4 = {0, BUTTON_BEVEL, width - BUTTON_BEVEL, width};
        int[] yPoints4 = {BUTTON_BEVEL, 0, 0, BUTTON_BEVEL};
        iconPos = new Point((b.getWidth() - icon.getIconWidth()) / 2, cIGap);
        paintLayers(g, xPoints4, yPoints4, iconPos);
        break;
      case 33:
        int[] xPoints2 = {width - CORNER_BUTTON_SIZE, width, width, CORNER_BUTTON_SIZE, 0, 0};
        int[] yPoints2 = {0, 0, CORNER_BUTTON_SIZE, height, height, height - CORNER_BUTTON_SIZE};
        iconPos = new Point(b.getWidth() - eIGap - icon.getIconWidth(), eIGap);
        paintLayers(g, xPoints2, yPoints2, iconPos);
        break;
      default:
        // Any other position, including 22, only traces an error and paints nothing.
        T.raceError("WdpGeoMapButtonUI: index " + mButton.getButtonPosition() + "is unknown!!");
    }
  }

  /**
   * paints the background, the border and the icon
   * @param g the <code>Graphics</code> with which to paint into
   * @param xPoints a point set for painting polygons (should have length = xPoints.length)
   * @param yPoints a point set for painting polygons (should have length = yPoints.length)
   * @param iconPos the position to paint the icon
   */
  private void paintLayers(Graphics g, int[] xPoints, int[] yPoints, Point iconPos) {
    // Fill first, outline second and icon last, so the border is drawn over the fill and the icon
    // over both.
    paintBackground(g, xPoints, yPoints);
    paintBorder(g, xPoints, yPoints);
    paintIcon(g, iconPos);
  }

  /**
   * paints the background
   * @param g the <code>Graphics</code> with which to paint into
   * @param xPoints a point set for painting polygons (should have length = xPoints.length)
   * @param yPoints a point set for painting polygons (should have length = yPoints.length)
   */
  private void paintBackground(Graphics g, int[] xPoints, int[] yPoints) {
    // Uses the shorter array length so the polygon never reads past the end of either array.
    int n = xPoints.length < yPoints.length ? xPoints.length : yPoints.length;
    g.setColor(new WdpDynamicColor(mButton, "Ur.GeoMap.navigateButtonsBackground"));
    g.fillPolygon(xPoints, yPoints, n);
  }

  /**
   * paints the border
   * @param g the <code>Graphics</code> with which to paint into
   * @param xPoints a point set for painting polygons (should have length = xPoints.length)
   * @param yPoints a point set for painting polygons (should have length = yPoints.length)
   */
  private void paintBorder(Graphics g, int[] xPoints, int[] yPoints) {
    int n = xPoints.length < yPoints.length ? xPoints.length : yPoints.length;
    g.setColor(new WdpDynamicColor(mButton, "Ur.GeoMap.navigateButtonBorderColor"));
    g.drawPolygon(xPoints, yPoints, n);
  }

  /**
   * paints the icon
   * @param g the <code>Graphics</code> with which to paint into
   * @param iconPos the position to paint the icon
   */
  private void paintIcon(Graphics g, Point iconPos) {
    // With no position, the superclass paints the icon laid out over the whole button bounds.
    if(iconPos!=null){
      mButton.getIcon().paintIcon(mButton, g, iconPos.x, iconPos.y);
    } else {
      super.paintIcon(g,mButton,new Rectangle(0,0,mButton.getWidth(),mButton.getHeight()));
    }
  }
}
