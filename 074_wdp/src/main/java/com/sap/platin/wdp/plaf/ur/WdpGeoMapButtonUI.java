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
 * The plaf.ur delegate class for the geo map buttons.
 *
 */
public class WdpGeoMapButtonUI extends WdpJButtonUI {
    /**
     * The component this delegate was installed on; the paint helpers draw with it rather than
     * with the paint argument.
     */
    private WdpGeoMapButton mButton;

    public static final String _PerforceId =
        "$Id: //javagui/730_REL/src/java_wdp/com/sap/platin/wdp/plaf/ur/WdpGeoMapButtonUI.java#1 $";

    /**
     * Derived in installUI from the static button sizes; paint reads both, so they stay 0 until
     * installUI has run.
     */
    private int CORNER_BUTTON_SIZE;
    private int BUTTON_BEVEL;


    /**
     * Creates an instance of the UI-delegate.
     *
     * @param c the control to which the UI should be set
     */
    public static ComponentUI createUI(JComponent c) {
        // Each component gets its own instance because installUI stores the component and the
        // derived sizes in fields.
        return new WdpGeoMapButtonUI();
    }

    /**
     * Install UI delegate. Set default properties.
     *
     * @param c the control to which the UI should be set
     */
    @Override
    public void installUI(JComponent c) {
        super.installUI(c);

        // Installing this delegate on anything other than a WdpGeoMapButton throws
        // ClassCastException here.
        mButton = (WdpGeoMapButton) c;


        // The corner cut is two thirds of the edge button's smaller side, e.g. 30x24 gives 24 / 3
        // * 2 = 16. It divides before multiplying, so 25 also gives 16. The bevel is one more than
        // the larger of vertical width and horizontal height, e.g. 10 and 12 give 13.
        Dimension ed = WdpGeoMapButton.getEdgeButtonSize(null);
        Dimension vd = WdpGeoMapButton.getVerticalButtonSize(null);
        Dimension hd = WdpGeoMapButton.getHorizontalButtonSize(null);

        // Determine the size for the cornerButtons
        // INACC: thins is not in the right way, can be better for errorcase,
        // if the minimum height or with is 0.

        CORNER_BUTTON_SIZE = (ed.width < ed.height) ? ed.width / 3 * 2 : ed.height / 3 * 2;

        // Determine the size for the bevel on the edgeButtons
        BUTTON_BEVEL = (vd.width < hd.height) ? hd.height + 1 : vd.width + 1;
    }

    /**
     * Paints the component.
     *
     * @param      g   the graphics context.
     * @param      c   the component.
     * @see               #paint
     * @see         ComponentUI
     */
    @Override
    public void update(Graphics g, JComponent c) {
        // Calls paint directly so no full-rectangle background is filled; only the polygon area is
        // painted.
        paint(g, c);
    }    

