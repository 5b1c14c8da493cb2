/*
 * Fills an opaque option pane with the hue-shifted "OptionPane.background" color before the
 * inherited paint; a pane that is not opaque is painted without a fill.
 */
package com.sap.plaf.frog;

import com.sap.plaf.frog.hueshift.SystemHueShift;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicOptionPaneUI;

public class FrogOptionPaneUI extends BasicOptionPaneUI {
	public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_base/com/sap/plaf/frog/FrogOptionPaneUI.java#1 $";

	public static ComponentUI createUI(JComponent c) {
		return new FrogOptionPaneUI();
	}

	public void update(Graphics g, JComponent c) {

		if (c.isOpaque()) {
			g.setColor(SystemHueShift.getColor(c, "OptionPane.background"));
			g.fillRect(0, 0, c.getWidth(), c.getHeight());
		}
		paint(g, c);
	}

}
