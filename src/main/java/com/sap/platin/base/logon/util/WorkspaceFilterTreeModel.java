package com.sap.platin.base.logon.util;

import com.sap.platin.base.awt.swing.treetable.FilterElementI;
import com.sap.platin.base.logon.landscape.Landscape;
import com.sap.platin.base.logon.landscape.LandscapeItem;
import com.sap.platin.base.logon.landscape.LandscapeWorkspaceNode;
import com.sap.platin.base.logon.landscape.LandscapeWorkspaceTreeNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Vector;

import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeNode;

/**
 * The shown part of a workspace tree: entries rejected by a filter, hidden entries (unless
 * shown), entries not matching the filter text and, if asked for, the items are left out; the
 * children can be sorted. Changes go to the landscape tree and are shown again.
 */
public class WorkspaceFilterTreeModel extends DefaultTreeModel {

  private static final long serialVersionUID = 1L;

  private final WorkspaceTreeModel mModel;
  private final List<FilterElementI> mFilter = new ArrayList<FilterElementI>();
  private boolean mSorted = true;
  private boolean mShowHidden = false;
  private boolean mFoldersOnly = false;
  private String mFilterText = "";

  /**
   * Orders folders before items, then by name (ignoring case).
   */
  public static class WSSortElement<T> implements Comparator<T> {
    private final Landscape mLandscape;

    public WSSortElement(Landscape land) {
      mLandscape = land;
    }

    public int compare(T o1, T o2) {
      boolean leaf1 = o1 instanceof LandscapeItem;
      boolean leaf2 = o2 instanceof LandscapeItem;
      if (leaf1 != leaf2) {
        return leaf1 ? 1 : -1;
      }
      return name(o1).compareToIgnoreCase(name(o2));
    }

    private String name(Object o) {
      String name = null;
      if (o instanceof LandscapeItem) {
        name = ((LandscapeItem) o).getName(mLandscape);
      } else if (o instanceof LandscapeWorkspaceNode) {
        name = ((LandscapeWorkspaceNode) o).getName();
      }
      return name == null ? "" : name;
    }
  }

  public WorkspaceFilterTreeModel(WorkspaceTreeModel model) {
    super((TreeNode) model.getRoot());
    mModel = model;
  }

  public Landscape getLandscape() {
    return mModel.getLandscape();
  }

  public List<FilterElementI> getFilter() {
    return mFilter;
  }

  /**
   * @param sorted      sort the children
   * @param showHidden  show hidden entries
   * @param foldersOnly leave out the items
   * @param filterText  show only items whose name or description contains the text
   */
  public void setUp(boolean sorted, boolean showHidden, boolean foldersOnly, String filterText) {
    mSorted = sorted;
    mShowHidden = showHidden;
    mFoldersOnly = foldersOnly;
    mFilterText = filterText == null ? "" : filterText;
    reload();
  }

  public void setShowHidden(boolean showHidden) {
    mShowHidden = showHidden;
    reload();
  }

  public void setFilterText(String filterText) {
    mFilterText = filterText == null ? "" : filterText;
    reload();
  }

  public void setRoot(LandscapeWorkspaceTreeNode root) {
    mModel.setRoot(root);
    super.setRoot(root);
  }

  public void cleanUp() {
    mFilter.clear();
  }

  // --- filtering ------------------------------------------------------------------------

