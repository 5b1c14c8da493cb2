/*
 * Checks that a FontIcon whose name is absent from the UIManager icon map keeps its height when
 * updateFontIconData lays it out for a button. The test swaps in a plain 12-point Dialog font and
 * an empty icon map, runs on the Swing event thread, and restores the previous UIManager values in
 * a finally block.
 */
package com.sap.plaf.common;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.sap.platin.base.util.IconDescriptor;

import java.awt.Dimension;
import java.awt.Font;
import java.util.HashMap;

import javax.swing.JButton;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.FontUIResource;

import org.junit.jupiter.api.Test;

class FontIconTest {

	@Test
	void aButtonWithAnIconNameNotInTheIconMapIsLaidOut() throws Exception {
		Object propFont = UIManager.get("propFont");
		Object iconMap = UIManager.get("IconMap");
		UIManager.put("propFont", new FontUIResource("Dialog", Font.PLAIN, 12));
		UIManager.put("IconMap", new HashMap<String, IconDescriptor>());
		try {
			SwingUtilities.invokeAndWait(() -> {
				FontIcon icon = new FontIcon();
				icon.setName("no_such_icon");
				JButton button = new JButton(icon);
				int height = icon.getIconHeight();
				icon.updateFontIconData(button, new Dimension(16, 20));
				assertEquals(height, icon.getIconHeight());
			});
		} finally {
			UIManager.put("propFont", propFont);
			UIManager.put("IconMap", iconMap);
		}
	}
}
