package com.sap.components.controls.tree;

import com.sap.components.util.IntVector;

import java.util.BitSet;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.TreePath;

/**
 * Selection of a SapTree. Besides the selected nodes it keeps the last selection, which in
 * item selection mode is a single item (node path, column and sub column), and the columns
 * selected by header clicks.
 */
public class SelectionModel extends DefaultTreeSelectionModel {

  private SapTree mSapTree;
  private boolean mItemSelection;
  private SelectionInfo mLastSelection = new SelectionInfo();
  private TreePath mLastSelectionPath;
  private boolean mLastSelectedByShift;
  private boolean mShowSelection = true;
  private BitSet mSelectedColumns = new BitSet();

  public SelectionModel(SapTree tree) {
    mSapTree = tree;
  }

  /**
   * @param itemSelection true if single items (not nodes) are selected
   */
  void setItemSelection(boolean itemSelection) {
    mItemSelection = itemSelection;
  }

  public boolean isSingleItemSelectionMode() {
    return mItemSelection;
  }

  public boolean isSingleSelected() {
    return mItemSelection && mLastSelection.isItem();
  }

  public SelectionInfo getLastSelection() {
    return mLastSelection;
  }

  public void setLastSelection(SelectionInfo info) {
    mLastSelection = (info != null) ? info : new SelectionInfo();
    mSapTree.getJTree().repaint();
  }

  public TreePath getLastSelectionPath() {
    return mLastSelectionPath;
  }

  public void setLastSelectionPath(TreePath path) {
    mLastSelectionPath = path;
  }

  public boolean isLastSelectedByShift() {
    return mLastSelectedByShift;
  }

  public void setLastSelectedByShift(boolean byShift) {
    mLastSelectedByShift = byShift;
  }

  public void setShowSelection(boolean showSelection) {
    mShowSelection = showSelection;
  }

  boolean getShowSelection() {
    return mShowSelection;
  }

  /**
   * Moves the focus to a row without selecting it.
   */
  public void setLeadPath(TreePath path) {
    mLastSelection = new SelectionInfo(path, -1, -1);
    mSapTree.getJTree().repaint();
  }

  @Override
  public void setSelectionPaths(TreePath[] paths) {
    mLastSelectedByShift = false;
    super.setSelectionPaths(paths);
    nodeSelected();
  }

  @Override
  public void addSelectionPaths(TreePath[] paths) {
    super.addSelectionPaths(paths);
    nodeSelected();
  }

  /**
   * After a node selection the last selection is the lead node.
   */
  private void nodeSelected() {
    TreePath lead = getLeadSelectionPath();
    if (lead != null) {
      mLastSelectionPath = lead;
      mLastSelection = new SelectionInfo(lead, -1, -1);
    }
  }

  @Override
  public void clearSelection() {
    super.clearSelection();
    mLastSelection = new SelectionInfo();
  }

  public boolean isSelectable(TableTreeNode node) {
    return node != null && node.isEnabled();
  }

  public boolean isSelectable(TreeGenericItem item) {
    return item != null && item.isVisible();
  }

  /**
   * Selects one item. The node row itself is not selected, only focused. The tree tells its
   * listeners when the selected item changes.
   *
   * @param clear clear the node selection first
   * @param scroll scroll the item's row into view
   */
  public void setSingleSelected(TreePath path, int column, int subColumn, boolean clear, boolean scroll) {
    if (clear) {
      super.clearSelection();
    }
    JTree jTree = mSapTree.getJTree();
    jTree.setLeadSelectionPath(path);
    mLastSelectionPath = path;
    boolean changed = !path.equals(mLastSelection.getPath()) || column != mLastSelection.getColumnPosition()
        || subColumn != mLastSelection.getSubColumnPosition();
    mLastSelection = new SelectionInfo(path, column, subColumn);
    if (scroll) {
      checkPathVisibility(path);
    }
    if (changed) {
      mSapTree.fireSelectionChanged();
    }
    jTree.repaint();
  }

  public void setSingleSelected(TreePath path, int column, int subColumn, boolean clear) {
    setSingleSelected(path, column, subColumn, clear, false);
  }

