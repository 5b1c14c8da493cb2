/*
 * Lays out the children of a container in a grid filled row by row: child i sits in column i %
 * cols and row i / cols. layoutContainer works from the preferred grid that columnWidths,
 * rowHeights and size compute. It gives the width difference from the parent to the field column
 * and spreads spare height over the rows marked "rowH". It then clips each child to its cell
 * according to the constraint that setConstraint or addLayoutComponent stored in the map.
 * Invisible children add nothing to the sizes but still take their cell.
 */
package com.sap.platin.base.awt;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.util.HashMap;
import java.util.Map;

/**
 * Class LabelLayout lays out components in rows of a fixed number of columns:
 * a label, the field and an optional addition. The field column (the second one) takes
 * the width that is left, the other columns their preferred width. A component fills
 * its cell unless a constraint says otherwise:
 * <ul>
 * <li>"prefW": the component keeps its preferred width</li>
 * <li>"maxPrefW": the component takes the largest preferred width of the "maxPrefW"
 * components in its column</li>
 * <li>"prefH": the component keeps its preferred height</li>
 * <li>"rowH": the row of the component takes the height that is left</li>
 * </ul>
 */
public class LabelLayout implements LayoutManager2
{
    /**
     * Index of the column that absorbs extra or missing width; with a single column it is 0
     * instead (see fieldColumn).
     */
    private static final int FIELD_COLUMN = 1;

    /**
     * Always at least 1, since the constructor clamps it; every division and modulo by it relies
     * on that.
     */
    private int mCols;
    private int mHgap = 5;
    private int mVgap = 3;
    /**
     * Constraint per child; a child with no entry fills its cell.
     */
    private Map<Component, String> mConstraints = new HashMap<Component, String>();

    public LabelLayout()
    {
        this(3);
    }

    public LabelLayout(int cols)
    {
        mCols = Math.max(1, cols);
    }

    public int getCols()
    {
        return mCols;
    }

    public void setHgap(int hgap)
    {
        mHgap = hgap;
    }

    public void setVgap(int vgap)
    {
        mVgap = vgap;
    }

    /**
     * Sets the constraint ("prefW", "maxPrefW", "prefH" or "rowH") of a component.
     */
    public void setConstraint(Component comp, String constraint)
    {
        // A null constraint removes the entry, so the child fills its cell again.
        if (constraint == null)
            mConstraints.remove(comp);
        else
            mConstraints.put(comp, constraint);
    }

    public void addLayoutComponent(Component comp, Object constraints)
    {
        if (constraints instanceof String)
            setConstraint(comp, (String) constraints);
    }

    /**
     * Name-based adding carries no constraint, so there is nothing to record.
     */
    public void addLayoutComponent(String name, Component comp)
    {
    }

    public void removeLayoutComponent(Component comp)
    {
        mConstraints.remove(comp);
    }

    private boolean is(Component comp, String constraint)
    {
        // A child without an entry yields null here and so matches no constraint.
        return constraint.equals(mConstraints.get(comp));
    }

    private int fieldColumn()
    {
        return mCols > FIELD_COLUMN ? FIELD_COLUMN : 0;
    }

    private int[] columnWidths(Container parent)
    {
        // Column of child i is i % mCols; each entry is the largest preferred width of a visible
        // child in that column, and 0 if it has none.
        int[] widths = new int[mCols];
        int n = parent.getComponentCount();
        for (int i = 0; i < n; i++)
        {
            Component c = parent.getComponent(i);
            if (c.isVisible())
                widths[i % mCols] = Math.max(widths[i % mCols], c.getPreferredSize().width);
        }
        return widths;
    }

    private int[] rowHeights(Container parent)
    {
        int n = parent.getComponentCount();
        // Rounds up so a partly filled last row still counts: 7 children in 3 columns give 3 rows.
        int[] heights = new int[(n + mCols - 1) / mCols];
        for (int i = 0; i < n; i++)
        {
            Component c = parent.getComponent(i);
            if (c.isVisible())
                heights[i / mCols] = Math.max(heights[i / mCols], c.getPreferredSize().height);
        }
        return heights;
    }