  private boolean isShown(LandscapeWorkspaceTreeNode node) {
    if (!mShowHidden && node.isHidden()) {
      return false;
    }
    for (FilterElementI filter : mFilter) {
      if (!filter.accept(node)) {
        return false;
      }
    }
    if (node instanceof LandscapeItem) {
      return !mFoldersOnly && matches((LandscapeItem) node);
    }
    if (mFilterText.length() > 0 && !mFoldersOnly) {
      for (LandscapeWorkspaceTreeNode child : children(node)) {
        if (!(child instanceof LandscapeItem) || matches((LandscapeItem) child)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  private boolean matches(LandscapeItem item) {
    if (mFilterText.length() == 0) {
      return true;
    }
    String text = mFilterText.toLowerCase();
    String name = item.getName(getLandscape());
    String desc = item.getDescription(getLandscape());
    return (name != null && name.toLowerCase().contains(text)) || (desc != null && desc.toLowerCase().contains(text));
  }

  /**
   * @return the shown children of the node in the shown order
   */
  public List<LandscapeWorkspaceTreeNode> children(LandscapeWorkspaceTreeNode parent) {
    List<LandscapeWorkspaceTreeNode> list = new ArrayList<LandscapeWorkspaceTreeNode>();
    for (int i = 0; i < parent.getChildCount(); i++) {
      LandscapeWorkspaceTreeNode child = (LandscapeWorkspaceTreeNode) parent.getChildAt(i);
      if (isShown(child)) {
        list.add(child);
      }
    }
    if (mSorted) {
      Collections.sort(list, new WSSortElement<LandscapeWorkspaceTreeNode>(getLandscape()));
    }
    return list;
  }

  public Object getChild(Object parent, int index) {
    return getChild((LandscapeWorkspaceTreeNode) parent, index);
  }

  /**
   * @return the shown child at the index or null if there is none
   */
  public LandscapeWorkspaceTreeNode getChild(LandscapeWorkspaceTreeNode parent, int index) {
    List<LandscapeWorkspaceTreeNode> children = children(parent);
    return index >= 0 && index < children.size() ? children.get(index) : null;
  }

  public int getChildCount(Object parent) {
    return children((LandscapeWorkspaceTreeNode) parent).size();
  }

  public int getChildCount(LandscapeWorkspaceTreeNode parent) {
    return children(parent).size();
  }

  public int getIndexOfChild(Object parent, Object child) {
    if (parent == null || child == null) {
      return -1;
    }
    return children((LandscapeWorkspaceTreeNode) parent).indexOf(child);
  }

  public boolean isLeaf(Object node) {
    return ((LandscapeWorkspaceTreeNode) node).isLeaf();
  }

  // --- changes --------------------------------------------------------------------------

  public void insertNodeInto(MutableTreeNode newChild, MutableTreeNode parent, int index) {
    parent.insert(newChild, Math.min(index, parent.getChildCount()));
    nodeStructureChanged(parent);
  }

  public void removeNodeFromParent(MutableTreeNode node) {
    TreeNode parent = node.getParent();
    if (parent != null) {
      node.removeFromParent();
      nodeStructureChanged(parent);
    }
  }

  /**
   * @return true if the entry may be moved (it is editable and no workspace)
   */
  public boolean canMoveNode(MutableTreeNode node) {
    LandscapeWorkspaceTreeNode n = (LandscapeWorkspaceTreeNode) node;
    return n.getParent() != null && n.isEditable() && ((LandscapeWorkspaceTreeNode) n.getParent()).isEditable();
  }

  /**
   * @return true if all entries may be moved into the folder (not into themselves)
   */
  public boolean canMoveNodesToParent(Vector<MutableTreeNode> nodes, MutableTreeNode parent) {
    if (!canCopyNodesToParent(nodes, parent)) {
      return false;
    }
    for (MutableTreeNode node : nodes) {
      if (!canMoveNode(node)) {
        return false;
      }
      for (TreeNode p = parent; p != null; p = p.getParent()) {
        if (p == node) {
          return false;
        }
      }
    }
    return true;
  }

  /**
   * @return true if entries may be added to the folder
   */
  public boolean canCopyNodesToParent(Vector<MutableTreeNode> nodes, MutableTreeNode parent) {
    LandscapeWorkspaceTreeNode p = (LandscapeWorkspaceTreeNode) parent;
    return p != null && p.getAllowsChildren() && p.isEditable() && nodes != null && !nodes.isEmpty();
  }

  public void moveNodesToParent(Vector<MutableTreeNode> nodes, MutableTreeNode parent) {
    for (MutableTreeNode node : nodes) {
      TreeNode oldParent = node.getParent();
      node.removeFromParent();
      parent.insert(node, parent.getChildCount());
      if (oldParent != null) {
        nodeStructureChanged(oldParent);
      }
    }
    nodeStructureChanged(parent);
  }
}
