/*
 * Checks how DefaultSynthStyle picks a StateInfo for a component state and how
 * DefaultSynthStyleManager merges the styles bound to a component. state() builds a StateInfo
 * carrying only a background colour, and each assertion reads that colour back to tell which state
 * or style won.
 */
package com.sap.plaf.synth;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.plaf.synth.SynthConstants;

import org.junit.jupiter.api.Test;

class DefaultSynthStyleTest {

	private static DefaultSynthStyle.StateInfo state(int state, Color background) {
		// The array is sized ColorType.MAX_COUNT and indexed by a colour type's ID; every slot but
		// the background stays null.
		Color[] colors = new Color[ColorType.MAX_COUNT];
		colors[ColorType.BACKGROUND.getID()] = background;
		return new DefaultSynthStyle.StateInfo(state, null, colors);
	}

	@Test
	void theStateWithMostMatchingBitsWinsAndZeroMatchesAny() {
		DefaultSynthStyle style = new DefaultSynthStyle();
		style.setStateInfo(new DefaultSynthStyle.StateInfo[] { state(0, Color.white),
				state(SynthConstants.MOUSE_OVER, Color.blue),
				state(SynthConstants.MOUSE_OVER | SynthConstants.PRESSED, Color.red) });
		// ENABLED|MOUSE_OVER|PRESSED matches both bits of the red state but only one of the blue,
		// so red wins. ENABLED|MOUSE_OVER matches blue's single bit, and plain ENABLED matches
		// neither and falls to state 0 (white). A style with no states at all gives null.
		assertEquals(Color.red, style.getStateInfo(SynthConstants.ENABLED | SynthConstants.MOUSE_OVER | SynthConstants.PRESSED)
				.getColors()[ColorType.BACKGROUND.getID()]);
		assertEquals(Color.blue, style.getStateInfo(SynthConstants.ENABLED | SynthConstants.MOUSE_OVER)
				.getColors()[ColorType.BACKGROUND.getID()]);
		assertEquals(Color.white, style.getStateInfo(SynthConstants.ENABLED).getColors()[ColorType.BACKGROUND.getID()]);
		assertNull(new DefaultSynthStyle().getStateInfo(SynthConstants.ENABLED));
	}

	@Test
	void aBoundStyleThatSaysNothingAboutOpacityKeepsTheOpacityOfTheStylesBefore() {
		DefaultSynthStyle opaque = new DefaultSynthStyle();
		opaque.setOpaque(true);
		DefaultSynthStyle colorsOnly = new DefaultSynthStyle();
		colorsOnly.setStateInfo(new DefaultSynthStyle.StateInfo[] { state(0, Color.green) });
		DefaultSynthStyleManager manager = new DefaultSynthStyleManager();
		// opaque is bound to every name through the pattern .* and colorsOnly to Panel. The
		// panel's merged style stays opaque, because colorsOnly sets no opacity, and takes the
		// green background from colorsOnly; a new style on its own is not opaque.
		manager.addStyle(opaque, ".*", false);
		manager.addStyle(colorsOnly, "Panel", false);
		JPanel panel = new JPanel();
		SynthStyle style = manager.getStyle(panel, Region.PANEL);
		SynthContext context = new SynthContext(panel, Region.PANEL, style, SynthConstants.ENABLED);
		assertTrue(style.isOpaque(context));
		assertEquals(Color.green, ((DefaultSynthStyle) style).getColorForState(context, ColorType.BACKGROUND));
		assertFalse(new DefaultSynthStyle().isOpaque(context));
	}

	@Test
	void anOverlayStyleReplacesTheColoursOfItsStatesOnly() {
		DefaultSynthStyle theme = new DefaultSynthStyle();
		theme.setStateInfo(new DefaultSynthStyle.StateInfo[] { state(SynthConstants.ENABLED, Color.white),
				state(SynthConstants.MOUSE_OVER, Color.blue) });
		DefaultSynthStyleManager manager = new DefaultSynthStyleManager();
		manager.addStyle(theme, ".*", false);
		DefaultSynthStyle overlay = new DefaultSynthStyle();
		overlay.setStateInfo(new DefaultSynthStyle.StateInfo[] { state(SynthConstants.ENABLED, Color.orange) });
		JPanel marked = new JPanel();
		marked.putClientProperty("overlay", Boolean.TRUE);
		// The overlay is returned only for components carrying the overlay client property. Its
		// ENABLED colour replaces the theme's, the MOUSE_OVER state it lacks keeps the theme's
		// blue, and an unmarked panel gets the theme unchanged.
		DefaultSynthStyleManager.setOverlayManager((JComponent c) -> Boolean.TRUE.equals(c.getClientProperty("overlay")) ? overlay : null);
		try {
			DefaultSynthStyle style = (DefaultSynthStyle) manager.getStyle(marked, Region.PANEL);
			assertEquals(Color.orange, style.getStateInfo(SynthConstants.ENABLED).getColors()[ColorType.BACKGROUND.getID()]);
			assertEquals(Color.blue, style.getStateInfo(SynthConstants.MOUSE_OVER).getColors()[ColorType.BACKGROUND.getID()]);
			DefaultSynthStyle plain = (DefaultSynthStyle) manager.getStyle(new JPanel(), Region.PANEL);
			assertEquals(Color.white, plain.getStateInfo(SynthConstants.ENABLED).getColors()[ColorType.BACKGROUND.getID()]);
		} finally {
			// setOverlayManager is a static setting, so it is reset to null in finally.
			DefaultSynthStyleManager.setOverlayManager(null);
		}
	}
}
