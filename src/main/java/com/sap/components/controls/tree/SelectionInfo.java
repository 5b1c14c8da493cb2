package com.sap.components.controls.tree;

import javax.swing.tree.TreePath;

/**
 * Position of a selection in the tree: the node path and, for an item, its column and sub column.
 * Without a path the info is empty; with a path and column -1 it stands for the node itself.
 */
public class SelectionInfo implements Cloneable {

  private TreePath mPath;
  private int mColumn = -1;
  private int mSubColumn = -1;

  public SelectionInfo() {
  }

  public SelectionInfo(TreePath path, int column, int subColumn) {
    mPath = path;
    mColumn = column;
    mSubColumn = subColumn;
  }

  public TreePath getPath() {
    return mPath;
  }

  public void setPath(TreePath path) {
    mPath = path;
  }

  public int getColumnPosition() {
    return mColumn;
  }

  public int getSubColumnPosition() {
    return mSubColumn;
  }

  public void setPositions(int column, int subColumn) {
    mColumn = column;
    mSubColumn = subColumn;
  }

  public void resetPositions() {
    setPositions(-1, -1);
  }

  public boolean isEmpty() {
    return mPath == null;
  }

  public boolean isNode() {
    return mPath != null && mColumn == -1;
  }

  public boolean isItem() {
    return mPath != null && mColumn >= 0;
  }

  @Override
  public SelectionInfo clone() {
    return new SelectionInfo(mPath, mColumn, mSubColumn);
  }

  @Override
  public String toString() {
    return "SelectionInfo[" + mPath + ", " + mColumn + ", " + mSubColumn + "]";
  }
}
