package com.sap.platin.wdp.awt;

/**
 * The view of a button choice in a tool bar.
 */
public class WdpToolBarButtonChoice extends WdpButtonChoice {
	private static final String uiClassID = "WdpToolbarButtonChoiceUI";

	public String getUIClassID() {
		return uiClassID;
	}
}
