package com.sap.platin.wdp.api.Standard;

import com.sap.platin.base.cfw.BasicComponentI;
import com.sap.platin.wdp.control.Core.UIElement;
import com.sap.platin.wdp.control.Standard.Menu;

/**
 * Base of a progress indicator: its properties, read from the property store under the name constants, and
 * its events. Unset properties return their default.
 */
public abstract class ProgressIndicatorBase extends UIElement {
	public static final String BARCOLOR = "barColor";
	public static final String PERCENTVALUE = "percentValue";
	public static final String DISPLAYVALUE = "displayValue";
	public static final String SHOWVALUE = "showValue";
	public static final String WIDTH = "width";
	public static final String MENU = "menu";

	public ProgressIndicatorBarColor getWdpBarColor() {
		ProgressIndicatorBarColor retVal = ProgressIndicatorBarColor.NEUTRAL;
		ProgressIndicatorBarColor tmpVal = (ProgressIndicatorBarColor) getProperty(ProgressIndicatorBarColor.class, BARCOLOR);
		if (tmpVal != null) {
			retVal = tmpVal;
		}
		return (retVal);
	}

	public int getWdpPercentValue() {
		int retVal = 0;
		Integer tmpVal = (Integer) getProperty(Integer.class, PERCENTVALUE);
		if (tmpVal != null) {
			retVal = tmpVal.intValue();
		}
		return (retVal);
	}

	public String getWdpDisplayValue() {
		String retVal = null;
		String tmpVal = (String) getProperty(String.class, DISPLAYVALUE);
		if (tmpVal != null) {
			retVal = tmpVal;
		}
		return (retVal);
	}

	public boolean isWdpShowValue() {
		boolean retVal = true;
		Boolean tmpVal = (Boolean) getProperty(Boolean.class, SHOWVALUE);
		if (tmpVal != null) {
			retVal = tmpVal.booleanValue();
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

	/**
	 * The menu is the child in the "menu" role, or null when there is none.
	 */
	public Menu getWdpMenu() {
		BasicComponentI[] menus = getComponents(MENU);
		return (menus != null && menus.length > 0 ? (Menu) menus[0] : null);
	}
}
