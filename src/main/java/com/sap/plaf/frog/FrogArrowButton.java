/*
 * Swing button whose background is taken from the look and feel's "control" color; its focus
 * override only delegates to JButton.
 */
package com.sap.plaf.frog;

import java.awt.Image;

import javax.swing.JButton;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

public class FrogArrowButton extends JButton implements SwingConstants {
	protected int direction;

	private Image mIcon;

	public FrogArrowButton() {
		setBackground(UIManager.getColor("control"));
	}

	@Override
	public void setRequestFocusEnabled(boolean b) {
		super.setRequestFocusEnabled(b);
	}
}
