package com.sap.platin.base.logon.landscape;

import com.sap.xml.XMLNode;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A workspace: the root of a tree of folders and items.
 */
public class LandscapeWorkspace extends LandscapeWorkspaceNode {

  public static final String kNODE_Workspace = "Workspace";

  private HashMap<String, LandscapeWorkspaceTreeNode> mItemCache;

  public LandscapeWorkspace(XMLNode xmlNode) {
    super(xmlNode);
  }

  public LandscapeWorkspace() {
    super();
  }

  public String getNodeName() {
    return kNODE_Workspace;
  }

  /**
   * Indexes all elements of the workspace by uuid; getTreeNode uses the index until
   * clearItemCache is called.
   */
  public void createItemCache() {
    mItemCache = new HashMap<String, LandscapeWorkspaceTreeNode>();
    addItemCache(this);
  }

  public void addItemCache(LandscapeWorkspaceTreeNode node) {
    if (mItemCache == null) {
      return;
    }
    mItemCache.put(node.getID(), node);
    for (int i = 0; i < node.getChildCount(); i++) {
      addItemCache((LandscapeWorkspaceTreeNode) node.getChildAt(i));
    }
  }

  public void clearItemCache() {
    mItemCache = null;
  }

  public LandscapeWorkspaceTreeNode getTreeNode(String id) {
    if (mItemCache != null) {
      return mItemCache.get(id);
    }
    return super.getTreeNode(id);
  }

  /**
   * @return the first item of this workspace that refers to the service, or null
   */
  public LandscapeItem getItem(String serviceId) {
    ArrayList<LandscapeItem> items = new ArrayList<LandscapeItem>();
    collectItems(this, serviceId, items);
    return items.isEmpty() ? null : items.get(0);
  }

  /**
   * Removes all items of this workspace that refer to the given service.
   */
  public void removeServiceItem(LandscapeService service) {
    ArrayList<LandscapeItem> items = new ArrayList<LandscapeItem>();
    collectItems(this, service.getID(), items);
    for (LandscapeItem item : items) {
      item.removeFromParent();
    }
  }

  private void collectItems(LandscapeWorkspaceTreeNode node, String serviceId, ArrayList<LandscapeItem> items) {
    for (int i = 0; i < node.getChildCount(); i++) {
      LandscapeWorkspaceTreeNode child = (LandscapeWorkspaceTreeNode) node.getChildAt(i);
      if (child instanceof LandscapeItem) {
        if (serviceId.equals(((LandscapeItem) child).getServiceId())) {
          items.add((LandscapeItem) child);
        }
      } else {
        collectItems(child, serviceId, items);
      }
    }
  }
}
