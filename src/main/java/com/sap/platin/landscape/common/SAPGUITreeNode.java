package com.sap.platin.landscape.common;

import java.util.ArrayList;

/**
 * A class to represent a node of dynamic tree of SAPGUI configuration. This is used by the 
 * model of the tree.  
 */
public class SAPGUITreeNode
{
	/**
	 * Type of the data, not the child count, decides whether this node is a leaf.
	 */
	private SAPGUIConfigElementI mData;
	private ArrayList <SAPGUITreeNode> mChildren;

	/**
	 * Creates new instance
	 * @param data Actual Data of this node.
	 */
	SAPGUITreeNode(SAPGUIConfigElementI data)
	{
		mData = data;
		mChildren = new ArrayList <SAPGUITreeNode> ();
	}
	
	/**
	 * Adds a new Child for this node.
	 * @param child Child of node
	 */
	public void add(SAPGUITreeNode child)
	{
		// Children keep insertion order, which is the order getChild indexes them.
		mChildren.add(child);
	}

	/**
	 * Return specified child of node
	 * @param i Index [0 .. childCount - 1]
	 * @return SAPGUITreeNode
	 */
	public SAPGUITreeNode getChild(int i)
	{
		// Throws IndexOutOfBoundsException outside 0 .. getChildCount() - 1.
		return mChildren.get(i);
	}

	/**
	 * @return Number of child nodes.
	 */
	public int getChildCount()
	{
		return mChildren.size();
	}
	
	/**
	 * @return Data of node.
	 */
	public SAPGUIConfigElementI getData()
	{
		return mData;
	}
	
	/**
	 * @return Indication whether node is a leaf.
	 */
	public boolean isLeaf()
	{
		// A ConnectionI node counts as a leaf even if children were added; any other data counts
		// as a branch, even with none.
		return (mData instanceof ConnectionI);
	}
}
