package com.sap.platin.wdp.awt.swing;

import com.sap.platin.wdp.awt.WdpAbstractHTMLJButton;

/**
 * A plain push button of the web-UI views (e.g. the link of a bread crumb step, the buttons of a
 * message area), painted by WdpJButtonUI.
 */
public class WdpJButton extends WdpAbstractHTMLJButton {
	private static final String uiClassID = "WdpJButtonUI";

	public String getUIClassID() {
		return uiClassID;
	}
}
