/*
 * Exposes an image's seven scalar properties and its menu child as typed getters; each scalar
 * getter reads its key through getProperty and substitutes a default on null, while the menu comes
 * from the child components under the menu role instead of from a property.
 */
package com.sap.platin.wdp.api.Standard;

import com.sap.platin.base.cfw.BasicComponentI;
import com.sap.platin.wdp.control.Core.UIElement;
import com.sap.platin.wdp.control.Standard.Menu;

/**
 * Base of an image: its properties, read from the property store under the name constants, and
 * its events. Unset properties return their default.
 */
public abstract class ImageBase extends UIElement {
	public static final String SOURCE = "source";
	public static final String ALT = "alt";
	public static final String BORDER = "border";
	public static final String ISDECORATIVE = "isDecorative";
	public static final String ADJUSTIMAGESIZE = "adjustImageSize";
	public static final String WIDTH = "width";
	public static final String HEIGHT = "height";
	public static final String MENU = "menu";

	public String getWdpSource() {
		String retVal = null;
		String tmpVal = (String) getProperty(String.class, SOURCE);
		if (tmpVal != null) {
			retVal = tmpVal;
		}
		return (retVal);
	}

	public String getWdpAlt() {
		String retVal = null;
		String tmpVal = (String) getProperty(String.class, ALT);
		if (tmpVal != null) {
			retVal = tmpVal;
		}
		return (retVal);
	}

	/**
	 * An unset border yields 0; any stored Integer, including a negative one, is returned
	 * unchanged.
	 */
	public int getWdpBorder() {
		int retVal = 0;
		Integer tmpVal = (Integer) getProperty(Integer.class, BORDER);
		if (tmpVal != null) {
			retVal = tmpVal.intValue();
		}
		return (retVal);
	}

	/**
	 * Both isDecorative and adjustImageSize default to false, so only a stored true turns them on.
	 */
	public boolean isWdpIsDecorative() {
		boolean retVal = false;
		Boolean tmpVal = (Boolean) getProperty(Boolean.class, ISDECORATIVE);
		if (tmpVal != null) {
			retVal = tmpVal.booleanValue();
		}
		return (retVal);
	}

	public boolean isWdpAdjustImageSize() {
		boolean retVal = false;
		Boolean tmpVal = (Boolean) getProperty(Boolean.class, ADJUSTIMAGESIZE);
		if (tmpVal != null) {
			retVal = tmpVal.booleanValue();
		}
		return (retVal);
	}

	/**
	 * Width and height are returned as the raw stored strings, null when unset; no unit parsing
	 * happens here.
	 */
	public String getWdpWidth() {
		String retVal = null;
		String tmpVal = (String) getProperty(String.class, WIDTH);
		if (tmpVal != null) {
			retVal = tmpVal;
		}
		return (retVal);
	}

	public String getWdpHeight() {
		String retVal = null;
		String tmpVal = (String) getProperty(String.class, HEIGHT);
		if (tmpVal != null) {
			retVal = tmpVal;
		}
		return (retVal);
	}

	/**
	 * The menu is the child in the "menu" role, or null when there is none.
	 */
	public Menu getWdpMenu() {
		// Only the first component in the menu role is used; a null array and an empty one both
		// give null, and a first child of another type would make the cast throw
		// ClassCastException.
		BasicComponentI[] menus = getComponents(MENU);
		return (menus != null && menus.length > 0 ? (Menu) menus[0] : null);
	}
}