    private Dimension size(Container parent)
    {
        int[] widths = columnWidths(parent);
        int[] heights = rowHeights(parent);
        Insets in = parent.getInsets();
        // Gaps sit only between columns: 3 columns with the default gap of 5 add 10.
        int w = in.left + in.right + mHgap * (mCols - 1);
        for (int x : widths)
            w += x;
        int h = in.top + in.bottom;
        // A vertical gap precedes every row but the first, including rows whose children are all
        // invisible.
        for (int r = 0; r < heights.length; r++)
            h += heights[r] + (r > 0 ? mVgap : 0);
        return new Dimension(w, h);
    }

    public Dimension preferredLayoutSize(Container parent)
    {
        // Holding the tree lock keeps the child list stable while it is walked.
        synchronized (parent.getTreeLock())
        {
            return size(parent);
        }
    }

    public Dimension minimumLayoutSize(Container parent)
    {
        return preferredLayoutSize(parent);
    }

    public Dimension maximumLayoutSize(Container target)
    {
        return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
    }

    public void layoutContainer(Container parent)
    {
        synchronized (parent.getTreeLock())
        {
            int n = parent.getComponentCount();
            int[] widths = columnWidths(parent);
            int[] heights = rowHeights(parent);
            Dimension pref = size(parent);
            Insets in = parent.getInsets();
            // The field column takes the difference between the actual and the preferred width,
            // clamped at 0: preferred total 300, parent 400, field 100 gives a field width of 200;
            // with a parent of 180 it gives 0.
            widths[fieldColumn()] = Math.max(0, widths[fieldColumn()] + parent.getWidth() - pref.width);

            // extra height goes to the rows holding a "rowH" component
            int rowH = 0;
            boolean[] grow = new boolean[heights.length];
            int[] maxPrefW = new int[mCols];
            for (int i = 0; i < n; i++)
            {
                Component c = parent.getComponent(i);
                // Each row is counted once, however many "rowH" children it holds, so the extra
                // height is split per row.
                if (is(c, "rowH") && !grow[i / mCols])
                {
                    grow[i / mCols] = true;
                    rowH++;
                }
                // The "maxPrefW" width is taken over all such children of the column, visible or
                // not.
                if (is(c, "maxPrefW"))
                    maxPrefW[i % mCols] = Math.max(maxPrefW[i % mCols], c.getPreferredSize().width);
            }
            int extra = parent.getHeight() - pref.height;
            // Rows never shrink below their preferred height. Integer division drops the
            // remainder: 100 spare pixels over 3 rows give 33 each, leaving 1 unused.
            if (rowH > 0 && extra > 0)
            {
                for (int r = 0; r < heights.length; r++)
                    if (grow[r])
                        heights[r] += extra / rowH;
            }

            boolean ltr = parent.getComponentOrientation().isLeftToRight();
            int y = in.top;
            for (int r = 0; r < heights.length; r++)
            {
                int x = in.left;
                // The bound on the child index stops a partial last row.
                for (int col = 0; col < mCols && r * mCols + col < n; col++)
                {
                    Component c = parent.getComponent(r * mCols + col);
                    Dimension d = c.getPreferredSize();
                    int w = widths[col];
                    if (is(c, "prefW"))
                        w = Math.min(w, d.width);
                    else if (is(c, "maxPrefW"))
                        w = Math.min(w, maxPrefW[col]);
                    int h = heights[r];
                    int cy = y;
                    if (is(c, "prefH"))
                    {
                        h = Math.min(h, d.height);
                        // A "prefH" child is centred vertically: a 30 pixel row and a 20 pixel
                        // child give an offset of 5.
                        cy = y + (heights[r] - h) / 2;
                    }
                    // Right to left mirrors the cell position from the parent's right edge, so
                    // column 0 ends up rightmost.
                    int cx = ltr ? x : parent.getWidth() - x - w;
                    c.setBounds(cx, cy, w, h);
                    // Advances by the column width, not the child width, so narrowed children keep
                    // the cells aligned.
                    x += widths[col] + mHgap;
                }
                y += heights[r] + mVgap;
            }
        }
    }

    public float getLayoutAlignmentX(Container target)
    {
        return 0.5f;
    }

    public float getLayoutAlignmentY(Container target)
    {
        return 0.5f;
    }

    public void invalidateLayout(Container target)
    {
    }
}
