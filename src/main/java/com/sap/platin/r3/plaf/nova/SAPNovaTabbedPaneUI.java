package com.sap.platin.r3.plaf.nova;

import com.sap.plaf.synth.NovaTabbedPaneUI;
import com.sap.platin.r3.control.sapawt.SAPTabStrip;
import com.sap.platin.r3.plaf.basic.SAPTabbedPaneUII;

import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.JTabbedPane;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;

public class SAPNovaTabbedPaneUI extends NovaTabbedPaneUI implements SAPTabbedPaneUII {

    /**
     * True only while an explicit left tab index is set through setLeftTabIndex. getLeftTabViewPos
     * returns a position only while it is true.
     */
    protected boolean mLeftTabIndexSet = false;

    public static ComponentUI createUI(JComponent c) {
        return new SAPNovaTabbedPaneUI();
    }

    /**
     * Set the tab-index that will be used to be the lefmost visible tab.
     * If -1 is passed, the leading tab index is reset.
     * 
     * @param index the tab index, or -1 to reset
     */
    public void setLeftTabIndex(int index) {
        // -1 clears the flag and resets the leading index, which becomes changeable again. Any
        // other value sets the index and scrolls the tab view to it.
        if (index == -1) {
            mLeftTabIndexSet = false;
            setLeadingTabIndex(-1); // reset the leading tab index
            setLeadingTabIndexChangeable(true);
        } else {
            setLeadingTabIndex(index);
            mLeftTabIndexSet = true;
            tabScroller.updateView(tabPane.getTabPlacement(), index);
        }
    }

    /**
     * Returns null when no left tab is set. Otherwise it returns the x of that tab's rectangle
     * with y 0.
     */
    public Point getLeftTabViewPos() {
        getLeftTabIndex(); // to trigger the calculation
        if (mLeftTabIndexSet) {
            return new Point(rects[getLeftTabIndex()].x, 0);
        } else {
            return null;
        }
    }
    
    protected void updateStyle(JTabbedPane c){
        super.updateStyle(c);
        // SAPContentPane.insets replaces the content border insets only when it is defined.
        Insets insets = UIManager.getInsets("SAPContentPane.insets");
        if (insets != null) {
            this.contentBorderInsets = insets;
        }
        
        
    }
    
    /**
     * @see com.sap.platin.r3.plaf.basic.SAPTabbedPaneUII#getLeftTabIndex()
     */
    @Override
    public int getLeftTabIndex() {
        return getLeadingTabIndex();
    }

    /**
     * Returns the last tab, from the left tab on, whose rectangle ends inside the tab strip;
     * the left tab index when none does.
     *
     * @see com.sap.platin.r3.plaf.basic.SAPTabbedPaneUII#getLastVisibleIndex()
     */
    @Override
    public int getLastVisibleIndex() {
        int first = getLeftTabIndex();
        int last = first;
        int right = tabPane.getWidth() - tabPane.getInsets().right;
        int offset = (first < rects.length) ? rects[first].x : 0;
        for (int i = first; i < Math.min(rects.length, tabPane.getTabCount()); i++) {
            if (rects[i].x + rects[i].width - offset > right) {
                break;
            }
            last = i;
        }
        return last;
    }

    /**
     * Paint the line at the top of the Tab window IF the Tabs are visible.
     *
     */
    protected boolean isTopLinePainted() {
        // Only an exact Boolean.TRUE counts. A missing or other value means no top line.
        boolean retVal = false;
        if (Boolean.TRUE.equals(tabPane.getClientProperty("tabAreaVisible"))) {
            retVal = true;
        }
        return retVal;
    }
    
	/*
	 * Resizes the tab rectangle array to the tab count and updates the view.
	 * @see javax.swing.plaf.basic.BasicTabbedPaneUI#assureRectsCreated(int)
	 */
	protected void assureRectsCreated(int tabCount) {
		int rectArrayLen = rects.length;
		// Nothing happens when the count is unchanged. Growing from 3 to 5 copies 3 rectangles and
		// creates 2 new ones. Shrinking drops the tail.
		if (tabCount != rectArrayLen) {
			Rectangle[] tempRectArray = new Rectangle[tabCount];
			System.arraycopy(rects, 0, tempRectArray, 0, Math.min(rectArrayLen, tabCount));
			rects = tempRectArray;
			for (int rectIndex = rectArrayLen; rectIndex < tabCount; rectIndex++) {
				rects[rectIndex] = new Rectangle();
			}
			tabScroller.updateView(tabPane.getTabPlacement(), getLeadingTabIndex());
		}
	}

	/*
	 * Sets the focused tab index on the tab strip.
	 */
	public void setTabFocus(int index) { 
		((SAPTabStrip)tabPane).setTabFocusIndex(index);
	}

	/*
	 * Returns the focused tab index of the tab strip.
	 */
	public int getTabFocus() {
		// Requires the tab pane to be an SAPTabStrip.
		return ((SAPTabStrip)tabPane).getTabFocusIndex();
	}

}
