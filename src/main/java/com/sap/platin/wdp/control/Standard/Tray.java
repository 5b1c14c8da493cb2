package com.sap.platin.wdp.control.Standard;

import com.sap.platin.wdp.awt.WdpTray;
import com.sap.platin.wdp.control.Core.UIElement;
import com.sap.platin.wdp.event.WdpStateChangedEvent;

import java.awt.Component;

/**
 * A tray: its view shows the views of its children below a header that expands and collapses
 * them; the property "expanded" (default true) gives the state.
 */
public class Tray extends UIElement {
	public static final String EXPANDED = "expanded";

	public boolean isWdpExpanded() {
		Boolean retVal = (Boolean) getProperty(Boolean.class, EXPANDED);
		return (retVal != null) ? retVal.booleanValue() : true;
	}

	protected void setupComponentImpl(Object c) {
		super.setupComponentImpl(c);
		setupChildViews(c);
		if (c instanceof WdpTray) {
			((WdpTray) c).setExpanded(isWdpExpanded());
		}
	}

	/**
	 * The user expanded or collapsed the tray: its window grows around it as around a page.
	 */
	protected void processWdpStateChange(WdpStateChangedEvent event) {
		super.processWdpStateChange(event);
		getSessionRoot().validateSubTree((Component) getAWTComponent());
	}
}
