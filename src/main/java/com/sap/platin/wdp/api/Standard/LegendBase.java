package com.sap.platin.wdp.api.Standard;

import com.sap.platin.wdp.control.Core.UIElement;

/**
 * Base of a legend: its properties, read from the property store under the name constants, and
 * its events. Unset properties return their default.
 */
public abstract class LegendBase extends UIElement {
	public static final String COLCOUNT = "colCount";
	public static final String WIDTH = "width";

	public int getWdpColCount() {
		int retVal = 1;
		Integer tmpVal = (Integer) getProperty(Integer.class, COLCOUNT);
		if (tmpVal != null) {
			retVal = tmpVal.intValue();
		}
		return (retVal);
	}

	public String getWdpWidth() {
		String retVal = null;
		String tmpVal = (String) getProperty(String.class, WIDTH);
		if (tmpVal != null) {
			retVal = tmpVal;
		}
		return (retVal);
	}
}
