package com.sap.platin.wdp.awt;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

/**
 * A node of the tree of a WdpTree.
 */
public class WdpTreeNode extends DefaultMutableTreeNode {
	public WdpTreeNode(Object userObject) {
		super(userObject);
	}

	/**
	 * The position of this node among the children of its parent; 0 for the root.
	 */
	public int getIndex() {
		TreeNode parent = getParent();
		return (parent == null) ? 0 : parent.getIndex(this);
	}
}
