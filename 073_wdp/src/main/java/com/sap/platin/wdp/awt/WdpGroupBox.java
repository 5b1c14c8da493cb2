package com.sap.platin.wdp.awt;

/**
 * The view of a group box: a panel with a caption above its content.
 */
public class WdpGroupBox extends WdpPanel {
	private static final String uiClassID = "WdpGroupBoxUI";

	public String getUIClassID() {
		return uiClassID;
	}
}
