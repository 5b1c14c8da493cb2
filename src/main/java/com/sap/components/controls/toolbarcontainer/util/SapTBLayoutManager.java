/*
 * Lays out toolbar children in one horizontal row, measuring each child through the component
 * SapToolbarContainer.getTBComp returns for it. Each visible child is placed at its preferred
 * width next to the previous one and stretched to the usable height. Its inner component gets
 * bounds at offset zero, except that separators are centred at their preferred height. A gap
 * follows each child and drops to zero between two adjacent radio buttons of the same group. In
 * right-to-left orientation the children are walked from last to first, so the last child lands at
 * the left edge.
 */
package com.sap.components.controls.toolbarcontainer.util;

import com.sap.components.controls.toolbarcontainer.SapTBRadioButton;
import com.sap.components.controls.toolbarcontainer.SapTBRadioButtonAbapI;
import com.sap.components.controls.toolbarcontainer.SapTBSeparator;
import com.sap.components.controls.toolbarcontainer.SapToolbarContainer;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;

public class SapTBLayoutManager implements LayoutManager2
{
    //
    // add hgap
    //
    private int mHgap = 2;

    /**
     * Methods implementing the LayoutManager interface
     */
    public void addLayoutComponent(String name, Component comp)
    {
    }

    public void removeLayoutComponent(Component comp)
    {
    }

    /**
     * Width is the insets plus each visible child's preferred width and gap, and a gap is counted
     * after the last child too. Example: visible widths 20, 30 and 25 with no insets, where the
     * second and third are radio buttons of one group, give 20+2 + 30+0 + 25+2 = 79. Height is the
     * larger of the vertical insets and the tallest inner component.
     */
    public Dimension preferredLayoutSize(Container parent)
    {
        int width = 0;
        int height = 0;
        Insets inset = parent.getInsets();
        if(inset != null)
        {
            width += inset.left + inset.right;
            height += inset.top + inset.bottom;
        }
        Component comps[] = parent.getComponents();
        for(int i = 0; i < comps.length; i++)
        {
            Component com1 = comps[i];
            if(com1.isVisible())
            {
                Component compInt = SapToolbarContainer.getTBComp(com1);
                Dimension prefComp = compInt.getPreferredSize();
                width += prefComp.width + getHGap(comps, i, true);
                height = Math.max(prefComp.height, height);
            }
        }
        return new Dimension(width, height);
    }

    /**
     * Same sums as preferredLayoutSize, but taken from minimum sizes.
     */
    public Dimension minimumLayoutSize(Container parent)
    {
        int width = 0;
        int height = 0;
        Insets inset = parent.getInsets();
        if(inset != null)
        {
            width += inset.left + inset.right;
            height += inset.top + inset.bottom;
        }
        Component comps[] = parent.getComponents();
        for(int i = 0; i < comps.length; i++)
        {
            Component com1 = comps[i];
            if(com1.isVisible())
            {
                Component compInt = SapToolbarContainer.getTBComp(com1);
                Dimension prefComp = compInt.getMinimumSize();
                width += prefComp.width + getHGap(comps, i, true);
                height = Math.max(prefComp.height, height);
            }
        }
        return new Dimension(width, height);
    }

    public void layoutContainer(Container parent)
    {
        // BIDI
        boolean ltr = parent.getComponentOrientation().isLeftToRight();
        // The usable height is the bounds minus the insets. Every wrapper is stretched to this
        // height.
        int height = parent.getBounds().height;
        int x = 0;
        int y = 0;
        // insets
        Insets inset = parent.getInsets();
        if(inset != null)
        {
            x = inset.left;
            y = inset.top;
            height -= inset.top + inset.bottom;
        }
        Component comps[] = parent.getComponents();
        for(int i = 0; i < comps.length; i++)
        {
            // idx in bidi
            int idx = ltr ? i : comps.length - i - 1;
            // With three children in right-to-left order, i = 0, 1, 2 maps to idx 2, 1, 0. getHGap
            // then looks at idx-1, the child placed next.
            Component com1 = comps[idx];
            if(com1.isVisible())
            {
                Component compInt = SapToolbarContainer.getTBComp(com1);
                // A child without an inner component takes no space, and x does not advance.
                if(compInt != null)
                {
                    Dimension prefComp = compInt.getPreferredSize();
                    // center separators vertically
                    int yInt = 0;
                    int hInt = height;
                    // Example: a usable height of 30 and a separator preferred height of 10 give
                    // yInt 10 and hInt 10. Every other inner component gets yInt 0 and the full
                    // height.
                    if((compInt instanceof SapTBSeparator) && (height > prefComp.height))
                    {
                        yInt = (height - prefComp.height) / 2;
                        hInt = prefComp.height;
                    }
                    // The child itself always gets the full usable height, whatever its preferred
                    // height.
                    prefComp.height = height;
                    // jetzt setzen
                    com1.setBounds(x, y, prefComp.width, prefComp.height);
                    compInt.setBounds(0, yInt, prefComp.width, hInt);
                    // wieder bidi
                    x += prefComp.width + getHGap(comps, idx, ltr);
                }
            }
        }
    }

    /**
     * Methods implementing the LayoutManager2 interface
     */
    public void addLayoutComponent(Component comp, Object constraints)
    {
    }

    /**
     * Reports no room beyond the preferred size.
     */
    public Dimension maximumLayoutSize(Container target)
    {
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

    //
    // ermittle hgap
    //
    private int getHGap(Component[] comps, int i, boolean ltr)
    {
        // Returns mHgap unless comps[i] and its neighbour in the direction given by ltr are both
        // SapTBRadioButtonAbapI with equal, non-null group IDs; then it returns 0. The neighbour's
        // visibility is not checked. The child at the end has no neighbour and keeps the default
        // gap.
        int gap = mHgap;
        Component compInt = SapToolbarContainer.getTBComp(comps[i]);
        int nextIdx = i + (ltr ? 1 : -1);
        if((i >= 0) && (i < comps.length) && (nextIdx >= 0) && (nextIdx < comps.length))
        {
            if(compInt instanceof SapTBRadioButtonAbapI)
            {
                SapTBRadioButtonAbapI but = (SapTBRadioButtonAbapI) compInt;
                if(but.getGroupId() != null)
                {
                    Component compIntNext = SapToolbarContainer.getTBComp(comps[nextIdx]);
                    // todo liste von gruppen machen!
                    if(compIntNext instanceof SapTBRadioButtonAbapI)
                    {
                        if(but.getGroupId().equals(((SapTBRadioButton) compIntNext).getGroupId()))
                        {
                            gap = 0;
                        }

                    }
                }

            }

        }
        return gap;
    }

}
