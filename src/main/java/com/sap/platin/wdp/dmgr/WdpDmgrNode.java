package com.sap.platin.wdp.dmgr;

import com.sap.platin.wdp.control.WdpComponent;
import com.sap.platin.wdp.mgr.page.WdpPage;
import com.sap.platin.wdp.mgr.page.WdpPageHandlerI;
import com.sap.platin.wdp.mgr.page.WdpPageManager;
import com.sap.xml.XMLNode;

/**
 * A context node whose elements the server sends page by page: the page of the node (page id =
 * the binding path) holds the elements sent so far; an element is its XML node.
 */
public class WdpDmgrNode implements WdpDmgrNodeI, WdpPageHandlerI
{
	private final BindingKey mKey;
	private final WdpPage mPage;

	public WdpDmgrNode(BindingKey key, WdpPageManager pageManager)
	{
		mKey = key;
		mPage = pageManager.createPage(key.toString(), this);
	}

	public BindingKey getKey()
	{
		return mKey;
	}

	public BindingKey getNodeKey()
	{
		return mKey;
	}

	public int getLeadSelection()
	{
		return -1;
	}

	/**
	 * @return the number of elements the server reported (0 while unknown)
	 */
	public int getElementCount()
	{
		return Math.max(0, mPage.numOfElements());
	}

	/**
	 * @return the element at the index given (its XML node), null while it is not here
	 */
	public XMLNode getElement(int index)
	{
		Object element = (index >= 0) ? mPage.getPageObject(index) : null;
		return (element instanceof XMLNode) ? (XMLNode) element : null;
	}

	public Object createPageObject(XMLNode pageObjectNode)
	{
		return pageObjectNode;
	}

	/**
	 * Asks the server for the elements of the range that are not here yet, for the element given.
	 */
	public void requestElements(WdpComponent requester, int fromIndex, int toIndex)
	{
		mPage.requestPageObjects(requester, fromIndex, toIndex);
	}
}
