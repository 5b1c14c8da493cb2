package com.sap.platin.wdp.awt;

import com.sap.platin.wdp.api.Core.Visibility;
import com.sap.platin.wdp.api.Standard.AbstractTreeNodeTypeBase;
import com.sap.platin.wdp.control.Standard.Tree;
import com.sap.platin.wdp.control.Standard.TreeNodeType;
import com.sap.platin.wdp.control.Standard.TreeViewI;
import com.sap.platin.wdp.dmgr.BindingKey;
import com.sap.platin.wdp.dmgr.ElementKey;
import com.sap.platin.wdp.dmgr.ResolutionInfo;
import com.sap.platin.wdp.dmgr.WdpDmgrNodeI;
import com.sap.platin.wdp.util.WdpSize;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import javax.swing.JTree;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * The view of a tree: a panel around the tree of WdpTreeNode nodes. Below the root (the title)
 * stands a node for each element of the data source of each node type, with the type's text
 * bound to that element. The children of a node of a node type are the elements of the context
 * node named by the node's element key (data source path, '.', index); expanding the node shows
 * them, and asks the server for them (onLoadChildren) while they are not in the context.
 */
public class WdpTree extends WdpPanel implements TreeViewI {
	private static final String uiClassID = "WdpTreeContainerUI";

	private final JTree mTree;
	private String mTitle;
	private Visibility mTitleVisible;
	private Object mDefaultNodeIcon;
	private Object mDefaultItemIcon;
	private Tree mItem;
	/** The element keys of the nodes expanded. */
	private final HashSet<ElementKey> mExpanded = new HashSet<ElementKey>();

	public WdpTree() {
		super.setLayout(new BorderLayout());
		mTree = new JTree(new WdpTreeNode(null));
		((DefaultTreeModel) mTree.getModel()).setAsksAllowsChildren(true);
		mTree.addTreeWillExpandListener(new TreeWillExpandListener() {
			public void treeWillExpand(TreeExpansionEvent event) {
				Object node = event.getPath().getLastPathComponent();
				if (node instanceof WdpTreeNode && ((WdpTreeNode) node).getKey() != null && mExpanded.add(((WdpTreeNode) node).getKey())) {
					WdpTreeNode treeNode = (WdpTreeNode) node;
					if (treeNode.getChildCount() == 0) {
						addNodes(treeNode, treeNode.getType(), treeNode.getKey(), new ArrayList<WdpTreeNode>());
						if (treeNode.getChildCount() == 0) {
							mItem.loadChildren((TreeNodeType) treeNode.getType(), treeNode);
						}
						else {
							((DefaultTreeModel) mTree.getModel()).nodeStructureChanged(treeNode);
						}
					}
				}
			}

			public void treeWillCollapse(TreeExpansionEvent event) {
				Object node = event.getPath().getLastPathComponent();
				if (node instanceof WdpTreeNode) {
					mExpanded.remove(((WdpTreeNode) node).getKey());
				}
			}
		});
		add(mTree, BorderLayout.CENTER);
	}

	public String getUIClassID() {
		return uiClassID;
	}

	public JTree getTree() {
		return mTree;
	}

	public void setupComponent(Tree item) {
		mItem = item;
		WdpTreeNode root = new WdpTreeNode(mTitle);
		List<WdpTreeNode> expanded = new ArrayList<WdpTreeNode>();
		AbstractTreeNodeTypeBase[] types = item.getWdpNodeTypes();
		for (int i = 0; i < types.length; i++) {
			addNodes(root, types[i], types[i].getKeyWdpDataSource(), expanded);
		}
		((DefaultTreeModel) mTree.getModel()).setRoot(root);
		mTree.expandRow(0);
		for (WdpTreeNode node : expanded) {
			mTree.expandPath(new TreePath(node.getPath()));
		}
	}

	/**
	 * Adds a node for each element of the context node given, of the type given; and below the
	 * nodes expanded, their children (listed in expanded, parents first).
	 */
	private void addNodes(WdpTreeNode parent, AbstractTreeNodeTypeBase type, BindingKey key, List<WdpTreeNode> expanded) {
		WdpDmgrNodeI node = (key != null && mItem.getSessionRoot() != null) ? mItem.getSessionRoot().getDataManager().getNode(key) : null;
		for (int row = 0; node != null && row < node.getElementCount(); row++) {
			WdpTreeNode child = new WdpTreeNode(type.getWdpText(new ResolutionInfo(key, null, row)), new ElementKey(key + "." + row), type);
			child.setAllowsChildren(type instanceof TreeNodeType);
			parent.add(child);
			if (mExpanded.contains(child.getKey())) {
				expanded.add(child);
				addNodes(child, type, child.getKey(), expanded);
			}
		}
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
