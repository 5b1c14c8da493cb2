/*
 * Builds the popup for input-history entries: a single-selection list inside a scroll pane that
 * scrolls vertically only, with callers filling and reading the list through the getters.
 */
package com.sap.platin.base.history;

import javax.swing.JList;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;

/**
 * The popup that shows the history entries of an input field.
 */
public class HistoryPopup extends JPopupMenu {

  private static final long serialVersionUID = 1L;

  private final JList<Object> mList = new JList<Object>();
  private final JScrollPane mScroller;

  public HistoryPopup() {
    mList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    // Neither the list nor the popup takes focus, so keyboard focus stays with the input field
    // while the popup shows.
    mList.setFocusable(false);
    // Long entries are clipped, not scrolled sideways.
    mScroller = new JScrollPane(mList, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
      ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
    mScroller.setBorder(null);
    setFocusable(false);
    add(mScroller);
  }

  public JList<Object> getList() {
    return mList;
  }

  public JScrollPane getScroller() {
    return mScroller;
  }
}
