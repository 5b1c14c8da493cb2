package com.sap.platin.wdp.control.Standard;

import com.sap.platin.wdp.control.Core.UIElement;

/**
 * A container without a look of its own: its view shows the views of its children in their order.
 */
public class TransparentContainer extends UIElement {

	protected void setupComponentImpl(Object c) {
		super.setupComponentImpl(c);
		setupChildViews(c);
	}
}
