package com.sap.platin.wdp.awt;

import com.sap.platin.wdp.api.Standard.MenuBarDesign;

import javax.swing.JMenuBar;

/**
 * The view of a menu bar; the design STANDARD paints its background, TRANSPARENT does not.
 */
public class WdpMenuBar extends JMenuBar {
	private static final String uiClassID = "WdpMenuBarUI";

	private MenuBarDesign mDesign = MenuBarDesign.STANDARD;

	public String getUIClassID() {
		return uiClassID;
	}

	public void setDesign(MenuBarDesign design) {
		MenuBarDesign oldValue = mDesign;
		mDesign = design;
		firePropertyChange("design", oldValue, design);
	}

	public MenuBarDesign getDesign() {
		return mDesign;
	}
}
