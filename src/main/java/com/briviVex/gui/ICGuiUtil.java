package com.briviVex.gui;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import javax.swing.KeyStroke;

/**
 * Helpers of the dialogs: the accelerator keys, and adding a component to a grid-bag panel.
 */
public class ICGuiUtil {

	public static KeyStroke keyESC = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
	public static KeyStroke keyUNDO = KeyStroke.getKeyStroke(KeyEvent.VK_Z, InputEvent.CTRL_DOWN_MASK);

	/**
	 * Adds a component to a panel with a GridBagLayout.
	 *
	 * @param fill GridBagConstraints fill (2: horizontal)
	 */
	public static void addComponent(Container container, Component component, int fill, int x, int y, int width,
			int height, double weightX, double weightY) {
		GridBagConstraints c = new GridBagConstraints();
		c.fill = fill;
		c.gridx = x;
		c.gridy = y;
		c.gridwidth = width;
		c.gridheight = height;
		c.weightx = weightX;
		c.weighty = weightY;
		container.add(component, c);
	}
}
