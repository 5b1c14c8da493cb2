/*
 * Paints and hit-tests the rows of a column tree. The renderer works in row coordinates, starting
 * at the node's indentation, while header tabs and column widths are in tree coordinates. That is
 * why paint, getPreferredSize and getInfoForPos subtract or add getNodeX. The hierarchy column is
 * clipped so that it ends where column 0 of the header ends, whatever the node's level. The other
 * columns follow in view order at their tabs. getInfoForPos and getSubItemPosition call prepare
 * first, because the geometry reads mNode and icon, and those are set for one node at a time.
 */
package com.sap.components.controls.tree;

import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.plaf.basic.BasicTreeUI;
import javax.swing.tree.TreePath;

/**
 * Renderer of a column tree: the hierarchy column (icon and the sub column items of column 0) up
 * to the hierarchy header width, then the other columns at their header positions.
 */
public class ColumnRenderer extends CellRenderer {

  /**
   * The x position of a node's row in the tree: one child indent per level.
   */
  int getNodeX(TableTreeNode node) {
    // The indent comes from the installed BasicTreeUI, so it follows the look and feel's child
    // indents.
    BasicTreeUI ui = (BasicTreeUI) mSapTree.getJTree().getUI();
    // Example: left indent 7, right indent 11, level 2 gives (7 + 11) * 2 = 36. A top level node
    // is at level 1, because the hidden root is level 0.
    return (ui.getLeftChildIndent() + ui.getRightChildIndent()) * node.getLevel();
  }

  /**
   * Width of the group of items that follows the generic item at genIdx.
   */
  static int getGroupWidth(Object[] items, int[] widths, int genIdx) {
    int w = 0;
    // A group runs until the next generic item. Example: items [G, S, I, G, S] with widths [0, 40,
    // 16, 0, 30] give 56 for genIdx 0 and 30 for genIdx 3.
    for (int i = genIdx + 1; i < items.length && !(items[i] instanceof TreeGenericItem); i++) {
      w += widths[i];
    }
    return w;
  }

  private int getIconSpace() {
    // An icon of width 0 takes no gap, so text starts at the row's left edge.
    return (icon != null && icon.getIconWidth() > 0) ? icon.getIconWidth() + iconGap : 0;
  }

  private boolean isItemSelected(int column, int subColumn) {
    if (!isSingleSelected(column)) {
      return false;
    }
    SelectionInfo last = ((SelectionModel) mSapTree.getJTree().getSelectionModel()).getLastSelection();
    // Outside the hierarchy column, the column's single selection is enough. In column 0, the last
    // selection must also name this sub column.
    return column != 0 || last.getSubColumnPosition() == subColumn;
  }

  /**
   * Paints the item groups of one column from x on, at most maxWidth wide.
   */
  private void paintColumn(Graphics g, Object[] items, int x, int column, int maxWidth) {
    if (items == null || maxWidth <= 0) {
      return;
    }
    int[] widths = new int[items.length];
    getWidth(items, widths);
    int end = x + maxWidth;
    // sub counts the generic items seen so far, so the k-th group of column 0 is sub column k.
    // Other columns pass -1.
    int sub = 0;
    for (int i = 0; i < items.length && x < end; i++) {
      if (items[i] instanceof TreeGenericItem) {
        TreeGenericItem gen = (TreeGenericItem) items[i];
        setColor(gen, isItemSelected(column, column == 0 ? sub : -1));
        // The background is clipped to what is left of maxWidth. Once x reaches end, the loop
        // stops, and later groups are not painted.
        drawBackground(g, x, Math.min(getGroupWidth(items, widths, i), end - x));
        x += drawItems(g, items, x, 0, widths, column, i, end - x);
        sub++;
      }
    }
  }

