package com.sap.platin.wdp.awt;

import com.sap.platin.wdp.awt.swing.WdpJButton;

/**
 * The link of a bread crumb step. Its delegate takes the text colour from the step around it
 * (enabled, roll-over).
 */
public class WdpBreadCrumbStepLink extends WdpJButton {
	private static final String uiClassID = "WdpBreadCrumbStepLinkUI";

	public String getUIClassID() {
		return uiClassID;
	}
}
