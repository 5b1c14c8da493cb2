package com.sap.platin.wdp.dmgr;

/**
 * A node of the context held by the data manager: a list of elements with a lead selection.
 */
public interface WdpDmgrNodeI
{
	BindingKey getKey();

	/**
	 * @return the index of the lead selected element, -1 for none
	 */
	int getLeadSelection();

	/**
	 * @return the number of elements of the node
	 */
	int getElementCount();
}
