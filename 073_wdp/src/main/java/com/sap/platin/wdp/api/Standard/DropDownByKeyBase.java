package com.sap.platin.wdp.api.Standard;

import com.sap.platin.wdp.control.Core.UIElement;

/**
 * Base of a drop down list box by key: its properties, read from the property store under the name constants, and
 * its events. Unset properties return their default.
 */
public abstract class DropDownByKeyBase extends UIElement {
	public static final String SIZE = "size";

	public DropDownSize getWdpSize() {
		DropDownSize retVal = DropDownSize.STANDARD;
		DropDownSize tmpVal = (DropDownSize) getProperty(DropDownSize.class, SIZE);
		if (tmpVal != null) {
			retVal = tmpVal;
		}
		return (retVal);
	}
}
