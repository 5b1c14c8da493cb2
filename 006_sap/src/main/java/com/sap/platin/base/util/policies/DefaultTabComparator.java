package com.sap.platin.base.util.policies;

import java.awt.Component;
import java.awt.ComponentOrientation;
import java.awt.Point;
import java.util.Comparator;

import javax.swing.SwingUtilities;

/**
 * Class DefaultTabComparator orders components for TAB: from top to bottom, and at the same
 * height in reading direction (left to right, or right to left).
 */
public class DefaultTabComparator implements Comparator<Component>
{
    private boolean mLeftToRight = true;

    public void setComponentOrientation(ComponentOrientation orientation)
    {
        mLeftToRight = orientation == null || orientation.isLeftToRight();
    }

    private static Point location(Component c)
    {
        Point p = new Point(0, 0);
        if (c.isShowing())
            p = c.getLocationOnScreen();
        else if (c.getParent() != null)
            p = SwingUtilities.convertPoint(c.getParent(), c.getLocation(), null);
        return p;
    }

    public int compare(Component a, Component b)
    {
        if (a == b)
            return 0;
        Point pa = location(a);
        Point pb = location(b);
        if (pa.y != pb.y)
            return pa.y < pb.y ? -1 : 1;
        if (pa.x != pb.x)
            return (pa.x < pb.x) == mLeftToRight ? -1 : 1;
        return 0;
    }
}