  @Override
  public void paint(Graphics g) {
    ColumnManager cm = mSapTree.getColumnManager();
    Entry entry = mNode.getEntry();
    int nodeX = getNodeX(mNode);
    // Example: header width 200 and nodeX 36 leave 164 pixels. The hierarchy column then ends at
    // tree x 200 for every level.
    int hierWidth = cm.getColumnWidth(0) - nodeX;
    getCellRendererColors();
    drawBackground(g, 0, hierWidth);
    int x = paintIcon(g, 0);
    // The items get only the width left after the icon, so the icon and the items together stay
    // inside hierWidth.
    paintColumn(g, entry.getColumnObjects(0), x, 0, hierWidth - x);
    for (int v = 1; v < cm.getColumnNumber(); v++) {
      int e = cm.convertViewIdxToEntry(v);
      if (!cm.getColumnVisible(e)) {
        continue;
      }
      // A tab in tree coordinates is moved into row coordinates. Example: tab 200 with nodeX 36 is
      // painted at 164.
      int cx = cm.getTab(e) - nodeX;
      int w = cm.getColumnWidth(e);
      getCellRendererColors();
      drawBackground(g, cx, w);
      // The side gaps are taken from both the start and the available width.
      paintColumn(g, entry.getColumnObjects(e), cx + leftGap, e, w - leftGap - rightGap);
      g.setColor(lineColor);
      // A separator is drawn on the last pixel column of each visible column.
      g.drawLine(cx + w - 1, 0, cx + w - 1, nodeHeight - 1);
    }
  }

  @Override
  public Dimension getPreferredSize() {
    ColumnManager cm = mSapTree.getColumnManager();
    int width = 0;
    for (int i = 0; i < cm.getColumnNumber(); i++) {
      if (cm.getColumnVisible(i)) {
        width += cm.getColumnWidth(i);
      }
    }
    // The width is the sum of the visible columns minus the indentation, so every row ends at the
    // same tree x. Max keeps it from going negative.
    return new Dimension(Math.max(0, width - getNodeX(mNode)), nodeHeight);
  }

  /**
   * Sets this renderer up for the node of the path, as for painting.
   */
  private void prepare(TreePath path) {
    ShiftableTree jTree = mSapTree.getJTree();
    Object node = path.getLastPathComponent();
    // This renders the node unselected and without focus, only to set mNode and icon for the
    // position maths.
    getTreeCellRendererComponent(jTree, node, false, jTree.isExpanded(path), jTree.getModel().isLeaf(node),
                                 jTree.getRowForPath(path), false);
  }

  public SelectionInfo getInfoForPos(TreePath path, int x) {
    prepare(path);
    ColumnManager cm = mSapTree.getColumnManager();
    Entry entry = mNode.getEntry();
    // x is in tree coordinates. A hit needs a visible column whose range holds x and whose first
    // generic item is visible. Otherwise an empty SelectionInfo is returned.
    if (x >= cm.getColumnWidth(0)) {
      for (int v = 1; v < cm.getColumnNumber(); v++) {
        int e = cm.convertViewIdxToEntry(v);
        int tab = cm.getTab(e);
        if (cm.getColumnVisible(e) && x >= tab && x < tab + cm.getColumnWidth(e)) {
          TreeGenericItem gen = entry.getGenericItem(e, -1);
          return (gen != null && gen.isVisible()) ? new SelectionInfo(path, e, -1) : new SelectionInfo();
        }
      }
      return new SelectionInfo();
    }
    Object[] items = entry.getColumnObjects(0);
    if (items == null) {
      return new SelectionInfo();
    }
    int[] widths = new int[items.length];
    getWidth(items, widths);
    // Sub column items start behind the indentation and the icon, in tree coordinates.
    int start = getNodeX(mNode) + getIconSpace();
    int sub = 0;
    for (int i = 0; i < items.length; i++) {
      if (items[i] instanceof TreeGenericItem) {
        int w = getGroupWidth(items, widths, i);
        // A hidden group still uses up its width, so a click on it selects nothing, not the next
        // group.
        if (x >= start && x < start + w && ((TreeGenericItem) items[i]).isVisible()) {
          return new SelectionInfo(path, 0, sub);
        }
        start += w;
        sub++;
      }
    }
    return new SelectionInfo();
  }

  /**
   * The x position in the tree of sub column item subColumn of the node's hierarchy column.
   */
  public int getSubItemPosition(TableTreeNode node, int subColumn) {
    prepare(new TreePath(node.getPath()));
    int x = getNodeX(node) + getIconSpace();
    Object[] items = node.getEntry().getColumnObjects(0);
    if (items == null) {
      return x;
    }
    int[] widths = new int[items.length];
    getWidth(items, widths);
    int sub = 0;
    // This adds the widths of the groups before subColumn. Example: subColumn 2 adds the widths of
    // groups 0 and 1. subColumn 0 returns the start of the first group.
    for (int i = 0; i < items.length && sub < subColumn; i++) {
      if (items[i] instanceof TreeGenericItem) {
        x += getGroupWidth(items, widths, i);
        sub++;
      }
    }
    return x;
  }
}
