package com.sap.platin.base.util.policies;

import java.awt.Component;
import java.awt.ComponentOrientation;
import java.awt.Point;
import java.util.Comparator;

import javax.swing.SwingUtilities;

/**
 * Class DefaultTabComparator orders components for TAB: from top to bottom, at the same
 * height in reading direction (left to right, or right to left), and at the same place in the
 * order of the component tree.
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
        return treeOrder(a, b);
    }

    /**
     * Components at the same place keep the order of the component tree (a container before
     * what it holds), so that the policy finds each of them in the sorted chain.
     */
    private static int treeOrder(Component a, Component b)
    {
        if (SwingUtilities.isDescendingFrom(b, a))
            return -1;
        if (SwingUtilities.isDescendingFrom(a, b))
            return 1;
        for (Component x = a; x != null; x = x.getParent())
            for (Component y = b; y != null; y = y.getParent())
                if (x.getParent() != null && x.getParent() == y.getParent())
                    return x.getParent().getComponentZOrder(x) < x.getParent().getComponentZOrder(y) ? -1 : 1;
        return 0;
    }
}
