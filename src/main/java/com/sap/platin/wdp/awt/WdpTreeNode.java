package com.sap.platin.wdp.awt;

import com.sap.platin.wdp.api.Standard.AbstractTreeNodeTypeBase;
import com.sap.platin.wdp.dmgr.ElementKey;
import com.sap.platin.wdp.dmgr.WdpDmgrElementI;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

/**
 * A node of the tree of a WdpTree: the element of the data source of a node or item type that it
 * shows (none for the root).
 */
public class WdpTreeNode extends DefaultMutableTreeNode implements WdpDmgrElementI {
	private ElementKey mKey;
	private AbstractTreeNodeTypeBase mType;

	public WdpTreeNode(Object userObject) {
		super(userObject);
	}

	public WdpTreeNode(Object userObject, ElementKey key, AbstractTreeNodeTypeBase type) {
		super(userObject);
		mKey = key;
		mType = type;
	}

	/**
	 * The key of the element shown; it is also the path of the context node that holds the
	 * element's children.
	 */
	public ElementKey getKey() {
		return mKey;
	}

	public AbstractTreeNodeTypeBase getType() {
		return mType;
	}

	/**
	 * The position of this node among the children of its parent; 0 for the root.
	 */
	public int getIndex() {
		TreeNode parent = getParent();
		return (parent == null) ? 0 : parent.getIndex(this);
	}
}
