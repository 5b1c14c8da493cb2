package com.sap.components.controls.tree;

import java.util.ArrayList;
import java.util.List;

/**
 * The columns of a column or list tree. Column 0 is the hierarchy column; in a column tree it may
 * hold several items (sub columns), which have the negative indices -1, -2, ... (index -k-1 for sub
 * column k). Indices are entry indices (the element of a node's objects); the view order, set by
 * setColumnOrder, is mapped by convertViewIdxToEntry.
 */
public class ColumnManager {

  static class Column {
    String mKey;
    String mTitle;
    int mWidth;
    int mAlignment;
    boolean mVisible = true;

    Column(String key, String title, int width, int alignment) {
      mKey = key;
      mTitle = title;
      mWidth = width;
      mAlignment = alignment;
    }
  }

  private SapTree mSapTree;
  private List<Column> mColumns = new ArrayList<Column>();
  private List<Column> mSubColumns = new ArrayList<Column>();
  private int[] mOrder = new int[0];

  public ColumnManager(SapTree tree) {
    mSapTree = tree;
  }

  void addColumn(String key, String title, int width, int alignment) {
    mColumns.add(new Column(key, title, width, alignment));
    int[] order = new int[mColumns.size()];
    System.arraycopy(mOrder, 0, order, 0, mOrder.length);
    order[mOrder.length] = mOrder.length;
    mOrder = order;
  }

  void addSubColumn(String key, String title, int width) {
    mSubColumns.add(new Column(key, title, width, 0));
  }

  Column getColumn(int index) {
    if (index >= 0) {
      return index < mColumns.size() ? mColumns.get(index) : null;
    }
    int sub = -index - 1;
    return sub < mSubColumns.size() ? mSubColumns.get(sub) : null;
  }

  public int getColumnNumber() {
    return mColumns.size();
  }

  public int getSubColumnNumber() {
    return mSubColumns.size();
  }

  public String getKeyForIndex(int index) {
    Column c = getColumn(index);
    return c != null ? c.mKey : null;
  }

  /**
   * Index of the column or sub column with this key, Integer.MIN_VALUE if there is none.
   */
  public int getIndexForKey(String key) {
    for (int i = 0; i < mColumns.size(); i++) {
      if (mColumns.get(i).mKey.equals(key)) {
        return i;
      }
    }
    for (int i = 0; i < mSubColumns.size(); i++) {
      if (mSubColumns.get(i).mKey.equals(key)) {
        return -i - 1;
      }
    }
    return Integer.MIN_VALUE;
  }

  String getTitle(int index) {
    Column c = getColumn(index);
    return c != null ? c.mTitle : null;
  }

  public int getColumnWidth(int index) {
    Column c = getColumn(index);
    return c != null ? c.mWidth : 0;
  }

  void setColumnWidth(int index, int width) {
    Column c = getColumn(index);
    if (c != null) {
      c.mWidth = width;
    }
  }

  public boolean getColumnVisible(int index) {
    Column c = getColumn(index);
    return c != null && c.mVisible;
  }

  /**
   * Alignment of a column: 0 left, 1 centre, 2 right.
   */
  public int getAlignment(int index) {
    Column c = getColumn(index);
    return c != null ? c.mAlignment : 0;
  }

  public int convertViewIdxToEntry(int viewIdx) {
    return (viewIdx >= 0 && viewIdx < mOrder.length) ? mOrder[viewIdx] : viewIdx;
  }

  /**
   * Sets the view order; the keys that are unknown are ignored, columns not named keep their
   * relative order behind the named ones. The hierarchy column stays first.
   */
  void setColumnOrder(List<String> keys) {
    List<Integer> order = new ArrayList<Integer>();
    order.add(0);
    for (String key : keys) {
      int idx = getIndexForKey(key);
      if (idx > 0 && !order.contains(idx)) {
        order.add(idx);
      }
    }
    for (int i = 1; i < mColumns.size(); i++) {
      if (!order.contains(i)) {
        order.add(i);
      }
    }
    for (int i = 0; i < mOrder.length; i++) {
      mOrder[i] = order.get(i);
    }
  }

  /**
   * The x position of a column: the widths of the visible columns before it in view order.
   */
  public int getTab(int index) {
    int x = 0;
    for (int v = 0; v < mOrder.length; v++) {
      int e = mOrder[v];
      if (e == index) {
        return x;
      }
      if (getColumnVisible(e)) {
        x += getColumnWidth(e);
      }
    }
    return x;
  }

  /**
   * The width available for the columns: the width of the tree's viewport.
   */
  public int getAvailableWidth() {
    return mSapTree.getViewport().getExtentSize().width;
  }
}
