package com.sap.components.controls.tree;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;

/**
 * Lays out the header buttons. Component 0 is the first column and, for a list header, component 1
 * spans the remaining width. Otherwise component i follows column i of the ColumnManager, shifted
 * left by the horizontal scroll offset. In right-to-left mode x starts at the parent's right edge
 * and moves left.
 */
public class HeaderLayout implements LayoutManager {
  /**
   * Source file version string
   */
  public final static String __PerforceId = "$Id: //javagui/760_REL/src/java_r3/com/sap/components/controls/tree/HeaderLayout.java#2 $";

  private ColumnManager columnManager;
  private SapTree mSapTree;
  private int preferredHeight;
  private int minimumHeight;
  private boolean isListHeader = false;

  /**
   * Creates a new HeaderLayout for the given tree.
   * @param tree The tree for which this layout is created
   */
  public HeaderLayout(SapTree tree) {
    mSapTree = tree;
    columnManager = tree.getColumnManager();
  }

  /**
   * Sets the minimum height for the header.
   * (if the icon pane is visible, the height must at least equal 
   * the height of the icons)
   * @param minimumHeight The minimum height
   */
  void setMinimumHeight(int minimumHeight) {
    this.minimumHeight = minimumHeight;
  }

  /**
   * Sets the flag for list headers. Needed because in this case, the
   * pos of the second child is above the first one and the width is 
   * reduced by the width of the first column.
   * @param isListHeader True for a list header
   */
  void setListHeaderFlag(boolean isListHeader){
    this.isListHeader = isListHeader;
  }

  /**
   * Required by interface.
   */
  public void addLayoutComponent(String name, Component comp) {}

  /**
   * Layouts container.
   * @param parent The parent (i.e. header container)
   */
  public void layoutContainer(Container parent) {

    int x = 0;
    boolean isRTL = !parent.getComponentOrientation().isLeftToRight();
    if (isRTL) x = parent.getWidth();

    int compNumber = parent.getComponentCount();
    if (compNumber == 0) return;
    int width;
    Component c = parent.getComponent(0);
    int availableWidth = columnManager.getAvailableWidth();

    // first the special column (if visible)
    if (columnManager.getColumnVisible(0)) {
      if(mSapTree.getID() == 1 && columnManager.getColumnNumber() == 1){
        // this is the case, when tree is used as list header with only one column.
        // Then this column must have the size of the table (drag must work!).
        width = Math.max(0,availableWidth);
      }else {
        // Clamped so the first column never exceeds the available width.
        width = Math.min(columnManager.getColumnWidth(0),availableWidth);
      }
      // preferredHeight is the value cached by the last preferredLayoutSize call, and stays 0
      // until that has run.
      c.setSize(width, preferredHeight);
      if (isRTL) x -= width;
      c.setLocation(x, 0);
      if (!isRTL) x += width;
    }

    // then the list header
    if (isListHeader) {
      c = parent.getComponent(1);
      c.setVisible(true);
      // The list header takes whatever the first column leaves, never less than 0. The remaining
      // components are not laid out at all.
      width = Math.max(0,availableWidth-columnManager.getColumnWidth(0));
      c.setSize(width, preferredHeight);
      if (isRTL) x -= width;
      c.setLocation(x, 0);
      return;
    }

    // then the normal columns
    int columnOffset = mSapTree.getScrollManager().getColumnOffset(); // offset!
    for (int i=1; i<compNumber; i++) {
      c = parent.getComponent(i);
      // only show component if there is space left
      if (columnManager.getColumnVisible(i) && x < availableWidth) {
        c.setVisible(true);
        width = columnManager.getColumnWidth(i);
        // The scroll offset is consumed column by column. With offset 150 and widths 100 and 80,
        // the first column gets 0 (offset drops to 50) and the second gets 30.
        if (columnOffset > 0) {
          if (columnOffset > width) {
            // component will not be visible
            columnOffset -= width;
            width = 0;
          }
          else {
            width -= columnOffset;
            columnOffset = 0;
          }
        }
        // re-check whether component is still visible (component could be too small...)
        if ((isRTL ? x-width : x+width) <= availableWidth) {
          c.setSize(width, preferredHeight);
          if (isRTL) x -= width;
          c.setLocation(x, 0);
          if (!isRTL) x += width;
        }
        else {
          // the component is only partially visible
          c.setSize(availableWidth-x, preferredHeight);
          if (isRTL) x -= availableWidth;
          c.setLocation(x, 0);
          if (!isRTL) x = availableWidth;
        }
      }
      else {
        c.setVisible(false);
      }
    }
  }

  /**
   * Compute minimum size.
   * @param parent Container for which size of layout is queried
   */
  public Dimension minimumLayoutSize(Container parent) {
      
    // minimum width is row width
    int compNumber = parent.getComponentCount();
    int minHeight = 0;

    for (int i=0; i<compNumber; i++) {
      Component c = parent.getComponent(i);
      if (c.isVisible()) {
        minHeight = Math.max(c.getMinimumSize().height, minHeight);
      }
    }

    return new Dimension(columnManager.getAvailableWidth(), minHeight);
  }

  /**
   * Compute preferred size.
   * @param parent Container for which size of layout is queried
   */
  public Dimension preferredLayoutSize(Container parent) {

    // preferred width is row width
    int compNumber = parent.getComponentCount();
    // Starts from the height set by setMinimumHeight, so the header is never lower than that. Also
    // stores the result for layoutContainer.
    preferredHeight = minimumHeight;

    for (int i=0; i<compNumber; i++) {
      Component c = parent.getComponent(i);
      if (c.isVisible()) {
        preferredHeight = Math.max(c.getPreferredSize().height, preferredHeight);
      }
    }

    return new Dimension(columnManager.getAvailableWidth(), preferredHeight);
  }

  /**
   * Required by interface.
   */
  public void removeLayoutComponent(Component comp) {}

}
