/*
 * Turns mouse events on the tree into selection changes and tree events. Each handler maps the
 * pointer to a SelectionInfo through the renderer. A press either asks for a context menu or
 * selects the pressed item. A left click reports double clicks or runs the clicked action item. A
 * mouse move turns the item tooltip back on after setVisibleItemPopup hid it.
 */
package com.sap.components.controls.tree;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;
import javax.swing.tree.TreePath;

/**
 * Mouse handling of a SapTree: item clicks (check box, button, link), item selection, double
 * clicks and context menu requests. Node selection by clicks outside items is left to the tree UI.
 */
public class TreeMouseListener extends MouseAdapter {

  private SapTree mSapTree;
  /**
   * ShiftableTree.getToolTipText returns no tooltip while this is false.
   */
  private boolean mItemPopupVisible = true;

  public TreeMouseListener(SapTree tree) {
    mSapTree = tree;
  }

  /**
   * Shows or hides the item tooltip popup; it is hidden while the keyboard works the tree and
   * shown again on the next mouse move.
   */
  public void setVisibleItemPopup(boolean visible) {
    mItemPopupVisible = visible;
  }

  boolean isItemPopupVisible() {
    return mItemPopupVisible;
  }

  @Override
  public void mouseMoved(MouseEvent e) {
    mItemPopupVisible = true;
  }

  /**
   * Gives an empty info when no row is hit, and a node info (column -1) when a row is hit but no
   * item is, so callers can tell the three cases apart.
   */
  private SelectionInfo getInfo(MouseEvent e) {
    TreePath path = mSapTree.getJTree().getPathForLocation(e.getX(), e.getY());
    if (path == null) {
      return new SelectionInfo();
    }
    SelectionInfo info = mSapTree.getRenderer().getInfoForPos(path, e.getX());
    return info.isEmpty() ? new SelectionInfo(path, -1, -1) : info;
  }

  @Override
  public void mousePressed(MouseEvent e) {
    SelectionInfo info = getInfo(e);
    // Context presses are handled before any selection, so a right press never moves the item
    // selection.
    if (e.isPopupTrigger() || SwingUtilities.isRightMouseButton(e)) {
      showContextMenu(info, e);
      return;
    }
    // Presses outside items change nothing here. In item selection mode the node selection is
    // cleared and the item gets the focus without scrolling; otherwise the item's row becomes the
    // only selected node.
    if (info.isItem()) {
      SelectionModel selModel = (SelectionModel) mSapTree.getJTree().getSelectionModel();
      if (selModel.isSingleItemSelectionMode()) {
        selModel.setSingleSelected(info.getPath(), info.getColumnPosition(), info.getSubColumnPosition(), true, false);
      }
      else {
        mSapTree.getJTree().setSelectionPath(info.getPath());
      }
    }
  }

  @Override
  public void mouseClicked(MouseEvent e) {
    if (!SwingUtilities.isLeftMouseButton(e)) {
      return;
    }
    SelectionInfo info = getInfo(e);
    if (info.isEmpty()) {
      return;
    }
    TableTreeNode node = (TableTreeNode) info.getPath().getLastPathComponent();
    // A disabled node ignores every click, double clicks included.
    if (!node.isEnabled()) {
      return;
    }
    if (info.isItem()) {
      Entry entry = node.getEntry();
      TreeGenericItem generic = entry.getGenericItem(info);
      if (generic == null || !generic.isEnabled()) {
        return;
      }
      // Only a count of exactly 2 reports a double click; any other count runs the item's action
      // instead.
      if (e.getClickCount() == 2) {
        mSapTree.fireItemDblClick(node.getKey(), generic.getName());
      }
      else {
        TreeItem target = entry.getActionItem(info.getColumnPosition(), info.getSubColumnPosition());
        if (target != null) {
          mSapTree.adaptItem(info.getPath(), target, generic, generic.getName());
          // reAdaptItem is queued to run after the current mouse event has finished.
          SwingUtilities.invokeLater(new Runnable() {
            public void run() {
              mSapTree.reAdaptItem();
            }
          });
        }
      }
    }
    else if (e.getClickCount() == 2) {
      mSapTree.doNodeDblClick(node.getKey());
    }
  }

  private void showContextMenu(SelectionInfo info, MouseEvent e) {
    // A press off any row asks for the default menu.
    if (info.isEmpty()) {
      mSapTree.fireRequestDefaultContextMenu(e);
      return;
    }
    TableTreeNode node = (TableTreeNode) info.getPath().getLastPathComponent();
    if (info.isItem()) {
      TreeGenericItem generic = node.getEntry().getGenericItem(info);
      // An item with no generic item still asks for its menu, with a null item name.
      mSapTree.fireRequestItemContextMenu(node.getKey(), generic != null ? generic.getName() : null, e.getX(), e.getY(), e);
    }
    else {
      mSapTree.fireRequestNodeContextMenu(node.getKey(), e.getX(), e.getY(), e);
    }
  }
}
