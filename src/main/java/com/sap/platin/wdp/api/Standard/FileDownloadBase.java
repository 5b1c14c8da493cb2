package com.sap.platin.wdp.api.Standard;

import com.sap.platin.wdp.control.Core.UIElement;

/**
 * Base of a file download link: its properties, read from the property store under the name constants, and
 * its events. Unset properties return their default.
 */
public abstract class FileDownloadBase extends UIElement {
	public static final String TEXT = "text";
	public static final String TYPE = "type";
	public static final String DATA = "data";

	public String getWdpText() {
		String retVal = "";
		String tmpVal = (String) getProperty(String.class, TEXT);
		if (tmpVal != null) {
			retVal = tmpVal;
		}
		return (retVal);
	}

	public LinkType getWdpType() {
		LinkType retVal = LinkType.FUNCTION;
		LinkType tmpVal = (LinkType) getProperty(LinkType.class, TYPE);
		if (tmpVal != null) {
			retVal = tmpVal;
		}
		return (retVal);
	}

	public Object getWdpData() {
		Object retVal = null;
		Object tmpVal = getProperty(Object.class, DATA);
		if (tmpVal != null) {
			retVal = tmpVal;
		}
		return (retVal);
	}
}
