package com.sap.platin.wdp.control.Core;

import com.sap.platin.wdp.control.WdpComponent;

/**
 * Base of every element that a view holds: UI elements and the sub-elements (steps, items, phases,
 * tree node types) of composite controls.
 */
public abstract class ViewElement extends WdpComponent {
	public static final String ID = "id";

	public String getWdpId() {
		String retVal = null;
		String tmpVal = (String) getProperty(String.class, ID);
		if (tmpVal != null) {
			retVal = tmpVal;
		}
		return (retVal);
	}
}
