package com.sap.platin.base.util.policies;

import java.awt.Component;
import java.awt.ComponentOrientation;
import java.awt.Point;
import java.util.Comparator;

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
        if (c.isShowing())
            return c.getLocationOnScreen();
        // not on the screen: the position within the topmost parent
        Point p = new Point(0, 0);
        for (Component x = c; x != null && !(x instanceof java.awt.Window); x = x.getParent())
            p.translate(x.getX(), x.getY());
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
