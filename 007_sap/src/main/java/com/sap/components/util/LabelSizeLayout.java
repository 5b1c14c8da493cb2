package com.sap.components.util;

import com.sap.platin.base.util.GuiMetric;
import com.sap.platin.base.util.GuiMetricI;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;

import javax.swing.JComponent;

/**
 * Layout for labelled editors with up to three components:
 * - a component on the leading side (FIRST), e.g. a label
 * - a component filling the remaining space (CENTER), e.g. a combobox or editor
 * - a component on the trailing side (LAST), e.g. another label or a button
 * If labelSize is greater than 0, the width of the FIRST component is taken from
 * the number of characters given by labelSize and the global cell width.
 * The space taken by the FIRST component plus the horizontal gap is rounded up
 * to a multiple of the cell width.
 */

public class LabelSizeLayout implements LayoutManager2 {
	
	/**
	 * Default value for horizontal gap (= 5)
	 */
	private static int mHgapDefault = 5;
	
	/**
	 * Component on left side of layout with tag FIRST
	 */
	private Component mFirstItem;
	/**
	 * Component on right side of layout with tag LAST
	 */
	private Component mLastItem;
	/**
	 * Component inside the layout with tag CENTER
	 */
	private Component mCenter;
	/**
	 * horizontal gap, size in pixel
	 */
	private int mHgap;
	/**
	 * Size  of label on left side of layout, size in number of characters
	 */
	private int mLabelSize;
	/**
	 * constraint for adding component on right side of layout
	 */
	public static final String LAST = "Last";
	/**
	 * constraint for adding component on left side of layout
	 */
	public static final String FIRST = "First";
	/**
	 * constraint for adding component inside layout space
	 */
	public static final String CENTER = "Center";
	/**
	 * client property of the target; if Boolean.TRUE, the components get the
	 * preferred height of the CENTER component and are centered vertically
	 */
	public static final String PREFHEIGHT = "LL_PREFHEIGHT";

	/**
	 * No fixed label width: FIRST keeps its own size, and the gap defaults to 5 pixels.
	 */
	public LabelSizeLayout() {
		this(0, mHgapDefault);
	}

	public LabelSizeLayout(int labelSize) {
		this(labelSize, mHgapDefault);
	}

	/**
	 * Constructor for LabelSizeLayout
	 * @param labelSize size of the FIRST component in number of characters, 0 to use its own size
	 * @param hgap horizontal gap in pixel
	 */
	public LabelSizeLayout(int labelSize, int hgap) {
		// A negative hgap is never added after FIRST but is still added after a visible LAST.
		mHgap = hgap;
		mLabelSize = labelSize;
	}

	/**
	 * Sets layout size for layout left edge
	 */
	public void setLabelLayoutSize(int labelSize) {
		mLabelSize = labelSize;
	}

	/**
	 * Gets layout size for layout left edge 
	 * @return Layout size
	 */
	public int getLabelLayoutSize() {
		return mLabelSize;
	}

	/**
	 * 
	 * @param comp Comp to add
	 * @param constraints Allowed are null or String 
	 */
	public void addLayoutComponent(Component comp, Object constraints) {
		synchronized (comp.getTreeLock()) {
			if ((constraints != null) && (!(constraints instanceof String))) {
				throw new IllegalArgumentException(
						"cannot add to layout: constraint must be a string (or null)");
			}
			this.addLayoutComponent((String)constraints, comp);
		}
	}

	@Deprecated
	public void addLayoutComponent(String name, Component comp) {
		synchronized (comp.getTreeLock()) {
			/* Special case: treat null the same as "Center". */
			if (name == null)
				name = CENTER;
			/*
			 * Assign the component to one of the known categories.
			 */
			if (CENTER.equals(name)) {
				// Each slot holds one component. Adding another under the same constraint replaces
				// the reference, and the earlier one is no longer positioned by this layout.
				mCenter = comp;
			} else if (FIRST.equals(name)) {
				mFirstItem = comp;
			} else if (LAST.equals(name)) {
				mLastItem = comp;
			} else {
				throw new IllegalArgumentException(
						"cannot add to layout: unknown constraint: " + name);
			}
		}
	}

