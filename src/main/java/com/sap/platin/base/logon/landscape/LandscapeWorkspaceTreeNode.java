/*
 * Keeps a Swing-compatible mutable tree of workspace elements in step with an XML tree. parseXML
 * builds the child objects from the child XML nodes, and insert and remove change both the child
 * list and the XML node so that their order stays the same. Properties are attributes of the
 * element's XML node, and each tree change marks the element dirty. Lookups walk the children
 * recursively by uuid, and getPath climbs the parent links.
 */
package com.sap.platin.base.logon.landscape;

import com.sap.xml.XMLNode;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeNode;

/**
 * Element of a workspace tree (workspace, folder node or item). The children are kept in the
 * same order as the child XML nodes, so that a change of the tree is a change of the XML.
 */
public abstract class LandscapeWorkspaceTreeNode extends LandscapeDataUUID implements MutableTreeNode {

  public static final String kATTR_Description = "description";
  public static final String kATTR_Expanded = "expanded";
  public static final String kATTR_Hidden = "hidden";

  private Vector<LandscapeWorkspaceTreeNode> mChildren = new Vector<LandscapeWorkspaceTreeNode>();
  private LandscapeWorkspaceTreeNode mParent;
  private boolean mImported = false;

  public LandscapeWorkspaceTreeNode(XMLNode xmlNode) {
    super(xmlNode);
  }

  public LandscapeWorkspaceTreeNode() {
    super((String) null);
  }

  /**
   * Creates the child elements from the child XML nodes (recursively).
   */
  public void parseXML() {
    // Clearing first lets parseXML run again without duplicating children; child XML nodes other
    // than node and item get no child object but stay in the XML.
    mChildren.clear();
    LandscapeFactory fact = LandscapeFactory.getFactory();
    Enumeration<XMLNode> en = getXMLNode().getChildren();
    while (en.hasMoreElements()) {
      XMLNode child = en.nextElement();
      LandscapeWorkspaceTreeNode node = null;
      if (LandscapeNode.kNODE_Node.equals(child.getName())) {
        node = fact.getNodeInstance(child);
      } else if (LandscapeItem.kNODE_Item.equals(child.getName())) {
        node = fact.getItemInstance(child);
      }
      if (node != null) {
        // The parent is set directly rather than through add, because the child's XML node already
        // sits in this node's XML.
        node.mParent = this;
        mChildren.add(node);
        node.parseXML();
      }
    }
  }

  public Object clone() {
    // The whole XML subtree is copied and parsed again, so the clone gets child objects of its
    // own, built from the copied XML.
    LandscapeWorkspaceTreeNode node = LandscapeFactory.getFactory().createTreeNode((XMLNode) getXMLNode().cloneAll());
    node.parseXML();
    return node;
  }

  // --- properties ----------------------------------------------------------------------

  public String getDescription() {
    return getProperty(kATTR_Description);
  }

  public void setDescription(String description) {
    setProperty(kATTR_Description, description);
  }

  public boolean isExpanded() {
    return getPropertyAsBoolean(kATTR_Expanded);
  }

  public void setExpanded(boolean expanded) {
    setPropertyDirect(kATTR_Expanded, expanded ? "true" : null);
  }

  public boolean isHidden() {
    return getPropertyAsBoolean(kATTR_Hidden);
  }

  public void setHidden(boolean hidden) {
    // A false value removes the attribute instead of storing false.
    if (hidden) {
      setProperty(kATTR_Hidden, true);
    } else {
      removeProperty(kATTR_Hidden);
    }
  }

  /**
   * Marks an element created by an import.
   */
  public boolean isImported() {
    return mImported;
  }

  public void setImported(boolean imported) {
    mImported = imported;
  }

  /**
   * @return the keys set at this element
   */
  public Enumeration<String> getProperties() {
    return getXMLNode().getAttributes();
  }

  public void setup(LandscapeWorkspaceTreeNode node) {
    super.setup(node);
  }

  // --- tree ----------------------------------------------------------------------------

  public void add(LandscapeWorkspaceTreeNode child) {
    // If the child is already here, insert first removes it, so the list is one shorter and size
    // minus one appends it at the end; for example, with three children, one of them moves to
    // index 2.
    insert(child, child.mParent == this ? mChildren.size() - 1 : mChildren.size());
  }

