package com.sap.platin.r3.plaf.nova;

import com.sap.plaf.frog.hueshift.SystemHueShift;
import com.sap.plaf.synth.SynthSplitPaneUI;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.JSplitPane;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicSplitPaneDivider;
import javax.swing.plaf.basic.BasicSplitPaneUI;

/**
 * Split pane UI that lays out its two components with a thin divider painted in the table grid color.
 */
public class SAPNovaTableSplitPaneUI extends SynthSplitPaneUI {

    // Used by layout manager
    private boolean mUserDragged = false;

    // The divider size
    public int mDividerSize = dividerSize;

    /**
     * Creates the specified component's <code>ComponentUI</code> implementation.
     * 
     * @param x
     *            a component object
     * @return a <code> ComponentUI </code> object for the specified component
     */
    public static ComponentUI createUI(JComponent x) {
        return new SAPNovaTableSplitPaneUI();
    }

    /**
     * Returns an instance of <code>BasicSplitPaneDivider</code> to use for
     * a look and feel instance of <code>BasicSplitPaneUI</code> .
     * Subclasses may override this to provide a custom <code> BasicSplitPaneDivider </code> 
     * 
     * @return an instance of the divider line for use by BasicSplitPaneUI
     */
    public BasicSplitPaneDivider createDefaultDivider() {
        return new SAPSplitPaneDivider(this);
    }
    
    /**
     * Overriden method: Creates a new SAPTableSplitPaneLayout.
     */
    protected void resetLayoutManager() {

        // The base class's layout manager is dropped so that only SAPTableSplitPaneLayout sizes
        // and places the children.
        layoutManager = null;
        mLayoutManager = new SAPTableSplitPaneLayout();
        splitPane.setLayout(mLayoutManager);
        // setLayout does not hand over children that are already in the pane. They are read back
        // from the split pane here so an existing divider and components are kept.
        mLayoutManager.updateComponents();

        splitPane.revalidate();
        splitPane.repaint();
    }

    /**
     * Calls internal layout manager instead if using the basis layout manager.
     * 
     * @param jc
     *            the component in question
     * @return Dimensions object or (0,0) if 'splitPane' is not yet set.
     */
    public Dimension getPreferredSize(JComponent jc) {
        // splitPane is null until the UI is installed, so sizes are 0x0 until then. Afterwards
        // they come from the custom layout, not the base class.
        if (splitPane != null) {
            return mLayoutManager.preferredLayoutSize(splitPane);
        }
        else {
            return new Dimension(0, 0);
        }
    }

    /**
     * Calls internal layout manager instead if using the basis layout manager.
     * 
     * @param jc
     *            the component in question
     * @return Dimensions object or (0,0) if 'splitPane' is not yet set.
     */
    public Dimension getMinimumSize(JComponent jc) {
        if (splitPane != null) {
            return mLayoutManager.minimumLayoutSize(splitPane);
        }
        else {
            return new Dimension(0, 0);
        }
    }

    /**
     * Calls internal layout manager instead if using the basis layout manager.
     * 
     * @param jc
     *            the component in question
     * @return Dimensions object or (0,0) if 'splitPane' is not yet set.
     */
    public Dimension getMaximumSize(JComponent jc) {
        if (splitPane != null) {
            return mLayoutManager.maximumLayoutSize(splitPane);
        }
        else {
            return new Dimension(0, 0);
        }
    }

    /**
     * Nothing can be focused.
     * 
     * @return false
     */
    public boolean isFocusTraversable() {
        return false;
    }

    /**
     * Overriden method.
     * Only sets mUserDragged to false, so the next layout uses the preferred sizes.
     * 
     * @param jc
     *            the split pane in question
     */
    public void resetToPreferredSizes(JSplitPane jc) {

        // No revalidate happens here; the preferred split only takes effect on the next layout.
        mUserDragged = false;
    }

    /**
     * Overriden method.
     * Changes the dragged location plus sets mUserDragged to true.
     * 
     * @param location
     *            the new dragged location
     */
    protected void finishDraggingTo(int location) {

        super.finishDraggingTo(location);
        // Set only after the super call, which moves the divider location and revalidates the
        // pane; Container.invalidate calls invalidateLayout on a LayoutManager2, which clears this
        // flag. Set earlier, the flag would be lost before the next layout reads it.
        mUserDragged = true;
    }
    
    public void paint(Graphics g, JComponent c) {
        super.paint(g, c);
    }

