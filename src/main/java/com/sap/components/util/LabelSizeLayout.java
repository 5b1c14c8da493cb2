package com.sap.components.util;

import com.sap.platin.base.util.GuiMetric;
import com.sap.platin.base.util.GuiMetricI;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;

/**
 * Layout label - field (text or combo) with fixed label size.
 */
public class LabelSizeLayout implements LayoutManager2 {
    /** Default horizontal gap. */
    private static int mHgapDefault = 5;
    /** Left label. */
    private Component mFirstItem;
    /** Right (last) item. */
    private Component mLastItem;
    /** Center component. */
    private Component mCenter;
    /** Horizontal gap. */
    private int mHgap;
    /** Label width (0 = no need to set). */
    private int mLabelSize; 
    /**
     * Constraint keys. addLayoutComponent matches them with equals, but getChild compares by
     * identity and is only called with these constants.
     */
    public static final String LAST = "Last";
    public static final String FIRST = "First";
    public static final String CENTER = "Center";
    
    /**
     * Default constructor. 
     */
    public LabelSizeLayout() {
        // A label size of 0 means the left item keeps its own width instead of a fixed character
        // width.
        this(0, mHgapDefault);        
    }
    
    /**
     * Constructor  
     * @param labelSize define label layout size. 
     */
    public LabelSizeLayout(int labelSize) {
        this(labelSize, mHgapDefault);
    }
  
    /**
     * Constructor
     * @param labelSize label layout size in characters
     * @param hgap horizontal gap
     */
    public LabelSizeLayout(int labelSize, int hgap) {
        mHgap = hgap;
        // labelSize counts characters; getCharacterwidthWidth turns it into pixels using the
        // global cell width.
        mLabelSize = labelSize;
    }
  
    
    /**
     * Takes effect at the next size query or layout; nothing here revalidates the container.
     */
    public void setLabelLayoutSize(int labelSize) {
        mLabelSize = labelSize;
    }
    
    public int getLabelLayoutSize() {
        return mLabelSize;
    }
    /**
     * Adds the specified component to the layout, using the specified
     * constraint object. The constraint must be one of:
     * <code>FIRST</code>, <code>LAST</code>, <code>CENTER</code> or null.
     * <p>
     * Most applications do not call this method directly. This method is
     * called when a component is added to a container using the
     * <code>Container.add</code> method with the same argument types.
     * @param     comp         The component to be added.
     * @param     constraints   an object that specifies how and where
     *                          the component is added to the layout.
     * @see       java.awt.Container#add(java.awt.Component, java.lang.Object)
     * @see       java.awt.Component#getName
     * @exception   IllegalArgumentException if the constraint object is not
     *                          a string, or if it not one of the
     *                          specified constraints.
     */
    @Override
    public void addLayoutComponent(Component comp, Object constraints) {
        synchronized (comp.getTreeLock()) {
            if ((constraints == null) || (constraints instanceof String)) {
                // A null constraint passes through as a null String and is treated as CENTER
                // there.
                addLayoutComponent((String) constraints, comp);
            } else {
                throw new IllegalArgumentException(
                    "cannot add to layout: constraint must be a string (or null)");
            }

        }
    }

    public static int getHgapDefault() {
        return mHgapDefault;
    }
    /**
     * Adds the specified component to the layout, using the specified
     * constraint object.
     * @param     name the constraint of the component
     * @param     comp  the component to be added
     */
    @Override
    @Deprecated
    public void addLayoutComponent(String name, Component comp) {
        synchronized (comp.getTreeLock()) {
            // Special case:  treat null the same as CENTER.
            if (name == null) {
                name = CENTER;
            }

            // Adding again under the same key replaces the earlier component in that slot, which
            // then is no longer placed by this layout.
            if (CENTER.equals(name)) {
                mCenter = comp;
            } else if (FIRST.equals(name)) {
                mFirstItem = comp;
            } else if (LAST.equals(name)) {
                mLastItem = comp;
            } else {
                throw new IllegalArgumentException(
                    "cannot add to layout: unknown constraint: " +
                    name);
            }
        }
    }

