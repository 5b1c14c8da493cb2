package com.sap.components.controls.toolbarcontainer.util;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;

/**
 * The layout of a vertical toolbar container, STCLayout turned on its side: the first component
 * (the toolbar) at the top, the third (the button) at the bottom and the second (the right toolbar
 * area) above it; each as wide as the container.
 */
public class STCLayoutVertical implements LayoutManager2
{
    public void addLayoutComponent(String name, Component comp)
    {
    }

    public void removeLayoutComponent(Component comp)
    {
    }

    /** 10x10 plus the insets; visible children add their heights, the widest sets the width. */
    public Dimension preferredLayoutSize(Container parent)
    {
        Dimension pref = new Dimension(10, 10);
        Insets inset = parent.getInsets();
        pref.width += inset.left + inset.right;
        pref.height += inset.top + inset.bottom;
        for (Component comp : parent.getComponents())
        {
            if (comp.isVisible())
            {
                Dimension dim = comp.getPreferredSize();
                pref.height += dim.height;
                pref.width = Math.max(pref.width, dim.width);
            }
        }
        return pref;
    }

    public Dimension minimumLayoutSize(Container parent)
    {
        Insets inset = parent.getInsets();
        return new Dimension(inset.left + inset.right, inset.top + inset.bottom);
    }

    public void layoutContainer(Container parent)
    {
        Dimension dim = parent.getSize();
        Component[] comps = parent.getComponents();
        Insets inset = parent.getInsets();
        int x = inset.left;
        dim.width -= inset.left + inset.right;
        int y = dim.height - inset.bottom;
        if (comps.length > 2 && comps[2].isVisible())
        {
            int h = comps[2].getPreferredSize().height;
            y -= h;
            comps[2].setBounds(x, y, dim.width, h);
        }
        if (comps.length > 1 && comps[1].isVisible())
        {
            int h = comps[1].getPreferredSize().height;
            y -= h;
            comps[1].setBounds(x, y, dim.width, h);
        }
        if (comps.length > 0 && comps[0].isVisible())
        {
            comps[0].setBounds(x, inset.top, dim.width, comps[0].getPreferredSize().height);
        }
    }

    public void addLayoutComponent(Component comp, Object constraints)
    {
    }

    public Dimension maximumLayoutSize(Container target)
    {
        return preferredLayoutSize(target);
    }

    public float getLayoutAlignmentX(Container target)
    {
        return 0f;
    }

    public float getLayoutAlignmentY(Container target)
    {
        return 0f;
    }

    public void invalidateLayout(Container target)
    {
    }
}
