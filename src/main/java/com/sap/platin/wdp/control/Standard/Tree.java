package com.sap.platin.wdp.control.Standard;

import com.sap.platin.base.cfw.BasicComponentI;
import com.sap.platin.wdp.api.Standard.AbstractTreeNodeTypeBase;
import com.sap.platin.wdp.control.Core.UIElement;
import com.sap.platin.wdp.dmgr.BindingKey;
import com.sap.platin.wdp.dmgr.WdpDmgrElementI;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * A tree; its view is a TreeViewI. Its children are the node and item types, whose data sources
 * hold the nodes shown.
 */
public class Tree extends UIElement {
	private HashSet<BindingKey> mListenedKeys = new HashSet<BindingKey>();

	/**
	 * The node and item types of the tree.
	 */
	public AbstractTreeNodeTypeBase[] getWdpNodeTypes() {
		List<AbstractTreeNodeTypeBase> types = new ArrayList<AbstractTreeNodeTypeBase>();
		BasicComponentI[] children = getComponents();
		for (int i = 0; children != null && i < children.length; i++) {
			if (children[i] instanceof AbstractTreeNodeTypeBase) {
				types.add((AbstractTreeNodeTypeBase) children[i]);
			}
		}
		return types.toArray(new AbstractTreeNodeTypeBase[types.size()]);
	}

	protected void setupComponentImpl(Object c) {
		super.setupComponentImpl(c);
		// the nodes come with the pages of the data sources: the view is set up again then
		AbstractTreeNodeTypeBase[] types = getWdpNodeTypes();
		for (int i = 0; i < types.length && getSessionRoot() != null; i++) {
			BindingKey key = types[i].getKeyWdpDataSource();
			if (key != null && mListenedKeys.add(key)) {
				getSessionRoot().getDataManager().addValueChangeListener(key, this);
			}
		}
		if (c instanceof TreeViewI) {
			((TreeViewI) c).setupComponent(this);
		}
	}

	/**
	 * Asks the server for the children of a node of the node type given (its onLoadChildren
	 * event); they come as the elements of the context node named by the element's key, and the
	 * view is set up again then.
	 */
	public void loadChildren(TreeNodeType type, WdpDmgrElementI element) {
		if (getSessionRoot() != null && mListenedKeys.add(element.getKey())) {
			getSessionRoot().getDataManager().addValueChangeListener(element.getKey(), this);
		}
		type.fireEvent(1, element);
	}
}