	/**
	 * Removes the component specified.
	 * 
	 * @param comp the component to be removed
	 */
	public void removeLayoutComponent(Component comp) {
		synchronized (comp.getTreeLock()) {
			// At most one slot is cleared, and a component not held by this layout is ignored.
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
	 * Determines the preferred size of the container argument using this
	 * layout.
	 * 
	 * @param target the container in which to do the layout.
	 * @return the preferred dimensions to lay out the subcomponents of the
	 *         specified container.
	 */
	public Dimension preferredLayoutSize(Container target) {
		Dimension dim;
		synchronized (target.getTreeLock()) {
			dim = new Dimension(0, 0);
			boolean ltr = target.getComponentOrientation().isLeftToRight();
			Component c = null;
			// Invisible children are skipped by getChild, so they add neither width nor gap. LAST
			// adds its gap only when its width is positive.
			if ((c = getChild(LAST, ltr)) != null) {
				Dimension d = c.getPreferredSize();
				if (d.width > 0) {
					dim.width += d.width + mHgap;
				}
				dim.height = Math.max(d.height, dim.height);
			}
			if ((c = getChild(FIRST, ltr)) != null) {
				Dimension d = c.getPreferredSize();
				if (mLabelSize > 0) {
					// With a label size, the FIRST width is fixed by character count, whatever the
					// label prefers.
					d.width = getCharacterwidthWidth(c);
				}

				if (d.width > 0) {
					// round to cell width
					int delta = d.width;
					if(mHgap > 0){
						delta += mHgap;
					}
					// Label plus gap is rounded up to whole cells. With cell width 8, 87 + 5 = 92
					// becomes 96, so FIRST takes 96 pixels in total.
					delta = rountToCellWidth(delta);
					dim.width += delta;
				}
				dim.height = Math.max(d.height, dim.height);
			}
			if ((c = getChild(CENTER, ltr)) != null) {
				Dimension d = c.getPreferredSize();
				dim.width += d.width;
				dim.height = Math.max(d.height, dim.height);
			}
			Insets insets = target.getInsets();
			dim.width += insets.left + insets.right;
			dim.height += insets.top + insets.bottom;
		}
		return dim;

	}

	/**
	 * Determines the minimum size of the container argument using this layout.
	 * 
	 * @param target the container in which to do the layout.
	 * @return the minimum dimensions needed to lay out the subcomponents of the
	 *         specified container.
	 */
	public Dimension minimumLayoutSize(Container target) {
		Dimension dim;
		synchronized (target.getTreeLock()) {
			dim = new Dimension(0, 0);
			boolean ltr = target.getComponentOrientation().isLeftToRight();
			Component c = null;
			if ((c = getChild(LAST, ltr)) != null) {
				Dimension d = c.getMinimumSize();
				if (d.width > 0) {
					dim.width += d.width + mHgap;
				}
				dim.height = Math.max(d.height, dim.height);
			}
			if ((c = getChild(FIRST, ltr)) != null) {
				Dimension d = c.getMinimumSize();
				if (mLabelSize > 0) {
					d.width = getCharacterwidthWidth(c);
				}
				if (d.width > 0) {
					// The minimum size adds label and gap without rounding to the cell width.
					dim.width += d.width + mHgap;
				}
				dim.height = Math.max(d.height, dim.height);
			}

			if ((c = getChild(CENTER, ltr)) != null) {
				Dimension d = c.getMinimumSize();
				dim.width += d.width;
				dim.height = Math.max(d.height, dim.height);
			}
			Insets insets = target.getInsets();
			dim.width += insets.left + insets.right;
			dim.height += insets.top + insets.bottom;
		}
		return dim;
	}

	/**
	 * Returns the maximium dimensions for this layout given the components in
	 * the specified target container.
	 * 
	 * @param target the component which needs to be laid out
	 * @return the maximum dimensions the target container can use to lay out
	 *         the components.
	 * @see Container
	 */
	public Dimension maximumLayoutSize(Container target) {
		return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
	}

	/**
	 * Lays out the specified container using this layout.
	 * 
	 * @param target the container in which to do the layout.
	 * @see Container
	 * @see java.awt.Container#doLayout
	 */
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
			// true if we have a Property called "LL_PREFHEIGHT"
			// to enable, set propertyEditor.putClientProperty("LL_PREFHEIGHT", Boolean.TRUE);
			if (target instanceof JComponent
					&& Boolean.TRUE.equals(((JComponent) target).getClientProperty(PREFHEIGHT))
					&& (c = getChild(CENTER, ltr)) != null
					&& (c.getPreferredSize().height < compHeight)) {
				// With LL_PREFHEIGHT set and room to spare, all three components get CENTER's
				// preferred height and are centered vertically. For example, 30 pixels of space
				// and a preferred height of 20 give top = insets.top + 5.
				top = insets.top+ (compHeight - c.getPreferredSize().height) / 2;
				compHeight = c.getPreferredSize().height;
			}
			if ((c = getChild(LAST, ltr)) != null) {
				// The final height is applied before the preferred size is read, so a preferred
				// width that depends on the height is computed for this height. LAST is anchored
				// to the right edge.
				c.setSize(c.getWidth(), compHeight);
				Dimension d = c.getPreferredSize();
				c.setBounds(right - d.width, top, d.width, compHeight);
				if (d.width > 0) {
					right -= d.width + mHgap;
				}
			}
			if ((c = getChild(FIRST, ltr)) != null) {
				int width = c.getWidth();
				if (mLabelSize > 0) {

					width = getCharacterwidthWidth(c);
				}
				c.setSize(width, compHeight);
				Dimension d = c.getPreferredSize();
				// With a label size, the preferred width is replaced by the fixed character width.
				if (mLabelSize > 0) {
					// force edge strategy
					d.width = width;
				}

				c.setBounds(left, top, d.width, compHeight);

				if (d.width > 0) {
					int delta = d.width;
					if(mHgap > 0){
						delta += mHgap;
					}
					// This is the same rounding as in preferredLayoutSize, so CENTER starts where
					// the preferred width assumed.
					delta = rountToCellWidth(delta);
					left += delta;
				}
			}

			if ((c = getChild(CENTER, ltr)) != null) {
				// CENTER receives whatever width remains between FIRST and LAST.
				c.setBounds(left, top, right - left, compHeight);
			}

		}
	}

