package com.sap.platin.wdp.awt;

import java.awt.BorderLayout;

import javax.swing.JPopupMenu;

/**
 * A panel around an element with a context menu (e.g. an image or a text view with a menu); its
 * key (toggleMenu) opens and closes the menu.
 */
public class WdpPopupTriggerPanel extends WdpPanel {
	private static final String uiClassID = "WdpPopupTriggerPanelUI";

	private final JPopupMenu mMenu = new JPopupMenu();

	public WdpPopupTriggerPanel() {
		super.setLayout(new BorderLayout());
		setOpaque(false);
	}

	public String getUIClassID() {
		return uiClassID;
	}

	public JPopupMenu getMenu() {
		return mMenu;
	}

	/**
	 * Opens the menu below the panel, or closes it when it is open.
	 */
	public void toggleMenu() {
		if (mMenu.isVisible()) {
			mMenu.setVisible(false);
		}
		else {
			mMenu.show(this, 0, getHeight());
		}
	}
}