    /**
     * Paints the button.
     *
     * @param g  the graphics context
     * @param c  the component to be painted
     */
    @Override
    public void paint(Graphics g, JComponent c) {
        // Every known position reads the icon's size, so the button must have an icon set.
        Icon icon = mButton.getIcon();
        // One less than the size, so outline points at width and height fall on the last pixel row
        // and column.
        int width = c.getWidth() - 1;
        int height = c.getHeight() - 1;
        // Edge buttons keep a 1 pixel gap to the border; corner buttons use eIGap and sit flush.
        int cIGap = 1;          // Normal gap between icons and component borders
        int eIGap = 0;

        JComponent b = mButton;
        Point iconPos;
        // Position codes: tens digit 1 = bottom, 2 = middle, 3 = top row;
        // units digit 1 = left, 2 = centre, 3 = right column.
        switch (mButton.getButtonPosition()) {
            // Corner buttons are a diagonal band with two opposite corners cut by
            // CORNER_BUTTON_SIZE. 11 and 33 share one band, 13 and 31 the mirrored one; only the
            // icon corner differs.
            case 11: {
                int[] xPoints = {width - CORNER_BUTTON_SIZE, width, width, CORNER_BUTTON_SIZE, 0, 0};
                int[] yPoints = {0, 0, CORNER_BUTTON_SIZE, height, height, (height - CORNER_BUTTON_SIZE)};
                // Placed from the real height, not height, so the icon's bottom touches the
                // component edge.
                iconPos = new Point(eIGap, b.getHeight() - eIGap - icon.getIconHeight());
                paintLayers(g, xPoints, yPoints, iconPos);
                break;
            }

            case 13: {
                int[] xPoints = {0, CORNER_BUTTON_SIZE, width, width, width - CORNER_BUTTON_SIZE, 0};
                int[] yPoints = {0, 0, height - CORNER_BUTTON_SIZE, height, height, CORNER_BUTTON_SIZE};
                iconPos = new Point(b.getWidth() - eIGap - icon.getIconWidth(),
                        b.getHeight() - eIGap - icon.getIconHeight());
                paintLayers(g, xPoints, yPoints, iconPos);
                break;
            }

            case 12: {
                // A trapezoid along the bottom edge, narrowed by BUTTON_BEVEL at both ends.
                int[] xPoints = {0, BUTTON_BEVEL, width - BUTTON_BEVEL, width};
                int[] yPoints = {height - BUTTON_BEVEL, height, height, height - BUTTON_BEVEL};
                iconPos = new Point((b.getWidth() - icon.getIconWidth()) / 2,
                        b.getHeight() - cIGap - icon.getIconHeight());
                paintLayers(g, xPoints, yPoints, iconPos);
                break;
            }

            case 33: {
                int[] xPoints = {width - CORNER_BUTTON_SIZE, width, width, CORNER_BUTTON_SIZE, 0, 0};
                int[] yPoints = {0, 0, CORNER_BUTTON_SIZE, height, height, (height - CORNER_BUTTON_SIZE)};
                iconPos = new Point(b.getWidth() - eIGap - icon.getIconWidth(), eIGap);
                paintLayers(g, xPoints, yPoints, iconPos);
                break;
            }

            case 31: {
                int[] xPoints = {0, CORNER_BUTTON_SIZE, width, width, width - CORNER_BUTTON_SIZE, 0};
                int[] yPoints = {0, 0, height - CORNER_BUTTON_SIZE, height, height, CORNER_BUTTON_SIZE};
                iconPos = new Point(eIGap, eIGap);
                paintLayers(g, xPoints, yPoints, iconPos);
                break;
            }

            case 32: {
                int[] xPoints = {0, BUTTON_BEVEL, width - BUTTON_BEVEL, width};
                int[] yPoints = {BUTTON_BEVEL, 0, 0, BUTTON_BEVEL};
                iconPos = new Point((b.getWidth() - icon.getIconWidth()) / 2, cIGap);
                paintLayers(g, xPoints, yPoints, iconPos);
                break;
            }

            case 23: {
                int[] xPoints = {width - BUTTON_BEVEL, width, width, width - BUTTON_BEVEL};
                int[] yPoints = {0, BUTTON_BEVEL, height - BUTTON_BEVEL, height};
                iconPos = new Point(b.getWidth() - cIGap - icon.getIconWidth(),
                        (b.getHeight() - icon.getIconHeight()) / 2);
                paintLayers(g, xPoints, yPoints, iconPos);

                break;
            }

            case 21: {
                // A trapezoid whose full-height side is at x = BUTTON_BEVEL and whose bevelled
                // side lies on the left edge.
                int[] xPoints = {BUTTON_BEVEL, BUTTON_BEVEL, 0, 0};
                int[] yPoints = {0, height, height - BUTTON_BEVEL, BUTTON_BEVEL};
                iconPos = new Point(cIGap, (b.getHeight() - icon.getIconHeight()) / 2);
                paintLayers(g, xPoints, yPoints, iconPos);
                break;
            }

            default: {
                // Unknown positions are only traced; nothing is painted.
                T.raceError("WdpGeoMapButtonUI: index " + mButton.getButtonPosition() + "is unknown!!");
            }
        }
    }

    /**
     * paints the background, the border and the Icon of the button.
     *
     * @param  g the Graphics to be painted on
     * @param  xPoints the x coordinates of the points of the Polygon to be drawn
     * @param  yPoints the y coordinates of the points of the Polygon to be drawn
     * @param  iconPos the point where the Icon should be painted
     */
    private void paintLayers(Graphics g, int[] xPoints, int[] yPoints, Point iconPos) {
         // Order matters: the fill first, then the outline over its edge, then the icon on top.
         paintBackground(g, xPoints, yPoints);
         paintBorder(g, xPoints, yPoints);
         paintIcon(g, iconPos);
     }

    /**
     * Paints the buttons background. The background color is an dynamic Color so
     * it is retrieved using a method of WdpDynamicColor.
     *
     * @param  g the Graphics to be painted on
     * @param  xPoints the x coordinates of the points of the Polygon to be drawn
     * @param  yPoints the y coordinates of the points of the Polygon to be drawn
     */
    private void paintBackground(Graphics g, int[] xPoints, int[] yPoints) {

        // Uses the shorter array length, so fillPolygon never reads past either array.
        int n =  (xPoints.length < yPoints.length)
                    ? xPoints.length
                    : yPoints.length;

        g.setColor(new WdpDynamicColor(mButton, "Ur.GeoMap.navigateButtonsBackground"));
        g.fillPolygon(xPoints ,  yPoints, n);
    }

    /**
     * paints the border of the button. The border color is an dynamic Color so
     * it is retrieved using a method of WdpDynamicColor.
     *
     * @param  g the Graphics to be painted on
     * @param  xPoints the x coordinates of the points of the Polygon to be drawn
     * @param  yPoints the y coordinates of the points of the Polygon to be drawn
     */
    private void paintBorder(Graphics g, int[] xPoints, int[] yPoints) {

        int n =  (xPoints.length < yPoints.length)
                    ? xPoints.length
                    : yPoints.length;

        g.setColor(new WdpDynamicColor(mButton, "Ur.GeoMap.navigateButtonBorderColor"));
        g.drawPolygon(xPoints ,  yPoints, n);
    }

    /**
     * handles with which info to paint the Icon of the Button.
     *
     * @param  g the Graphics to be painted on
     * @param  iconPos the Point where to paint the Icon
     */
   private void paintIcon(Graphics g, Point iconPos) {        
        // A null position falls back to the superclass icon layout over the full button bounds.
        if(iconPos != null) {
            mButton.getIcon().paintIcon(mButton, g, iconPos.x, iconPos.y);
        }
        else {
            super.paintIcon(g, mButton, new Rectangle(0, 0, mButton.getWidth(),
                            mButton.getHeight()));
        }
    }

}
