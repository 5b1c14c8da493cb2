package com.sap.platin.base.plaf.frog;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.UIManager;
import javax.swing.border.AbstractBorder;

/**
 * Class DesignBorders holds the borders of the design.
 */
public class DesignBorders
{
    /**
     * The border of the containers of the preferences window: a line with some room inside.
     */
    public static class PreferenceContainerBorder extends AbstractBorder
    {
        private static final long serialVersionUID = 1L;

        private static final int GAP = 5;

        public Insets getBorderInsets(Component c)
        {
            return new Insets(GAP + 1, GAP + 1, GAP + 1, GAP + 1);
        }

        public Insets getBorderInsets(Component c, Insets insets)
        {
            insets.top = insets.left = insets.bottom = insets.right = GAP + 1;
            return insets;
        }

        public void paintBorder(Component c, Graphics g, int x, int y, int width, int height)
        {
            Color color = UIManager.getColor("Separator.foreground");
            g.setColor(color != null ? color : Color.gray);
            g.drawRect(x, y, width - 1, height - 1);
        }
    }
}
