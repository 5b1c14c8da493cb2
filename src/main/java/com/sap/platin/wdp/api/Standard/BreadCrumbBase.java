/*
 * Each getter asks getProperty for its key with the expected class and puts a fixed default in
 * place of null: separator text and image source fall back to null, behaviour and size to
 * STANDARD. SelectEvent is an inner class, so each instance takes the view and element ids of the
 * bread crumb that creates it and sends the chosen step under the parameter name "step".
 */
package com.sap.platin.wdp.api.Standard;

import com.sap.platin.wdp.control.Core.UIElement;
import com.sap.platin.wdp.event.WdpActionEvent;

/**
 * Base of a bread crumb: its properties, read from the property store under the name constants, and
 * its events. Unset properties return their default.
 */
public abstract class BreadCrumbBase extends UIElement {
	public static final String SEPARATORTEXT = "separatorText";
	public static final String BEHAVIOUR = "behaviour";
	public static final String SIZE = "size";
	public static final String SEPARATORIMAGESOURCE = "separatorImageSource";
	public final static String SELECT_EVENT = "onSelect";

	public String getWdpSeparatorText() {
		String retVal = null;
		// Both separator getters default to null, so a caller must check for null before it uses
		// either the text or the image source.
		String tmpVal = (String) getProperty(String.class, SEPARATORTEXT);
		if (tmpVal != null) {
			retVal = tmpVal;
		}
		return (retVal);
	}

	public BreadCrumbBehavior getWdpBehaviour() {
		BreadCrumbBehavior retVal = BreadCrumbBehavior.STANDARD;
		BreadCrumbBehavior tmpVal = (BreadCrumbBehavior) getProperty(BreadCrumbBehavior.class, BEHAVIOUR);
		if (tmpVal != null) {
			retVal = tmpVal;
		}
		return (retVal);
	}

	public BreadCrumbSize getWdpSize() {
		BreadCrumbSize retVal = BreadCrumbSize.STANDARD;
		BreadCrumbSize tmpVal = (BreadCrumbSize) getProperty(BreadCrumbSize.class, SIZE);
		if (tmpVal != null) {
			retVal = tmpVal;
		}
		return (retVal);
	}

	public String getWdpSeparatorImageSource() {
		String retVal = null;
		String tmpVal = (String) getProperty(String.class, SEPARATORIMAGESOURCE);
		if (tmpVal != null) {
			retVal = tmpVal;
		}
		return (retVal);
	}

	public class SelectEvent extends WdpActionEvent {
		public SelectEvent(String step) {
			super(1, BreadCrumbBase.this, SELECT_EVENT, BreadCrumbBase.this.getViewId(), BreadCrumbBase.this.getUIElementId());
			addParameter("step", step);
			// nodeElement is always sent as an empty string, whatever step was chosen.
			addParameter("nodeElement", "");
		}
	}
}
