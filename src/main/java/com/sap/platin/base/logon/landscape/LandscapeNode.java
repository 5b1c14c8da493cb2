/*
 * Workspace folder whose only addition to its base class is the XML element name "Node", which
 * LandscapeFactory.createTreeNode matches to build one.
 */
package com.sap.platin.base.logon.landscape;

import com.sap.xml.XMLNode;

/**
 * A folder of a workspace.
 */
public class LandscapeNode extends LandscapeWorkspaceNode {

  public static final String kNODE_Node = "Node";

  public LandscapeNode(XMLNode xmlNode) {
    super(xmlNode);
  }

  public LandscapeNode() {
    super();
  }

  public String getNodeName() {
    return kNODE_Node;
  }
}