	/**
	 * @param c unused
	 * @return width in pixel for mLabelSize characters
	 */
	private int getCharacterwidthWidth(Component c) {
		// (labelSize + 1) cells minus one pixel
		int cw = getCellWidth();
		// The width depends only on mLabelSize and the global cell width. For example, 10
		// characters at cell width 8 give 11 * 8 - 1 = 87 pixels.
		int cWidth = ((mLabelSize + 1) * cw - 1);

		return cWidth;
	}

	private int getCellWidth() {
		GuiMetricI m = GuiMetric.getGlobalMetric();
		// The cell width is read from the global metric on every call, so a changed metric applies
		// on the next size query or layout.
		return  m.getCellWidth(0);
	}

	private int rountToCellWidth(int width) {
		int ret = width;
		int cw = getCellWidth();
		// ret / cw is integer division, so floor changes nothing and the result is width rounded
		// up to a multiple of cw. For example, 92 with cw 8 gives 96. A cell width of 0 throws
		// ArithmeticException.
		ret = (int) (Math.floor(ret / cw) * cw);
		if (ret < width)
			ret += cw;
		return ret;
	}

	/**
	 * Returns the alignment along the x axis. This specifies how the component
	 * would like to be aligned relative to other components. The value should
	 * be a number between 0 and 1 where 0 represents alignment along the
	 * origin, 1 is aligned the furthest away from the origin, 0.5 is centered,
	 * etc.
	 * 
	 * @param target The target layout manager
	 * @return float containing value "centered"
	 */
	public float getLayoutAlignmentX(Container target) {
		return Component.CENTER_ALIGNMENT;
	}

	/**
	 * Returns the alignment along the y axis. This specifies how the component
	 * would like to be aligned relative to other components. The value should
	 * be a number between 0 and 1 where 0 represents alignment along the
	 * origin, 1 is aligned the furthest away from the origin, 0.5 is centered,
	 * etc.
	 * 
	 * @param target The target layout manager
	 * @return float containing value "centered"
	 */
	public float getLayoutAlignmentY(Container target) {
		return Component.CENTER_ALIGNMENT;
	}

	/**
	 * Forces the layout to be invalidated.
	 * 
	 * @param target The target layout manager
	 */
	public void invalidateLayout(Container target) {
	}

	/**
	 * Returns the constraint of a component held by this layout. Returns null for null or for a
	 * component it does not hold.
	 */
	public String getConstraint(Component comp) {
		if (comp == null) {
			return null;
		}
		if (comp == mCenter) {
			return CENTER;
		} else if (comp == mFirstItem) {
			return FIRST;
		} else if (comp == mLastItem) {
			return LAST;
		}
		return null;
	}

	//
	//
	// Helper Function
	//

	private Component getChild(String key, boolean ltr) {
		Component result = null;
		// Keys are compared by identity, so only the FIRST, LAST and CENTER constants match. For
		// right-to-left orientation FIRST and LAST swap sides.
		if (key==FIRST) {
			result = ltr ? mFirstItem : mLastItem;
		} else
			if (key==LAST) {
			result = ltr ? mLastItem : mFirstItem;
		} else
			if (key == CENTER) {
			result = mCenter;
		}

		if (result != null) {
			if (!result.isVisible())
				result = null;
		}
		return result;
	}

	public static int getHgapDefault() {
		return mHgapDefault;
	}


}
