package com.sap.platin.base.logon.landscape;

import com.sap.xml.XMLNode;

/**
 * A named element of a workspace that holds other elements (workspace or folder).
 */
public abstract class LandscapeWorkspaceNode extends LandscapeWorkspaceTreeNode {

  public static final String kATTR_Name = "name";

  public LandscapeWorkspaceNode(XMLNode xmlNode) {
    super(xmlNode);
  }

  public LandscapeWorkspaceNode() {
    super();
  }

  public String getName() {
    return getProperty(kATTR_Name);
  }

  public void setName(String name) {
    setProperty(kATTR_Name, name);
  }

  /**
   * @return the first direct folder child with the given name or null
   */
  public LandscapeWorkspaceNode getChildNodeByName(String name) {
    for (int i = 0; i < getChildCount(); i++) {
      Object child = getChildAt(i);
      if (child instanceof LandscapeWorkspaceNode && name != null &&
          name.equals(((LandscapeWorkspaceNode) child).getName())) {
        return (LandscapeWorkspaceNode) child;
      }
    }
    return null;
  }

  public String toString() {
    return getName();
  }
}
