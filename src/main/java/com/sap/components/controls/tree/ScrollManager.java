package com.sap.components.controls.tree;

/**
 * Horizontal scroll offsets of the hierarchy part and of the column part of a tree. The tree
 * scrolls both parts together in one viewport, and the header row is the viewport's column
 * header that scrolls along, so painting needs no extra shift: both offsets are 0.
 */
public class ScrollManager {

  public int getHierarchyOffset() {
    return 0;
  }

  public int getColumnOffset() {
    return 0;
  }
}
