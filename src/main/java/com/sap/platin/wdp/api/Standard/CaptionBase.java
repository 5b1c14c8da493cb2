package com.sap.platin.wdp.api.Standard;

import com.sap.platin.wdp.control.Core.UIElement;

/**
 * Base of a caption: its properties, read from the property store under the name constants, and
 * its events. Unset properties return their default.
 */
public abstract class CaptionBase extends UIElement {
	public static final String TEXT = "text";
	public static final String IMAGEFIRST = "imageFirst";

	public String getWdpText() {
		String retVal = "";
		String tmpVal = (String) getProperty(String.class, TEXT);
		if (tmpVal != null) {
			retVal = tmpVal;
		}
		return (retVal);
	}

	public boolean isWdpImageFirst() {
		boolean retVal = true;
		Boolean tmpVal = (Boolean) getProperty(Boolean.class, IMAGEFIRST);
		if (tmpVal != null) {
			retVal = tmpVal.booleanValue();
		}
		return (retVal);
	}
}
