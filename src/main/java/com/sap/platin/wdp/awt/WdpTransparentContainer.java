package com.sap.platin.wdp.awt;

/**
 * The view of a transparent container. A container that only serves the layout (isLayoutContainer)
 * takes no focus and shows no focus border.
 */
public class WdpTransparentContainer extends WdpPanel {
	private static final String uiClassID = "WdpTransparentContainerUI";

	private boolean mLayoutContainer = false;

	public WdpTransparentContainer() {
		setOpaque(false);
	}

	public String getUIClassID() {
		return uiClassID;
	}

	public void setLayoutContainer(boolean layoutContainer) {
		boolean oldValue = mLayoutContainer;
		mLayoutContainer = layoutContainer;
		firePropertyChange("isLayoutContainer", oldValue, layoutContainer);
	}

	public boolean isLayoutContainer() {
		return mLayoutContainer;
	}
}