    /**
     * Creates a Component that will be added to the JSplitPane to represent the
     * the divider when continuousLayout is false.
     */
    protected Component createDefaultNonContinuousLayoutDivider() {
        return new Canvas() {
            public void paint(Graphics g) {
                // The canvas draws only while a drag is in progress and continuous layout is off.
                if (!isContinuousLayout() && getLastDragLocation() != -1) {
                    Dimension   size = splitPane.getSize();

                    g.setColor(Color.darkGray);
                    // Divider sizes of 0 or 1 are drawn 2 pixels wide so the drag line stays
                    // visible.
                    if (dividerSize <= 1) {
                        g.fill3DRect(getLastDragLocation(), 0, 2, size.height - 1, true);
                    }
                    else {
                        g.fill3DRect(getLastDragLocation(), 0, dividerSize, size.height - 1, true);
                    }
                }
            }
        };
    }

    /**
     * Invoked after the JSplitPane's children have been painted. This 
     * method paints the non-continuous divider. Subclasses should invoke
     * <code>super.finishedPaintingChildren</code> after doing their
     * custom painting for the effect to layer properly.
     *
     * @param jc The upated splitpane.
     * @param g Graphics used to paint the non-continuous line.
     */
    public void finishedPaintingChildren(JSplitPane jc, Graphics g) {
        // A heavyweight drag is drawn by the canvas divider, so the line is painted here only for
        // the lightweight case.
        if (jc == splitPane && getLastDragLocation() != -1 &&
            !isContinuousLayout() && !draggingHW) {
            Dimension   size = splitPane.getSize();

            g.setColor(UIManager.getColor("Table.gridColor"));
            // As with the canvas, sizes of 0 or 1 are widened to 2 pixels.
            if (dividerSize <= 1) {
                g.fill3DRect(getLastDragLocation(), 0, 2, size.height - 1, true);
            }
            else {
                g.fill3DRect(getLastDragLocation(), 0, dividerSize, size.height - 1, true);
            }
        }
    }

    protected int getDividerBorderSize() {
        // The divider has no border, so the layout reserves no extra space for one.
        return 0;
    }

    /**
     * Just the instance of LayoutManager2.
     */
    private SAPTableSplitPaneLayout mLayoutManager = null;

    public class SAPTableSplitPaneLayout implements LayoutManager2 {

        private Component mLeftComponent = null;
        private Component mRightComponent = null;
        private BasicSplitPaneDivider mDivider = null;

        /**
         * Used for resetLayoutManager.
         */
        public void updateComponents() {

            BasicSplitPaneDivider oldDivider = mDivider;
            mLeftComponent = splitPane.getLeftComponent();
            mRightComponent = splitPane.getRightComponent();
            mDivider = null;
            Component[] components = splitPane.getComponents();
            for (Component child : components) {
                // The first child that is neither side component nor the non-continuous divider is
                // taken as the divider and must be a BasicSplitPaneDivider. If there is none,
                // mDivider stays null.
                if (child == mLeftComponent || child == mRightComponent || child == nonContinuousLayoutDivider) {
                    continue;
                }
                if (oldDivider != child) {
                    mDivider = (BasicSplitPaneDivider) child;
                }
                else {
                    mDivider = oldDivider;
                }
                break;
            }
        }

        /**
         * Adds a component to the layout manager. The constraint must be a string, any other type causes an
         * exception.
         * 
         * @param comp
         *            The component to be added.
         * @param constraints
         *            The constraint.
         */
        public void addLayoutComponent(Component comp, Object constraints) {

            // A null constraint is passed on and ignored there, so that component is not tracked.
            if (constraints != null && !(constraints instanceof String)) {
                throw new IllegalArgumentException("cannot add to layout: constraint must be a string (or null)");
            }
            addLayoutComponent((String) constraints, comp);
        }

        /**
         * Adds a component to the layout manager as long as the constraint is known.
         * 
         * @param place
         *            The constraint.
         * @param component
         *            The component to add to the constraint.
         * @throws IllegalArgumentException
         *             If you provide an unknown constraint.
         */
        public void addLayoutComponent(String place, Component component) {

            boolean isValid = true;

            if (place != null) {
                if (place.equals("divider")) {
                    mDivider = (BasicSplitPaneDivider) component;
                }
                else if (place.equals("left") || place.equals("top")) {
                    mLeftComponent = component;
                }
                else if (place.equals("right") || place.equals("bottom")) {
                    mRightComponent = component;
                }
                else if (place.equals("nonContinuousDivider")) {
                    // The non-continuous divider is not tracked by this layout and is ignored.
                    isValid = true;
                }
                else {
                    isValid = false;
                }
            }
            if (!isValid) {
                throw new IllegalArgumentException("cannot add to layout: unknown constraint: " + place);
            }
        }

