package com.sap.platin.wdp.awt;

import com.sap.platin.wdp.api.Core.Visibility;
import com.sap.platin.wdp.api.Standard.AbstractTreeNodeTypeBase;
import com.sap.platin.wdp.control.Standard.Tree;
import com.sap.platin.wdp.control.Standard.TreeViewI;
import com.sap.platin.wdp.dmgr.BindingKey;
import com.sap.platin.wdp.dmgr.ResolutionInfo;
import com.sap.platin.wdp.dmgr.WdpDmgrNodeI;
import com.sap.platin.wdp.util.WdpSize;

import java.awt.BorderLayout;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeModel;

/**
 * The view of a tree: a panel around the tree of WdpTreeNode nodes. Below the root (the title)
 * stands a node for each element of the data source of each node type, with the type's text
 * bound to that element.
 */
public class WdpTree extends WdpPanel implements TreeViewI {
	private static final String uiClassID = "WdpTreeContainerUI";

	private final JTree mTree;
	private String mTitle;
	private Visibility mTitleVisible;
	private Object mDefaultNodeIcon;
	private Object mDefaultItemIcon;

	public WdpTree() {
		super.setLayout(new BorderLayout());
		mTree = new JTree(new WdpTreeNode(null));
		add(mTree, BorderLayout.CENTER);
	}

	public String getUIClassID() {
		return uiClassID;
	}

	public JTree getTree() {
		return mTree;
	}

	public void setupComponent(Tree item) {
		WdpTreeNode root = new WdpTreeNode(mTitle);
		AbstractTreeNodeTypeBase[] types = item.getWdpNodeTypes();
		for (int i = 0; i < types.length; i++) {
			BindingKey key = types[i].getKeyWdpDataSource();
			WdpDmgrNodeI node = (key != null && item.getSessionRoot() != null) ? item.getSessionRoot().getDataManager().getNode(key) : null;
			for (int row = 0; node != null && row < node.getElementCount(); row++) {
				root.add(new WdpTreeNode(types[i].getWdpText(new ResolutionInfo(key, null, row))));
			}
		}
		((DefaultTreeModel) mTree.getModel()).setRoot(root);
		mTree.expandRow(0);
	}

	public void postSetup() {
		revalidate();
	}

	public void setRootVisible(boolean value) {
		mTree.setRootVisible(value);
	}

	public void setTitle(String title) {
		mTitle = title;
	}

	public void setTitleVisible(Visibility visibility) {
		mTitleVisible = visibility;
	}

	public void setDefaultNodeIcon(Object delegateIcon) {
		mDefaultNodeIcon = delegateIcon;
	}

	public Object getDefaultNodeIcon() {
		return mDefaultNodeIcon;
	}

	public void setDefaultItemIcon(Object delegateIcon) {
		mDefaultItemIcon = delegateIcon;
	}

	public Object getDefaultItemIcon() {
		return mDefaultItemIcon;
	}

	/**
	 * @return the path of the node selected, null for none
	 */
	public Object getCurrentDelegateState() {
		return mTree.getSelectionPath();
	}

	public void setLocalWidth(WdpSize width) {
	}

	public void setLocalHeight(WdpSize height) {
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
