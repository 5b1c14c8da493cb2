package com.sap.components.controls.toolbarcontainer.util;

import com.sap.platin.trace.T;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;

/**
 * ensures layout structure: [Inputfields, Caption] [RightTBA] [Other]
 */
public class STCLayout implements LayoutManager2
{
    //
    // Methods implementing the LayoutManager interface
    //
    public void addLayoutComponent(String name, Component comp)
    {
    }

    /**
     * This is a no-op. The layout reads parent.getComponents() on every call and keeps no
     * per-component state.
     */
    public void removeLayoutComponent(Component comp)
    {
    }

    /**
     * Calculates the preferred layout dimensions of this toolbar container.
     * Recomputes preferred layout size due to various factors (e.g Border, CaptionVisibility,
     * RightToolbarAreaVisibility) Called by Swing Layout manager whenever the size is changed.
     */
    public Dimension preferredLayoutSize(Container parent)
    {
        // Starts from a base of 10x10 plus the insets. Visible children add their widths, and the
        // height becomes the tallest of them. Example: insets of 2 on every side and children of
        // 30x20 and 50x24 give a width of 10+4+80=94 and a height of max(14,20,24)=24.
        Dimension pref = new Dimension(10, 10);
        Insets inset = parent.getInsets();
        if(inset != null)
        {
            pref.width += inset.left + inset.right;
            pref.height += inset.top + inset.bottom;
        }
        Component comps[] = parent.getComponents();
        for(int i = 0; i < comps.length; i++)
        {
            Component comp = comps[i];
            if(comp.isVisible())
            {
                Dimension dim = comp.getPreferredSize();
                pref.width += dim.width;
                pref.height = Math.max(pref.height, dim.height);
            }
        }
        return pref;
    }

    public Dimension minimumLayoutSize(Container parent)
    {
        // The minimum is only the insets, so the children may be squeezed to nothing.
        Dimension min = new Dimension();
        Insets inset = parent.getInsets();
        if(inset != null)
        {
            min.width += inset.left + inset.right;
            min.height += inset.top + inset.bottom;
        }
        return min;
    }

    /**
     * Layout of toolbar is as follows: [Inputfields, Caption] [rightTB] [Other]. Inputfields and
     * Caption are right-aligned, neighboured by the rightToolbarArea rightTB. The Other toolbars are
     * left-aligned.
     *
     * @param parent - use container for layout!
     */
    public void layoutContainer(Container parent)
    {
        // ComponentOrientation (input from left or right)
        boolean ltr = parent.getComponentOrientation().isLeftToRight();
        // layout size
        Dimension dim = parent.getSize();
        // components juh!
        Component[] comps = parent.getComponents();
        // RT: x - Position setzen!
        int x = dim.width;
        // RTL: start at the left edge
        if(!ltr)
        {
            // In RTL the cursor moves rightwards from the left inset. In LTR it moves leftwards
            // from the right inset.
            x = 0;
        }
        int y = 0;
        // insets bercksichtigen
        Insets inset = parent.getInsets();
        if(inset != null)
        {
            if(ltr)
            {
                x -= inset.right;
                y = inset.top;
            }
            else
            {
                x += inset.left;
                y = inset.top;
            }
            dim.height -= inset.top + inset.bottom;
        }
        //
        // [rechts außen] LTR: zu beginn einrücken, sonst man RBut / RT und TB auf 0,0.
        //
        if(comps.length > 2 && comps[2].isVisible())
        {
            // comps[2] goes to the trailing edge first, then comps[1] goes next to it. Example
            // (LTR): width 500, no insets, comps[2] 40 wide and comps[1] 100 wide give x=460 and
            // x=360.
            Dimension dimBut = comps[2].getPreferredSize();
            if(ltr)
            {
                x -= dimBut.width;
            }
            // Every child is given the container height reduced by the insets.
            comps[2].setBounds(x, y, dimBut.width, dim.height);
            // rtl: in anschluss an but.width weiterrücken
            if(!ltr)
            {
                x += dimBut.width;
            }
            if(T.race("STC2"))
            {
                T.race("STC2", "SapToolbarContainer.STCLayout.layoutContainer() " + x + "  dimBut: " + dimBut);//$NON-NLS-1$//$NON-NLS-2$
            }
        }
        //
        // [rechts innen] Muß 1. Component sein
        //
        if(comps.length > 1 && comps[1].isVisible())
        {
            // comps[1] continues from the cursor left by comps[2], or from the inset edge if
            // comps[2] is hidden.
            Dimension dimRT = comps[1].getPreferredSize();
            if(ltr)
            {
                x -= dimRT.width;
            }
            comps[1].setBounds(x, y, dimRT.width, dim.height);
            if(!ltr)
            {
                x += dimRT.width;
            }
            if(T.race("STC2"))//$NON-NLS-1$
            {
                T.race("STC2", "SapToolbarContainer.STCLayout.layoutContainer() " + x + "  dimRT : " + dimRT);//$NON-NLS-1$//$NON-NLS-2$
            }
        }
        //
        // [ganz links] : muß ds 0. Component sein.
        //
        if(comps.length > 0 && comps[0].isVisible())
        {
            // comps[0] ignores the cursor and is pinned to the leading edge: the left inset in
            // LTR, or width minus the right inset and its own width in RTL.
            Dimension dimLT = comps[0].getPreferredSize();
            if(!ltr)
            {
                x = dim.width - inset.right - dimLT.width;
            }
            else
            {
                x = inset.left;
            }
            comps[0].setBounds(x, y, dimLT.width, dim.height);
            if(T.race("STC2"))
            {
                T.race("STC2", "SapToolbarContainer.STCLayout.layoutContainer() " + x + "   dimLT : " + comps[0].getPreferredSize());//$NON-NLS-1$//$NON-NLS-2$
            }
        }
        if(T.race("STC2"))
        {
            // The trace compares the computed preferred width with the actual width.
            T.race("STC2", "SapToolbarContainer.STCLayout.layoutContainer() " + preferredLayoutSize(parent).width + "  " + dim.width);//$NON-NLS-1$//$NON-NLS-2$
        }
    }

    //
    // Methods implementing the LayoutManager2 interface
    //
    public void addLayoutComponent(Component comp, Object constraints)
    {
    }

    public Dimension maximumLayoutSize(Container target)
    {
        // The maximum size is always the preferred size.
        return preferredLayoutSize(target);
    }

    public float getLayoutAlignmentX(Container target)
    {
        return (float) 0.0;
    }

    public float getLayoutAlignmentY(Container target)
    {
        return (float) 0.0;
    }

    public void invalidateLayout(Container target)
    {
    }

}
