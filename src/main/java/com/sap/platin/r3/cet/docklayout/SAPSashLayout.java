/*
 * Lays out a docking container: a SAPSash child positions itself from the container's full size,
 * and every other child fills the area inside the insets, so such children overlap. Size requests
 * skip sashes and take the widest and tallest visible child plus the insets.
 */
package com.sap.platin.r3.cet.docklayout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * The layout of a docking container: its sash lies along the inner edge (where the container's
 * border leaves room for it, see SAPSash.recalcNewLocation), every other child fills the space
 * inside the insets.
 */
public class SAPSashLayout implements LayoutManager {

    private Container mTarget;

    public SAPSashLayout(Container target) {
        mTarget = target;
    }

    /**
     * Names are ignored, because layout reads the children straight from the container.
     */
    public void addLayoutComponent(String name, Component comp) {
    }

    public void removeLayoutComponent(Component comp) {
    }

    public Dimension preferredLayoutSize(Container parent) {
        return layoutSize(parent, true);
    }

    public Dimension minimumLayoutSize(Container parent) {
        return layoutSize(parent, false);
    }

    public void layoutContainer(Container parent) {
        Dimension size = parent.getSize();
        Insets in = parent.getInsets();
        for (int i = 0; i < parent.getComponentCount(); i++) {
            Component c = parent.getComponent(i);
            // The sash receives the whole size, insets included.
            if (c instanceof SAPSash) {
                ((SAPSash)c).recalcNewLocation(size);
            } else {
                // Clamping at 0 stops negative sizes: width 10 with insets 8 and 6 gives 0, not
                // -4.
                c.setBounds(in.left, in.top, Math.max(0, size.width - in.left - in.right),
                            Math.max(0, size.height - in.top - in.bottom));
            }
        }
    }

    private Dimension layoutSize(Container parent, boolean preferred) {
        int w = 0;
        int h = 0;
        for (int i = 0; i < parent.getComponentCount(); i++) {
            Component c = parent.getComponent(i);
            // With only sashes or hidden children, the result is just the insets.
            if (!(c instanceof SAPSash) && c.isVisible()) {
                Dimension d = preferred ? c.getPreferredSize() : c.getMinimumSize();
                w = Math.max(w, d.width);
                h = Math.max(h, d.height);
            }
        }
        Insets in = parent.getInsets();
        return new Dimension(w + in.left + in.right, h + in.top + in.bottom);
    }
}