        /**
         * Takes the component out of the layout.
         * 
         * @param component
         *            The component to be removed from the layout.
         */
        public void removeLayoutComponent(Component component) {

            if (mLeftComponent == component) {
                mLeftComponent = null;
            }
            else if (mRightComponent == component) {
                mRightComponent = null;
            }
            else if (mDivider == component) {
                mDivider = null;
            }
        }

        /*
         * This layout is odd in and odd way. We do need the min and max sizes of our three components, so it is nice
         * for everyone to calculate the PLAF delegate's own information. That is getMinimumSize, getPreferredSize and
         * getMaximumSize have no need to call up into the component container (we know all the info in the OS of the
         * separated parts). However, layoutContainer uses the information of the components, not all provided by the
         * delegate, to set the bounds.
         */

        /**
         * Calculates preferred size them the standard way with getPreferredSize(). The two components will get the full
         * length and the exact sizes they need. The divider will be in between as bridge.
         * 
         * @param parent
         *            The container to layout.
         * @return The preferred Dimension.
         */
        public Dimension preferredLayoutSize(Container parent) {

            int width = 0;
            int height = 0;
            Dimension lSize = mLeftComponent != null ? mLeftComponent.getPreferredSize() : null;
            Dimension rSize = mRightComponent != null ? mRightComponent.getPreferredSize() : null;
            Dimension dSize = mDivider != null ? mDivider.getPreferredSize() : null;
            Insets insets = splitPane.getInsets();

            if (insets != null) {
                width += insets.left + insets.right;
                height += insets.top + insets.bottom;
            }
            // Components sit side by side whatever the orientation. Height is the taller side,
            // width is the sum. Example: left 100x40, right 150x60, divider 5 wide, insets 2 on
            // every side give 259 x 64.
            if (lSize != null && rSize != null) {
                // here we want the height the really needed
                height += Math.max(lSize.height, rSize.height);
            }
            else if (lSize != null) {
                height += lSize.height;
            }
            else if (rSize != null) {
                height += rSize.height;
            }

            width += (lSize != null ? lSize.width : 0) + (rSize != null ? rSize.width : 0)
                    + (dSize != null ? dSize.width : 0);

            return new Dimension(width, height);
        }

        /**
         * Calculates minimum size them the standard way with getMinimumSize(). The two components will only get the
         * exact space they need. The divider will be in between as bridge.
         * 
         * @param parent
         *            The container to layout.
         * @return The minimum Dimension.
         */
        public Dimension minimumLayoutSize(Container parent) {

            int width = 0;
            int height = 0;
            Dimension lSize = mLeftComponent != null ? mLeftComponent.getMinimumSize() : null;
            Dimension rSize = mRightComponent != null ? mRightComponent.getMinimumSize() : null;
            Dimension dSize = mDivider != null ? mDivider.getMinimumSize() : null;
            Insets insets = splitPane.getInsets();

            if (insets != null) {
                width += insets.left + insets.right;
                height += insets.top + insets.bottom;
            }
            // Same side-by-side rule as the preferred size, applied to the minimum sizes.
            if (lSize != null && rSize != null) {
                // here we want the height the really needed
                height += Math.max(lSize.height, rSize.height);
            }
            else if (lSize != null) {
                height += lSize.height;
            }
            else if (rSize != null) {
                height += rSize.height;
            }

            width += (lSize != null ? lSize.width : 0) + (rSize != null ? rSize.width : 0)
                    + (dSize != null ? dSize.width : 0);

            return new Dimension(width, height);
        }

        /**
         * Returns a max big dimension of max int size.
         */
        public Dimension maximumLayoutSize(Container target) {
            // No upper bound; the pane can grow without limit.
            return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
        }

