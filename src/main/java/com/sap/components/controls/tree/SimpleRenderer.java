package com.sap.components.controls.tree;

import javax.swing.tree.TreePath;

/**
 * Renderer of a simple tree: icon and node text, painted by DefaultTreeCellRenderer. A simple tree
 * has no items, so no position is an item.
 */
public class SimpleRenderer extends CellRenderer {

  public SelectionInfo getInfoForPos(TreePath path, int x) {
    return new SelectionInfo();
  }
}