    /**
     * Removes the specified component from this layout.
     * @param     comp   the component to remove
     * @see       java.awt.Container#removeAll
     */
    @Override
    public void removeLayoutComponent(Component comp) {
        synchronized (comp.getTreeLock()) {
            // Only the first slot holding comp is cleared.
            if (comp == mCenter) {
                mCenter = null;
            } else if (comp == mFirstItem) {
                mFirstItem = null;
            } else if (comp == mLastItem) {
                mLastItem = null;
            }
        }
    }

    /**
     * Returns the preferred dimensions for this layout given the components
     * in the specified target container.
     * @param target the component which needs to be laid out
     * @return the preferred dimensions to lay out the
     * subcomponents of the specified container
     * @see Container
     * @see #minimumLayoutSize
     * @see java.awt.Container#getPreferredSize
     */
    @Override
    public Dimension preferredLayoutSize(Container target) {
        // Width is right item + gap + left item + gap + center + insets; height is the tallest
        // child plus insets. Example: right 80, label 10 chars at 7 px = 70, gap 5, center 100,
        // insets 2 per side gives 80+5+70+5+100+4 = 264.
        Dimension dim = null;
        synchronized (target.getTreeLock()) {
            dim = new Dimension(0, 0);
            boolean ltr = target.getComponentOrientation().isLeftToRight();
            Component c = null;

            // getChild swaps FIRST and LAST for right-to-left, so this is always the item at the
            // right edge and the fixed label width goes to the item at the left edge.
            if ((c = getChild(LAST, ltr)) != null) {
                Dimension d = c.getPreferredSize();

                // A side item of zero width adds no gap.
                if (d.width > 0) {
                    dim.width += (d.width + mHgap);
                }

                dim.height = Math.max(d.height, dim.height);
            }

            if ((c = getChild(FIRST, ltr)) != null) {
                    Dimension d = c.getPreferredSize();
                    // The fixed width replaces the preferred width outright; the height still
                    // comes from the component.
                    if (mLabelSize > 0) {
                        // Calculate label width                        
                        d.width = getCharacterwidthWidth(c);
                    }
                    if (d.width > 0) {
                        dim.width += (d.width + mHgap);
                    }
    
                    dim.height = Math.max(d.height, dim.height);
            }

            if ((c = getChild(CENTER, ltr)) != null) {
                Dimension d = c.getPreferredSize();
                dim.width += d.width;
                dim.height = Math.max(d.height, dim.height);
            }

            Insets insets = target.getInsets();
            dim.width  += insets.left + insets.right;
            dim.height += insets.top + insets.bottom;
        }

        return dim;
    }

    /**
     * Returns the minimum dimensions needed to lay out the components
     * contained in the specified target container.
     * @param target the component which needs to be laid out
     * @return the minimum dimensions to lay out the
     * subcomponents of the specified container
     * @see #preferredLayoutSize
     * @see java.awt.Container
     * @see java.awt.Container#doLayout
     */
    @Override
    public Dimension minimumLayoutSize(Container target) {
        // Mirrors preferredLayoutSize with minimum sizes, so the left item's minimum is also the
        // fixed label width.
        Dimension dim = null;
        synchronized (target.getTreeLock()) {
            dim = new Dimension(0, 0);
            boolean ltr = target.getComponentOrientation().isLeftToRight();
            Component c = null;

            if ((c = getChild(LAST, ltr)) != null) {
                Dimension d = c.getMinimumSize();

                if (d.width > 0) {
                    dim.width += (d.width + mHgap);
                }

                dim.height = Math.max(d.height, dim.height);
            }

            if ((c = getChild(FIRST, ltr)) != null) {
                Dimension d = c.getMinimumSize();
                if (mLabelSize > 0) {
                    d.width = getCharacterwidthWidth(c);   
                }
                if (d.width > 0) {
                    dim.width += (d.width + mHgap);
                }

                dim.height = Math.max(d.height, dim.height);
            }

            if ((c = getChild(CENTER, ltr)) != null) {
                Dimension d = c.getMinimumSize();
                dim.width += d.width;
                dim.height = Math.max(d.height, dim.height);
            }

            Insets insets = target.getInsets();
            dim.width  += insets.left + insets.right;
            dim.height += insets.top + insets.bottom;
        }

        return dim;
    }

