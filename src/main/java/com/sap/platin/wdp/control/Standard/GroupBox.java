package com.sap.platin.wdp.control.Standard;

import com.sap.platin.wdp.control.Core.UIElement;

/**
 * A group box: its view shows the views of its children in their order.
 */
public class GroupBox extends UIElement {

	protected void setupComponentImpl(Object c) {
		super.setupComponentImpl(c);
		setupChildViews(c);
	}
}
