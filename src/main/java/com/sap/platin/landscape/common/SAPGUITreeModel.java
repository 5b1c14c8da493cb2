package com.sap.platin.landscape.common;

import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/**
 * Tree model of the client configuration: workspaces and folders with their connections, built
 * from {@link SAPGUITreeNode} nodes. The model does not change after it is built.
 */
public class SAPGUITreeModel implements TreeModel
{
	private SAPGUITreeNode mRoot;

	public SAPGUITreeModel(SAPGUITreeNode root)
	{
		mRoot = root;
	}

	@Override
	public Object getRoot()
	{
		return mRoot;
	}

	@Override
	public Object getChild(Object parent, int index)
	{
		return ((SAPGUITreeNode)parent).getChild(index);
	}

	@Override
	public int getChildCount(Object parent)
	{
		return ((SAPGUITreeNode)parent).getChildCount();
	}

	@Override
	public boolean isLeaf(Object node)
	{
		return ((SAPGUITreeNode)node).isLeaf();
	}

	@Override
	public int getIndexOfChild(Object parent, Object child)
	{
		SAPGUITreeNode p = (SAPGUITreeNode)parent;
		for (int i = 0; i < p.getChildCount(); i++)
		{
			if (p.getChild(i) == child)
				return i;
		}
		return -1;
	}

	@Override
	public void valueForPathChanged(TreePath path, Object newValue)
	{
	}

	@Override
	public void addTreeModelListener(TreeModelListener l)
	{
	}

	@Override
	public void removeTreeModelListener(TreeModelListener l)
	{
	}
}
