package com.sap.components.controls.tree;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.JTree;
import javax.swing.tree.TreePath;

/**
 * The JTree inside a SapTree. Its rows are painted by the SapTree's CellRenderer, its UI is the
 * tree UI ("SAPTreeUI").
 */
public class ShiftableTree extends JTree {

  private static final String uiClassID = "SAPTreeUI";

  private SapTree mSapTree;

  public ShiftableTree(SapTree tree, TableTreeModel model) {
    super(model);
    mSapTree = tree;
    setToolTipText("");
  }

  @Override
  public String getUIClassID() {
    return uiClassID;
  }

  public SapTree getTree() {
    return mSapTree;
  }

  /**
   * The bounds of a path as the JTree computes them.
   */
  public Rectangle getPathBoundsSuper(TreePath path) {
    return super.getPathBounds(path);
  }

  /**
   * The focus rectangle the renderer determined for the focused item (null if none).
   */
  public Rectangle getFocusRect() {
    CellRenderer renderer = mSapTree.getRenderer();
    return renderer != null ? renderer.getFocusRect() : null;
  }

  /**
   * The width a row may paint in: the visible width of the tree.
   */
  public int getOriginalClipWidth() {
    return getVisibleRect().width;
  }

  /**
   * True if a drag currently points at this node.
   */
  public boolean isSAPDropLocation(TableTreeNode node) {
    JTree.DropLocation loc = getDropLocation();
    return loc != null && loc.getPath() != null && loc.getPath().getLastPathComponent() == node;
  }

  /**
   * Tooltip of the item or node under the mouse.
   */
  @Override
  public String getToolTipText(MouseEvent e) {
    TreePath path = getPathForLocation(e.getX(), e.getY());
    CellRenderer renderer = mSapTree.getRenderer();
    if (path == null || renderer == null || !mSapTree.getTreeMouseListener().isItemPopupVisible()) {
      return null;
    }
    TableTreeNode node = (TableTreeNode) path.getLastPathComponent();
    SelectionInfo info = renderer.getInfoForPos(path, e.getX());
    if (info.isItem()) {
      return renderer.getToolTipTextItem(node, info);
    }
    return mSapTree.getNodeToolTip(node.getKey());
  }
}
