/*
 * Draws a dotted focus frame around a component that has the keyboard focus, in two border
 * variants: one that reserves one pixel on every side and one that reserves no room. Both variants
 * paint through the static paintBorder2. The colour comes from the defaults key "Ur.focusColor",
 * falling back to the component's foreground and then to black.
 */
package com.sap.plaf.ur;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.border.AbstractBorder;
import javax.swing.plaf.UIResource;

/**
 * The borders of the Ur design.
 */
public class UrBorders {

    /**
     * The focus frame: a dotted rectangle around a focused component, one pixel inside the
     * component's bounds.
     */
    public static class UrFocusBorder extends AbstractBorder implements UIResource {
        private static final long serialVersionUID = 1L;
        private static final Insets INSETS = new Insets(1, 1, 1, 1);

        public UrFocusBorder() {
        }

        public void paintBorder(Component c, Graphics g, int x, int y, int w, int h) {
            paintBorder2(c, g, x, y, w, h);
        }

        /** Paints the focus frame when the component has the focus. */
        public static void paintBorder2(Component c, Graphics g, int x, int y, int w, int h) {
            // Nothing is drawn for a null or unfocused component or an empty area, so the border
            // costs no painting while the focus is elsewhere.
            if (c == null || !c.hasFocus() || w <= 0 || h <= 0) {
                return;
            }
            Color color = UIManager.getColor("Ur.focusColor");
            g.setColor((color != null) ? color : (c.getForeground() != null ? c.getForeground() : Color.black));
            // Dots go on every second pixel along the top and bottom edges: x=0, w=5 gives dots at
            // 0, 2 and 4. A line from a point to itself sets one pixel.
            for (int i = x; i < x + w; i += 2) {
                g.drawLine(i, y, i, y);
                g.drawLine(i, y + h - 1, i, y + h - 1);
            }
            // The side edges use the same step, so the corner pixels are set by both loops.
            for (int j = y; j < y + h; j += 2) {
                g.drawLine(x, j, x, j);
                g.drawLine(x + w - 1, j, x + w - 1, j);
            }
        }

        public Insets getBorderInsets(Component c) {
            // The shared constant is cloned so that a caller changing the returned insets leaves
            // every other border unchanged.
            return (Insets) INSETS.clone();
        }

        public Insets getBorderInsets(Component c, Insets insets) {
            // The caller's object is filled in place, so no new Insets is allocated.
            insets.set(INSETS.top, INSETS.left, INSETS.bottom, INSETS.right);
            return insets;
        }
    }

    /** The focus frame that takes no room of its own. */
    public static class UrFocusWithoutInsetsBorder extends UrFocusBorder {
        private static final long serialVersionUID = 1L;

        public static void paintBorder2(JComponent c, Graphics g, int x, int y, int w, int h) {
            UrFocusBorder.paintBorder2(c, g, x, y, w, h);
        }

        /**
         * With zero insets the frame is drawn over the component's outer pixels instead of taking
         * room of its own.
         */
        public Insets getBorderInsets(Component c) {
            return new Insets(0, 0, 0, 0);
        }

        public Insets getBorderInsets(Component c, Insets insets) {
            insets.set(0, 0, 0, 0);
            return insets;
        }
    }
}
