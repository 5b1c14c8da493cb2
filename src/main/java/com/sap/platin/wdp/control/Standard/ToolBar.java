package com.sap.platin.wdp.control.Standard;

import com.sap.platin.wdp.awt.WdpToolBar;
import com.sap.platin.wdp.control.Core.UIElement;

/**
 * A tool bar: its view shows the views of its children (buttons, ...) in their order, on the
 * left of the bar.
 */
public class ToolBar extends UIElement {

	protected void setupComponentImpl(Object c) {
		super.setupComponentImpl(c);
		setupChildViews((c instanceof WdpToolBar) ? ((WdpToolBar) c).getLeftToolBar() : c);
	}
}
