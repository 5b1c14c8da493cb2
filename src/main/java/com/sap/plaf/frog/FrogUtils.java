package com.sap.plaf.frog;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JSplitPane;
import javax.swing.UIManager;

/**
 * Painting helpers of the Frog designs.
 */
public class FrogUtils {

    /** Paints the grip of a split pane divider: a row of dots across the middle of the divider. */
    public static void drawSplitPaneDividerHandle(Graphics g, Component c, int orientation, Rectangle bounds) {
        Color dark = UIManager.getColor("Table.gridColor");
        g.setColor((dark != null) ? dark : Color.gray);
        int count = 5;
        int gap = 3;
        if (orientation == JSplitPane.HORIZONTAL_SPLIT) {
            int x = bounds.width / 2 - 1;
            int y = bounds.height / 2 - (count * gap) / 2;
            for (int i = 0; i < count; i++) {
                g.fillRect(x, y + i * gap, 2, 2);
            }
        } else {
            int x = bounds.width / 2 - (count * gap) / 2;
            int y = bounds.height / 2 - 1;
            for (int i = 0; i < count; i++) {
                g.fillRect(x + i * gap, y, 2, 2);
            }
        }
    }

    /** Paints the frame of a disabled part: a line in the disabled colour. */
    public static void drawDisabledBorder(Graphics g, int x, int y, int w, int h) {
        Color color = UIManager.getColor("Label.disabledForeground");
        g.setColor((color != null) ? color : Color.gray);
        g.drawRect(x, y, w - 1, h - 1);
    }
}