        /**
         * Lays out the container. Here we use the given sizes of the two components to adjust the layout bounds.
         * 
         * @param parent
         *            The container to layout.
         */
        public void layoutContainer(Container parent) {

            Dimension size = parent.getSize();

            // Nothing is laid out without a left component or with an empty area.
            if (mLeftComponent == null || size.height <= 0 || size.width <= 0) {
                return;
            }

            int dSize = splitPane.getDividerSize();
            Insets insets = parent.getInsets();

            if (size.width == 0 || size.height == 0) {
                return;
            }

            int lw = 0;
            int rw = 0;
            int nLoc = 0;

            // Without a right component the left one takes the whole inner width and the divider
            // collapses to 0x0. mDivider must be set for this path.
            if (mRightComponent == null) {
                lw = size.width - insets.left - insets.right;
                nLoc = size.width - insets.right;
                mDivider.setBounds(0, 0, 0, 0);
            }
            else {
                Dimension minR = mRightComponent.getMinimumSize();

                if (!mUserDragged) {
                    // initial and resetToPreferredSizes
                    int availableSpace = size.width - dSize - insets.right - insets.left;
                    // The left side gets its preferred width, but never so much that the right
                    // side drops below its minimum. Example: width 500, divider 5, no insets gives
                    // 495 available. Left preferred 300 and right minimum 250 give lw = min(300,
                    // 245) = 245 and rw = 250.
                    lw = Math.min(mLeftComponent.getPreferredSize().width, availableSpace - minR.width);
                    rw = availableSpace - lw;
                    nLoc = lw;
                }
                else {
                    // a new divider location set via setDividerLocation or by dragging via the divider
                    int availableSpace = size.width - dSize - insets.right - insets.left;
                    // The divider location is used directly as the left width.
                    nLoc = splitPane.getDividerLocation();
                    lw = nLoc;
                    rw = availableSpace - lw;
                    // One-shot: the stored location is used for this layout only. The next layout,
                    // for example after a resize, recomputes the split from the preferred sizes.
                    mUserDragged = false;
                }

                // Set the bounds of the right component
                mRightComponent.setBounds(insets.left + dSize + nLoc, insets.top, rw, size.height);

                // Set the bounds of the divider component
                mDivider.setBounds(insets.left + nLoc, 0, dSize, size.height);
            }

            // Set the bounds of the left component
            // The height is equal to the available one since no min size of left comp is calculated.
            mLeftComponent.setBounds(insets.left, insets.top, lw, size.height);
        }

        /**
         * Returns the X alignment as float between 0 and 1.
         * 
         * @return 0.0f
         * @param target
         *            The horizontal target.
         */
        public float getLayoutAlignmentX(Container target) {
            return 0.0f;
        }

        /**
         * Returns the Y alignment as float between 0 and 1.
         * 
         * @return 0.0f
         * @param target
         *            The vertical target.
         */
        public float getLayoutAlignmentY(Container target) {
            return 0.0f;
        }

        /**
         * Invalidates the container. So the last user location will be forgotten. Means: recalculate the divider
         * location.
         * 
         * @param target
         *            The container to invalidate.
         */
        public void invalidateLayout(Container target) {
            // Any invalidate of the pane lands here. The split therefore falls back to the
            // preferred sizes unless a drag sets the flag again afterwards.
            mUserDragged = false;
        }

    }

    public class SAPSplitPaneDivider extends BasicSplitPaneDivider {

        /**
         * Creates the divider for the given UI delegate.
         * 
         * @param ui -
         *            the BasicSPlitPaneUI to serve as the UI delegate
         */
        public SAPSplitPaneDivider(BasicSplitPaneUI ui) {
            super(ui);
        }

        /**
         * Never focus the divider.
         */
        public boolean isFocusTraversable() {
            return false;
        }

        /**
         * Modifies the divider reshaping in SplitPaneDivider to a width of 2 pixel if a width of -2 is requested.
         * 
         * @see java.awt.Component#reshape(int, int, int, int)
         */
        public void reshape(int x, int y, int width, int height) {
            // A requested width of -2 is turned into 2 pixels; all other widths pass through
            // unchanged.
            if (width == -2) {
                width = 2;
            }
            super.reshape(x, y, width, height);
        }

        /**
         * Paints the divider as a bar in the table grid color.
         * 
         * 
         * @param g
         *            The graphics to use.
         */
        public void paint(Graphics g) {

            Rectangle rect = getBounds();

            // paint the bar in the table grid color
            g.setColor(SystemHueShift.getColor(splitPane, "Table.gridColor"));
            // fill3DRect needs at least 2 pixels to show its light and dark edges, so a 1-pixel
            // divider is filled flat.
            if (rect.width > 1) {
                g.fill3DRect(0, 0, rect.width, rect.height, true);
            }
            else {
                g.fillRect(0, 0, rect.width, rect.height);
            }
        }

    }

}
