package com.sap.platin.r3.plaf.basic;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicTabbedPaneUI;

/**
 * L&amp;F Delegate for SAPTabStrip when the look and feel registers none. It keeps the tab that
 * is shown first and repaints a single tab when the tab strip announces a changed renderer
 * ("tabRendererIndex").
 */
public class BasicSAPTabbedPaneUI extends BasicTabbedPaneUI implements SAPTabbedPaneUII {

  /** Scroll directions of the tab run. */
  public static final int SCROLL_LEFT = -1;
  public static final int SCROLL_RIGHT = 1;

  private int mLeftTabIndex = -1;

  private final PropertyChangeListener mRendererListener = new PropertyChangeListener() {
    public void propertyChange(PropertyChangeEvent evt) {
      Object index = evt.getNewValue();
      if (index instanceof Integer && tabPane != null) {
        int i = ((Integer) index).intValue();
        if (i >= 0 && i < tabPane.getTabCount() && i < rects.length) {
          tabPane.repaint(rects[i]);
        }
      }
    }
  };

  public static ComponentUI createUI(JComponent c) {
    return new BasicSAPTabbedPaneUI();
  }

  protected void installListeners() {
    super.installListeners();
    tabPane.addPropertyChangeListener("tabRendererIndex", mRendererListener);
  }

  protected void uninstallListeners() {
    tabPane.removePropertyChangeListener("tabRendererIndex", mRendererListener);
    super.uninstallListeners();
  }

  public void setLeftTabIndex(int index) {
    mLeftTabIndex = index;
    if (tabPane != null) {
      tabPane.revalidate();
      tabPane.repaint();
    }
  }

  public int getLeftTabIndex() {
    return mLeftTabIndex >= 0 ? mLeftTabIndex : 0;
  }

  /**
   * Returns the last tab, from the left tab on, whose rectangle ends inside the tab strip; the
   * left tab index when none does.
   */
  public int getLastVisibleIndex() {
    int first = getLeftTabIndex();
    int last = first;
    if (tabPane == null) {
      return last;
    }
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
}
