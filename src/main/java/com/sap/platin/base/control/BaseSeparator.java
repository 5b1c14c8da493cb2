package com.sap.platin.base.control;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.UIManager;

/**
 * Class BaseSeparator is a horizontal line that separates groups of components; its
 * thickness is the height it takes, the line runs in its middle.
 */
public class BaseSeparator extends JComponent
{
    private static final long serialVersionUID = 1L;

    private int mThickness = 2;
    private double mGapPercentage = 0;

    public BaseSeparator()
    {
        setOpaque(false);
    }

    public void setThickness(int thickness)
    {
        mThickness = thickness;
        revalidate();
        repaint();
    }

    /**
     * Sets the free room left and right of the line, as a share of the width (0.1 = 10 %).
     */
    public void setGapPercentage(double gap)
    {
        mGapPercentage = gap;
        repaint();
    }

    public int getThickness()
    {
        return mThickness;
    }

    public Dimension getPreferredSize()
    {
        return new Dimension(1, mThickness);
    }

    public Dimension getMinimumSize()
    {
        return getPreferredSize();
    }

    public Dimension getMaximumSize()
    {
        return new Dimension(Integer.MAX_VALUE, mThickness);
    }

    protected void paintComponent(Graphics g)
    {
        Color c = UIManager.getColor("Separator.foreground");
        g.setColor(c != null ? c : getForeground());
        int y = getHeight() / 2;
        int gap = (int) (getWidth() * mGapPercentage);
        g.drawLine(gap, y, getWidth() - gap, y);
    }
}