  /**
   * Number of item columns of a list tree node: the columns after the node's own part that hold
   * items.
   */
  public int countAndValidateGenerics(Object[] items) {
    int count = 0;
    for (int i = 1; i < items.length; i++) {
      if (items[i] != null) {
        count++;
      }
    }
    return count;
  }

  /**
   * The next selectable item right of the last selection in the same row, or null.
   */
  public SelectionInfo getSelectionRight() {
    return getNeighbour(true);
  }

  private SelectionInfo getNeighbour(boolean next) {
    if (!mLastSelection.isItem()) {
      return null;
    }
    TreePath path = mLastSelection.getPath();
    Entry entry = ((TableTreeNode) path.getLastPathComponent()).getEntry();
    int[][] positions = getItemPositions(entry);
    int cur = -1;
    for (int i = 0; i < positions.length; i++) {
      if (positions[i][0] == mLastSelection.getColumnPosition()
          && positions[i][1] == mLastSelection.getSubColumnPosition()) {
        cur = i;
      }
    }
    for (int i = next ? cur + 1 : cur - 1; i >= 0 && i < positions.length; i += next ? 1 : -1) {
      if (isSelectable(entry.getGenericItem(positions[i][0], positions[i][1]))) {
        return new SelectionInfo(path, positions[i][0], positions[i][1]);
      }
    }
    return null;
  }

  /**
   * The item positions (column, sub column) of a row from left to right.
   */
  private int[][] getItemPositions(Entry entry) {
    java.util.List<int[]> list = new java.util.ArrayList<int[]>();
    ColumnManager cm = mSapTree.getColumnManager();
    if (mSapTree.getID() == 2) {
      int count = countAndValidateGenerics(entry.getObjects());
      for (int c = 0; c < count; c++) {
        list.add(new int[] {c, -1});
      }
    }
    else {
      for (int v = 0; v < cm.getColumnNumber(); v++) {
        int c = cm.convertViewIdxToEntry(v);
        if (c == 0) {
          Object[] items = entry.getColumnObjects(0);
          int sub = 0;
          for (int i = 0; items != null && i < items.length; i++) {
            if (items[i] instanceof TreeGenericItem) {
              list.add(new int[] {0, sub++});
            }
          }
        }
        else {
          list.add(new int[] {c, -1});
        }
      }
    }
    return list.toArray(new int[list.size()][]);
  }

  /**
   * Moves the item selection to the next (or previous) selectable item of the row.
   */
  public void addPrevNextSelection(boolean next) {
    SelectionInfo info = getNeighbour(next);
    if (info != null) {
      setSingleSelected(info.getPath(), info.getColumnPosition(), info.getSubColumnPosition(), true, true);
    }
  }

  /**
   * Moves the item selection to the same column of the row above (or below).
   */
  public void addSelectionUpDown(boolean up) {
    if (!mLastSelection.isItem()) {
      return;
    }
    JTree jTree = mSapTree.getJTree();
    int row = jTree.getRowForPath(mLastSelection.getPath()) + (up ? -1 : 1);
    if (row < 0 || row >= jTree.getRowCount()) {
      return;
    }
    TreePath path = jTree.getPathForRow(row);
    setSingleSelected(path, mLastSelection.getColumnPosition(), mLastSelection.getSubColumnPosition(), true, true);
  }

  /**
   * Expands the parents of the path and scrolls it into view.
   */
  public void checkPathVisibility(TreePath path) {
    if (path != null) {
      mSapTree.getJTree().scrollPathToVisible(path);
    }
  }

  void setColumnSelected(int column, boolean selected) {
    mSelectedColumns.set(column, selected);
    mSapTree.getJTree().repaint();
  }

  void clearColumnSelection() {
    mSelectedColumns.clear();
  }

  /**
   * True while columns are selected (by header clicks).
   */
  public boolean getColumnSelectionMode() {
    return !mSelectedColumns.isEmpty();
  }

  public IntVector getSelectedColumns() {
    IntVector cols = new IntVector();
    for (int i = mSelectedColumns.nextSetBit(0); i >= 0; i = mSelectedColumns.nextSetBit(i + 1)) {
      cols.addElement(i);
    }
    return cols;
  }
}
