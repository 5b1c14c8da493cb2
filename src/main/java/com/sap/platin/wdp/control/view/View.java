package com.sap.platin.wdp.control.view;

import com.sap.platin.base.cfw.BasicComponentI;
import com.sap.platin.wdp.control.Core.ViewElement;
import com.sap.platin.wdp.control.WdpComponent;

/**
 * A view of a web-UI page: it holds one root UI element, which a window (or a view container)
 * shows. Elements find each other by id within their view.
 */
public class View extends WdpComponent
{
	public static final String NAME = "name";

	public String getWdpName()
	{
		return (String) getProperty(String.class, NAME);
	}

	/**
	 * @return the root UI element, null when the view has none
	 */
	public ViewElement getWdpViewChild()
	{
		BasicComponentI[] children = getComponents();
		return (children.length > 0 && children[0] instanceof ViewElement) ? (ViewElement) children[0] : null;
	}
}
