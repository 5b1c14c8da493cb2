/*
 * Paints and hit-tests the rows of a list tree. A row shows the icon, then the node's own part
 * (column -1, which is element 0 of the objects), then items 0 to count - 1. The items are laid
 * out one after the other with innerGap after each. With a header, the items start no earlier than
 * the right edge of the hierarchy column. paint, getPreferredSize and getInfoForPos each compute
 * the same running x, so a change to the layout in one of them has to be made in all three.
 */
package com.sap.components.controls.tree;

import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.tree.TreePath;

/**
 * Renderer of a list tree: icon, the node's own part, then the node's items one after the other
 * (with a header, the items start behind the hierarchy header).
 */
public class ListRenderer extends ColumnRenderer {

  private int getItemCount(Entry entry) {
    return ((SelectionModel) mSapTree.getJTree().getSelectionModel()).countAndValidateGenerics(entry.getObjects());
  }

  private int getGroupWidth(Object[] items) {
    // The whole array is measured, all groups of the position together.
    return items == null ? 0 : getWidth(items, new int[items.length]);
  }

  /**
   * x (relative to the row) where the items start, behind icon and node part.
   */
  private int getItemStart(Entry entry, int iconSpace) {
    // The start is the icon space plus the width of the node's own part, in row coordinates.
    int x = iconSpace + getGroupWidth(entry.getColumnObjects(-1));
    if (mSapTree.getWithHeader()) {
      // Example: icon and part 80 wide, hierarchy column 200, nodeX 18 give max(80, 182) = 182.
      x = Math.max(x, mSapTree.getColumnManager().getColumnWidth(0) - getNodeX(mNode));
    }
    return x;
  }

  private void paintGroup(Graphics g, Object[] items, int x, int column, boolean itemSelected) {
    if (items == null) {
      return;
    }
    int[] widths = new int[items.length];
    getWidth(items, widths);
    for (int i = 0; i < items.length; i++) {
      if (items[i] instanceof TreeGenericItem) {
        setColor((TreeGenericItem) items[i], itemSelected);
        drawBackground(g, x, getGroupWidth(items, widths, i));
        // Every group gets the full availableWidth, so list items are not clipped per column.
        x += drawItems(g, items, x, 0, widths, column, i, availableWidth);
      }
    }
  }

  @Override
  public void paint(Graphics g) {
    Entry entry = mNode.getEntry();
    getCellRendererColors();
    drawBackground(g, 0, getWidth());
    int x = paintIcon(g, 0);
    // The node's own part is always painted unselected. Only positions 0 and up can show an item
    // selection.
    paintGroup(g, entry.getColumnObjects(-1), x, -1, false);
    x = getItemStart(entry, x);
    for (int p = 0; p < getItemCount(entry); p++) {
      Object[] items = entry.getColumnObjects(p);
      paintGroup(g, items, x, p, isSingleSelected(p));
      // The gap follows every item, including the last, and getPreferredSize counts it the same
      // way.
      x += getGroupWidth(items) + innerGap;
    }
  }

  @Override
  public Dimension getPreferredSize() {
    Entry entry = mNode.getEntry();
    int x = getItemStart(entry, (icon != null) ? icon.getIconWidth() + iconGap : 0);
    for (int p = 0; p < getItemCount(entry); p++) {
      x += getGroupWidth(entry.getColumnObjects(p)) + innerGap;
    }
    return new Dimension(x, nodeHeight);
  }

  @Override
  public SelectionInfo getInfoForPos(TreePath path, int x) {
    ShiftableTree jTree = mSapTree.getJTree();
    Object node = path.getLastPathComponent();
    getTreeCellRendererComponent(jTree, node, false, jTree.isExpanded(path), jTree.getModel().isLeaf(node),
                                 jTree.getRowForPath(path), false);
    Entry entry = mNode.getEntry();
    int nodeX = getNodeX(mNode);
    // nodeX turns the row-relative start into tree coordinates, the coordinates of x.
    int start = nodeX + getItemStart(entry, (icon != null) ? icon.getIconWidth() + iconGap : 0);
    for (int p = 0; p < getItemCount(entry); p++) {
      int w = getGroupWidth(entry.getColumnObjects(p));
      // An x in a gap between items matches no range and falls through to an empty SelectionInfo.
      if (x >= start && x < start + w) {
        TreeGenericItem gen = entry.getGenericItem(p, -1);
        return (gen != null && gen.isVisible()) ? new SelectionInfo(path, p, -1) : new SelectionInfo();
      }
      start += w + innerGap;
    }
    return new SelectionInfo();
  }
}
