/*
 * Reads a link's nine properties as typed values and builds its action event. Each getter fetches
 * its key through getProperty and substitutes a fixed default on null. ActionEvent is an inner
 * class, so it can only be created from a LinkBase instance, whose view id and UI element id it
 * reads when constructed.
 */
package com.sap.platin.wdp.api.Standard;

import com.sap.platin.wdp.api.Core.AccessKeyProviderI;
import com.sap.platin.wdp.control.Core.UIElement;
import com.sap.platin.wdp.event.WdpActionEvent;

/**
 * Base of a link: its properties, read from the property store under the name constants, and
 * its events. Unset properties return their default.
 */
public abstract class LinkBase extends UIElement implements AccessKeyProviderI {
	public static final String TEXT = "text";
	public static final String ACTIVATEACCESSKEY = "activateAccessKey";
	public static final String IMAGEFIRST = "imageFirst";
	public static final String SIZE = "size";
	public static final String WRAPPING = "wrapping";
	public static final String IMAGEWIDTH = "imageWidth";
	public static final String IMAGEHEIGHT = "imageHeight";
	public static final String DESIGN = "design";
	public static final String IMAGEALT = "imageAlt";
	public final static String ACTION_EVENT = "onAction";

	/**
	 * Text defaults to the empty string, whereas the image width, height and alt text default to
	 * null.
	 */
	public String getWdpText() {
		String retVal = "";
		String tmpVal = (String) getProperty(String.class, TEXT);
		if (tmpVal != null) {
			retVal = tmpVal;
		}
		return (retVal);
	}

	/**
	 * The access key stays off unless a true value is stored.
	 */
	public boolean isWdpActivateAccessKey() {
		boolean retVal = false;
		Boolean tmpVal = (Boolean) getProperty(Boolean.class, ACTIVATEACCESSKEY);
		if (tmpVal != null) {
			retVal = tmpVal.booleanValue();
		}
		return (retVal);
	}

	/**
	 * imageFirst defaults to true, the only flag here whose default is true; wrapping defaults to
	 * false.
	 */
	public boolean isWdpImageFirst() {
		boolean retVal = true;
		Boolean tmpVal = (Boolean) getProperty(Boolean.class, IMAGEFIRST);
		if (tmpVal != null) {
			retVal = tmpVal.booleanValue();
		}
		return (retVal);
	}

	/**
	 * Size and design both fall back to their STANDARD value, intValue 0.
	 */
	public LinkSize getWdpSize() {
		LinkSize retVal = LinkSize.STANDARD;
		LinkSize tmpVal = (LinkSize) getProperty(LinkSize.class, SIZE);
		if (tmpVal != null) {
			retVal = tmpVal;
		}
		return (retVal);
	}

	public boolean isWdpWrapping() {
		boolean retVal = false;
		Boolean tmpVal = (Boolean) getProperty(Boolean.class, WRAPPING);
		if (tmpVal != null) {
			retVal = tmpVal.booleanValue();
		}
		return (retVal);
	}

	public String getWdpImageWidth() {
		String retVal = null;
		String tmpVal = (String) getProperty(String.class, IMAGEWIDTH);
		if (tmpVal != null) {
			retVal = tmpVal;
		}
		return (retVal);
	}

	public String getWdpImageHeight() {
		String retVal = null;
		String tmpVal = (String) getProperty(String.class, IMAGEHEIGHT);
		if (tmpVal != null) {
			retVal = tmpVal;
		}
		return (retVal);
	}

	public LinkDesign getWdpDesign() {
		LinkDesign retVal = LinkDesign.STANDARD;
		LinkDesign tmpVal = (LinkDesign) getProperty(LinkDesign.class, DESIGN);
		if (tmpVal != null) {
			retVal = tmpVal;
		}
		return (retVal);
	}

	public String getWdpImageAlt() {
		String retVal = null;
		String tmpVal = (String) getProperty(String.class, IMAGEALT);
		if (tmpVal != null) {
			retVal = tmpVal;
		}
		return (retVal);
	}

	/**
	 * It adds no parameters of its own and passes only the constructor arguments: 1, this link,
	 * ACTION_EVENT and the link's current view and UI element ids.
	 */
	public class ActionEvent extends WdpActionEvent {
		public ActionEvent() {
			super(1, LinkBase.this, ACTION_EVENT, LinkBase.this.getViewId(), LinkBase.this.getUIElementId());
		}
	}
}
