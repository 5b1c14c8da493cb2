package com.sap.platin.wdp.awt;

import java.awt.BorderLayout;

import javax.swing.JTree;

/**
 * The view of a tree: a panel around the tree of WdpTreeNode nodes.
 */
public class WdpTree extends WdpPanel {
	private static final String uiClassID = "WdpTreeContainerUI";

	private final JTree mTree;

	public WdpTree() {
		super.setLayout(new BorderLayout());
		mTree = new JTree(new WdpTreeNode(null));
		add(mTree, BorderLayout.CENTER);
	}

	public String getUIClassID() {
		return uiClassID;
	}

	/**
	 * Expands or collapses the root node; with focus true the tree then takes the focus.
	 */
	public void toggleRootExpansion(boolean expand, boolean focus) {
		if (expand) {
			mTree.expandRow(0);
		}
		else {
			mTree.collapseRow(0);
		}
		if (focus) {
			mTree.requestFocusInWindow();
		}
	}
}