  public void add(MutableTreeNode child) {
    insert(child, child.getParent() == this ? mChildren.size() - 1 : mChildren.size());
  }

  public void insert(MutableTreeNode child, int index) {
    LandscapeWorkspaceTreeNode node = (LandscapeWorkspaceTreeNode) child;
    // Detaching from the old parent also removes the child's XML node there, so it is not attached
    // to two XML parents.
    if (node.mParent != null) {
      node.mParent.remove(node);
    }
    // The XML index defaults to the end; otherwise it is the position of the XML node of the child
    // now at index, so other XML children keep their place. Example: children [A, B], XML [A,
    // text, B]; inserting at 1 gives xmlIndex 2, before B.
    int xmlIndex = getXMLNode().getNumOfChildren();
    if (index < mChildren.size()) {
      XMLNode next = mChildren.get(index).getXMLNode();
      for (int i = 0; i < getXMLNode().getNumOfChildren(); i++) {
        if (getXMLNode().getChildAt(i) == next) {
          xmlIndex = i;
          break;
        }
      }
    }
    getXMLNode().add(node.getXMLNode(), xmlIndex);
    mChildren.add(index, node);
    node.mParent = this;
    setDirty();
  }

  public void remove(int index) {
    remove(mChildren.get(index));
  }

  public void remove(MutableTreeNode child) {
    remove((LandscapeWorkspaceTreeNode) child);
  }

  /**
   * Does nothing if the child is not here, and then nothing is marked dirty.
   */
  public void remove(LandscapeWorkspaceTreeNode child) {
    if (mChildren.remove(child)) {
      getXMLNode().remove(child.getXMLNode());
      child.mParent = null;
      setDirty();
    }
  }

  public void removeFromParent() {
    if (mParent != null) {
      mParent.remove(this);
    }
  }

  public void setParent(MutableTreeNode newParent) {
    mParent = (LandscapeWorkspaceTreeNode) newParent;
  }

  public void setUserObject(Object object) {
  }

  public TreeNode getChildAt(int childIndex) {
    return mChildren.get(childIndex);
  }

  public int getChildCount() {
    return mChildren.size();
  }

  public TreeNode getParent() {
    return mParent;
  }

  public int getIndex(TreeNode node) {
    return mChildren.indexOf(node);
  }

  public boolean getAllowsChildren() {
    return true;
  }

  /**
   * getAllowsChildren returns true, so no element reports being a leaf, items included.
   */
  public boolean isLeaf() {
    return !getAllowsChildren();
  }

  public Enumeration<LandscapeWorkspaceTreeNode> children() {
    // Enumerates a copy, so the caller may change the tree while walking it.
    return new Vector<LandscapeWorkspaceTreeNode>(mChildren).elements();
  }

  /**
   * @return the direct child with the given uuid or null
   */
  public LandscapeWorkspaceTreeNode getChildByUUID(String id) {
    for (LandscapeWorkspaceTreeNode child : mChildren) {
      if (child.getID().equals(id)) {
        return child;
      }
    }
    return null;
  }

  /**
   * @return this element or a descendant with the given uuid, or null
   */
  public LandscapeWorkspaceTreeNode getTreeNode(String id) {
    // A null id returns null at once; otherwise the search is depth-first, this element before its
    // children, and the first match wins.
    if (id == null) {
      return null;
    }
    if (id.equals(getID())) {
      return this;
    }
    for (LandscapeWorkspaceTreeNode child : mChildren) {
      LandscapeWorkspaceTreeNode found = child.getTreeNode(id);
      if (found != null) {
        return found;
      }
    }
    return null;
  }

  /**
   * @return the elements from the top of the tree down to this element
   */
  public LandscapeWorkspaceTreeNode[] getPath() {
    return getPath(null);
  }

  /**
   * @return the elements from <code>root</code> (or the top of the tree if root is not an
   *         ancestor) down to this element
   */
  public LandscapeWorkspaceTreeNode[] getPath(LandscapeWorkspaceTreeNode root) {
    ArrayList<LandscapeWorkspaceTreeNode> path = new ArrayList<LandscapeWorkspaceTreeNode>();
    LandscapeWorkspaceTreeNode node = this;
    while (node != null) {
      path.add(0, node);
      if (node == root) {
        break;
      }
      node = node.mParent;
    }
    return path.toArray(new LandscapeWorkspaceTreeNode[path.size()]);
  }
}
