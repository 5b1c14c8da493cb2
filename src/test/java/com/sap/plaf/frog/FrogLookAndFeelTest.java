/*
 * Checks FrogLookAndFeel's hue-shift themes. Switching the current theme recolours existing
 * components and the parts cut from the design image, and a shift turns hues while leaving greys
 * and the alpha byte unchanged. The look and feel is installed on the Swing event thread; reset()
 * clears currentTheme and restores the cross-platform look and feel afterwards.
 */
package com.sap.plaf.frog;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import com.sap.plaf.frog.hueshift.FrogHueShift;
import com.sap.plaf.frog.hueshift.HueShiftTheme;
import com.sap.plaf.frog.util.ThemeData;

import java.awt.Color;
import java.awt.image.BufferedImage;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;

class FrogLookAndFeelTest {

	@AfterAll
	static void reset() throws Exception {
		UIManager.put("currentTheme", null);
		UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
	}

	@Test
	void switchingTheThemeRepaintsTheWindowsInTheNewTheme() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			try {
				UIManager.setLookAndFeel(new FrogLookAndFeel());
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
			JFrame frame = new JFrame();
			JPanel panel = new JPanel();
			frame.getContentPane().add(panel);
			try {
				// the Enjoy work area is palette entry 73 of default/images/sapfront.gif
				assertEquals("Enjoy", FrogHueShift.getCurrentThemeName());
				Color enjoy = panel.getBackground();
				// The alpha byte is masked off with 0xffffff, so only the RGB bits are compared.
				assertEquals(0xE3E9F1, enjoy.getRGB() & 0xffffff);

				HueShiftTheme green = new HueShiftTheme("Green", "Enjoy", 0, 120);
				FrogHueShift.addTheme(green);
				// Putting the name into UIManager and calling realizeThemeChange makes Green
				// current. The panel's background then equals the Enjoy colour passed through
				// green.shiftRGB.
				UIManager.put("currentTheme", "Green");
				FrogHueShift.realizeThemeChange();

				assertEquals(green, FrogHueShift.getCurrentTheme());
				assertEquals(green.shiftRGB(enjoy.getRGB()) & 0xffffff, panel.getBackground().getRGB() & 0xffffff);
				assertNotEquals(enjoy, panel.getBackground());
				// the parts of the design image are read again in the new colours
				FrogImageData input = ThemeData.getImageData(panel, "Edit.Input");
				// The part is drawn into an RGB image so that its top-left pixel can be compared
				// with the shifted source colour.
				BufferedImage img = new BufferedImage(input.getWidth(), input.getHeight(), BufferedImage.TYPE_INT_RGB);
				img.getGraphics().drawImage(FrogLookAndFeel.getCropImage(panel, input), 0, 0, null);
				assertEquals(green.shiftRGB(0xff9aa6b6) & 0xffffff, img.getRGB(0, 0) & 0xffffff);
			} finally {
				frame.dispose();
			}
		});
	}

	@Test
	void aHueShiftTurnsColoursAndKeepsGreys() {
		HueShiftTheme theme = new HueShiftTheme("T", "Enjoy", 0, 120);
		// With the values 0 and 120, grey 0x808080 is unchanged and pure red becomes pure green;
		// with 360 the colour comes back as it was, keeping its alpha byte 0x80.
		assertEquals(0xff808080, theme.shiftRGB(0xff808080));
		assertEquals(0xff00ff00, theme.shiftRGB(0xffff0000));
		assertEquals(0x80ff0000, new HueShiftTheme("U", "Enjoy", 0, 360).shiftRGB(0x80ff0000));
	}
}
