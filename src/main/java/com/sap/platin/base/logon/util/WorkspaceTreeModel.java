package com.sap.platin.base.logon.util;

import com.sap.platin.base.logon.landscape.Landscape;
import com.sap.platin.base.logon.landscape.LandscapeWorkspace;
import com.sap.platin.base.logon.landscape.LandscapeWorkspaceTreeNode;

import javax.swing.tree.DefaultTreeModel;

/**
 * The tree of a workspace of the landscape (all folders and items).
 */
public class WorkspaceTreeModel extends DefaultTreeModel {

  private static final long serialVersionUID = 1L;

  /** Folders that came from a server landscape take no new entries. */
  public static final boolean kCanAddServerNodes = false;

  private final Landscape mLandscape;

  public WorkspaceTreeModel(Landscape land, LandscapeWorkspace workspace) {
    super(workspace);
    mLandscape = land;
  }

  public Landscape getLandscape() {
    return mLandscape;
  }

  public void setWorkspace(LandscapeWorkspace workspace) {
    setRoot(workspace);
  }

  public LandscapeWorkspaceTreeNode getChild(LandscapeWorkspaceTreeNode parent, int index) {
    return (LandscapeWorkspaceTreeNode) parent.getChildAt(index);
  }

  public int getChildCount(LandscapeWorkspaceTreeNode parent) {
    return parent.getChildCount();
  }
}