    /**
     * Returns the maximum dimensions for this layout given the components
     * in the specified target container.
     * @param target the component which needs to be laid out
     * @see Container
     */
    @Override
    public Dimension maximumLayoutSize(Container target) {
        // No upper bound.
        return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
    }


    /**
     * Lays out the container argument using this layout.
     * This method actually reshapes the components in the specified
     * target container in order to satisfy the constraints of this
     * layout.
     * @param target the component which needs to be laid out
     * @see       Container
     * @see       java.awt.Container#doLayout
     */
    @Override
    public void layoutContainer(Container target) {
        synchronized (target.getTreeLock()) {
            Insets insets = target.getInsets();
            int top = insets.top;
            int bottom = target.getHeight() - insets.bottom;
            int left = insets.left;
            int right = target.getWidth() - insets.right;
            int compHeight = bottom - top;
            boolean ltr = target.getComponentOrientation().isLeftToRight();
            Component c = null;

            if ((c = getChild(LAST, ltr)) != null) {
                // Gives the component its final height before its preferred width is read.
                c.setSize(c.getWidth(), compHeight);

                Dimension d = c.getPreferredSize();
                // The right item always gets its preferred width, anchored to the right edge.
                c.setBounds(right - d.width, top, d.width, compHeight);

                if (d.width > 0) {
                    right -= d.width + mHgap;
                }
            }

            if ((c = getChild(FIRST, ltr)) != null) {
                // Without a label size this width only feeds setSize; the placed width below comes
                // from the preferred size.
                int width = c.getWidth();
                if (mLabelSize > 0) {
                    // Calculate label width                        
                    width = getCharacterwidthWidth(c);
                }
                c.setSize(width, compHeight);

                Dimension d = c.getPreferredSize();
                // With a label size the computed width wins. With equal label size, gap and left
                // inset, the center items of several layouts then start at the same x.
                if (mLabelSize > 0) {
                    d.width = width;
                }

                c.setBounds(left, top, d.width, compHeight);

                if (d.width > 0) {
                    left += d.width + mHgap;
                }
            }
            if ((c = getChild(CENTER, ltr)) != null) {
                // The center takes whatever width is left between the two side items; it is not
                // clamped at zero.
                c.setBounds(left, top, right - left, compHeight);
            }
        }
    }
    
    /**
     * @param c Component (real item).
     * @return Width of the label's width in pixels
     */
    private int getCharacterwidthWidth(Component c) {
        // Get character Width from the GuiMetric class
        GuiMetricI m = GuiMetric.getGlobalMetric();
        // The component is not consulted; the width depends only on mLabelSize and the global
        // metric, e.g. 10 chars × 7 px = 70 px.
        int cw = m.getCellWidth(GuiMetric.DYNPRO);
        return mLabelSize * cw;
       
    }

    @Override
    public float getLayoutAlignmentX(Container target) {
        // Centered on both axes for parents that ask.
        return 0.5f;
    }

    @Override
    public float getLayoutAlignmentY(Container target) {
        return 0.5f;
    }

    /**
     * Nothing is cached, so there is nothing to discard.
     */
    @Override
    public void invalidateLayout(Container target) {
        // do nothing
    }

    /**
     * Returns the constraints for the specified component in this
     * layout. Components that have not yet been added
     * to the layout have no constraints.
     * @param  comp the component to be queried
     * @return the constraint for the specified component, or null
     */
    public String getConstraint(Component comp) {
      // Null for a null component and for one that sits in no slot.
      if (comp == null) {
          return null;
      }
      if (comp == mCenter) {
          return CENTER;
      }
      if (comp == mFirstItem) {
          return FIRST;
      }
      if (comp == mLastItem) {
          return LAST;
      }
      return null;
    }

    
    private Component getChild(String key, boolean ltr) {
        Component result = null;

        if (key == FIRST) {
            result = ltr ? mFirstItem : mLastItem;
        } else if (key == LAST) {
            result = ltr ? mLastItem : mFirstItem;
        } else if (key == CENTER) {
            result = mCenter;
        }

        // Hidden children count as absent, so they take no space and add no gap.
        if (result != null) {
            if (!result.isVisible()) {
                result = null;
            }
        }

        return result;
    }
    
}
