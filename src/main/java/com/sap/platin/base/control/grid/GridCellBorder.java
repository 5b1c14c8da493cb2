/*
 * Paints a grid cell's border as up to four one-pixel side lines plus a dotted focus rectangle,
 * and reports insets of the margin plus one pixel for each drawn side. A side is drawn when its
 * grid line or its custom border is visible. Its color is the custom one only when that is visible
 * and not null, otherwise the shared grid line color. Setters only change state; the effect shows
 * at the next getBorderInsets and paintBorder call.
 */
package com.sap.platin.base.control.grid;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Stroke;

import javax.swing.border.AbstractBorder;

/**
 * The border of a grid cell: the grid lines of its sides, custom colored sides, a margin
 * and the focus mark. Sides: 1 = top, 2 = left, 3 = bottom, 4 = right.
 */
public class GridCellBorder extends AbstractBorder
{
    private static final long serialVersionUID = 1L;

    /**
     * Indexed by side 1 to 4; index 0 is unused, which is why these arrays have five slots.
     */
    private final boolean[] mGridLineVisible = new boolean[5];
    private final boolean[] mCustomVisible = new boolean[5];
    private final Color[] mCustomColor = new Color[5];
    private Color mGridLineColor = Color.lightGray;
    private Color mFocusColor = Color.gray;
    private Insets mMargin = new Insets(0, 0, 0, 0);
    private boolean mFocusable = true;
    private boolean mFocused = false;

    public void setGridLineVisible(int side, boolean visible)
    {
        mGridLineVisible[side] = visible;
    }

    public void setGridLineColor(Color color)
    {
        mGridLineColor = color;
    }

    public void setCustomBorder(int side, boolean visible, Color color)
    {
        mCustomVisible[side] = visible;
        mCustomColor[side] = color;
    }

    /**
     * Drops the custom colored sides.
     */
    public void resetCustomBorder()
    {
        for (int i = 0; i < 5; i++)
        {
            mCustomVisible[i] = false;
            mCustomColor[i] = null;
        }
    }

    public void setMargin(int top, int left, int bottom, int right)
    {
        mMargin = new Insets(top, left, bottom, right);
    }

    public Insets getMargin()
    {
        // A copy, so changing the returned Insets leaves the border's margin as it is.
        return (Insets) mMargin.clone();
    }

    public void setFocusable(boolean focusable)
    {
        mFocusable = focusable;
    }

    public void setFocused(boolean focused)
    {
        mFocused = focused;
    }

    public void setFocusColor(Color color)
    {
        mFocusColor = color;
    }

    private boolean drawn(int side)
    {
        return mGridLineVisible[side] || mCustomVisible[side];
    }

    public Insets getBorderInsets(Component c)
    {
        return getBorderInsets(c, new Insets(0, 0, 0, 0));
    }

    public Insets getBorderInsets(Component c, Insets insets)
    {
        // Example: margin 2,3,2,3 with only the top and left sides drawn gives insets 3,4,2,3.
        insets.top = mMargin.top + (drawn(1) ? 1 : 0);
        insets.left = mMargin.left + (drawn(2) ? 1 : 0);
        insets.bottom = mMargin.bottom + (drawn(3) ? 1 : 0);
        insets.right = mMargin.right + (drawn(4) ? 1 : 0);
        return insets;
    }

    private Color colorOf(int side)
    {
        return mCustomVisible[side] && mCustomColor[side] != null ? mCustomColor[side] : mGridLineColor;
    }

    public void paintBorder(Component c, Graphics g, int x, int y, int width, int height)
    {
        Color old = g.getColor();
        if (drawn(1))
        {
            g.setColor(colorOf(1));
            g.drawLine(x, y, x + width - 1, y);
        }
        if (drawn(2))
        {
            g.setColor(colorOf(2));
            g.drawLine(x, y, x, y + height - 1);
        }
        if (drawn(3))
        {
            g.setColor(colorOf(3));
            g.drawLine(x, y + height - 1, x + width - 1, y + height - 1);
        }
        if (drawn(4))
        {
            g.setColor(colorOf(4));
            g.drawLine(x + width - 1, y, x + width - 1, y + height - 1);
        }
        // The dotted mark needs a Stroke, so it is painted only on a Graphics2D, and only when the
        // cell is both focusable and focused.
        if (mFocusable && mFocused && g instanceof Graphics2D)
        {
            Graphics2D g2 = (Graphics2D) g;
            Stroke oldStroke = g2.getStroke();
            g2.setStroke(new BasicStroke(1f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1f, new float[] { 1f, 1f }, 0f));
            g2.setColor(mFocusColor);
            // Covers x+1 to x+width-2, one pixel inside the side lines at x and x+width-1; the 1,1
            // dash draws every other pixel.
            g2.drawRect(x + 1, y + 1, width - 3, height - 3);
            // Restored so later painting with this Graphics is not dotted.
            g2.setStroke(oldStroke);
        }
        g.setColor(old);
    }
}
