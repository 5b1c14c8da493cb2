package com.sap.platin.r3.control.sapawt;

import java.awt.Component;

import javax.swing.JSplitPane;

/**
 *
 * Split pane used by the table control. It is not focusable and has no
 * key bindings of its own.
 *
 */
public class SAPTableSplitPane extends JSplitPane {
  private static final String uiClassID = "SAPTableSplitPaneUI";

  public SAPTableSplitPane(int lpOrientation,
			boolean lpShouldPaintContinuously) {
    super(lpOrientation, lpShouldPaintContinuously);

		// Clearing both input maps leaves the split pane with no keyboard bindings, which matches
		// it never taking focus.
		setInputMap(WHEN_FOCUSED,null);
		setInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT,null);

	putClientProperty("flavour", "TableSplitPane");
    }

    public String getUIClassID() {
	return uiClassID;
    }
  
  /**
   * Returns true if this component should get focus, false otherwise.
   * This implementation returns false.
   *
   * @return false
   * @see Component#isFocusable
   */
  public boolean isFocusable() {
    return false;
  }
    
    /**
     * Clamps the location so the left side keeps its minimum width and the right side keeps its
     * minimum width plus the divider. Example: width 400, right minimum 100, divider 5 allows at
     * most 295. The upper bound is skipped while the width is still 0. If the two bounds conflict,
     * the left minimum wins.
     */
    public void setDividerLocation(int location) {
	Component lpComp = getLeftComponent();
	Component rpComp = getRightComponent();
	int minimumLeftWidth = lpComp!=null?
		(int)lpComp.getMinimumSize().getWidth():0;
	int minimumRightWidth = rpComp!=null?
		(int)rpComp.getMinimumSize().getWidth():0;
	int w = (int)getSize().getWidth();

	int maximumLeftWidth = w - minimumRightWidth - getDividerSize();

	if(location > maximumLeftWidth && w > 0) {
	    location = maximumLeftWidth;
        }

	if(location < minimumLeftWidth) {
	    location = minimumLeftWidth;
        }

        super.setDividerLocation(location);
    }
}
