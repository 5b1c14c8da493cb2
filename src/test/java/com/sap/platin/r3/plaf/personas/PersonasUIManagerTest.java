/*
 * Checks how PersonasUIManager turns a Personas custom style into a Synth overlay for an
 * SAPButtonRenderer. The style map goes through PersonasThemeUtil.createSynthUIDataBag onto the
 * button, and the overlay's ENABLED state is read back. An rgb() background comes out as a Color,
 * while a named colour leaves the text foreground without a value.
 */
package com.sap.platin.r3.plaf.personas;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.sap.plaf.synth.ColorType;
import com.sap.plaf.synth.DefaultSynthStyle;
import com.sap.platin.base.plaf.DesignLookAndFeel;
import com.sap.platin.r3.control.sapawt.SAPButtonRenderer;
import com.sap.platin.r3.personas.PersonasTheme;
import com.sap.platin.r3.personas.PersonasThemeUtil;

import java.awt.Color;
import java.util.HashMap;
import java.util.Map;

import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.plaf.synth.SynthConstants;

import org.junit.jupiter.api.Test;

class PersonasUIManagerTest {

	@Test
	void rgbColourWithoutAlphaIsOpaqueAndANamedColourIsLeftUnset() throws Exception {
		Map<String, String> style = new HashMap<String, String>();
		style.put(PersonasTheme.CUSTOM_BACKGROUND, "rgb(0, 128, 0)");
		style.put(PersonasTheme.CUSTOM_FONT_COLOR, "white");
		// The current look and feel is kept so that the finally block can restore it, and later
		// tests do not run under DesignLookAndFeel.
		LookAndFeel oldLaf = UIManager.getLookAndFeel();
		// the button is built under the program's look and feel; GuiButton hands the style on
		UIManager.setLookAndFeel(new DesignLookAndFeel());
		DefaultSynthStyle.StateInfo enabled;
		try {
			SAPButtonRenderer button = new SAPButtonRenderer();
			button.setCustomStyle(PersonasThemeUtil.createSynthUIDataBag(style));
			enabled = new PersonasUIManager().getOverlayStyle(button).getStateInfo(SynthConstants.ENABLED);
		} finally {
			UIManager.setLookAndFeel(oldLaf);
		}
		// new Color(0, 128, 0) has alpha 255 and Color.equals compares alpha too, so this also
		// shows that an rgb value without alpha is taken as opaque.
		assertEquals(new Color(0, 128, 0), enabled.getColor(ColorType.BACKGROUND));
		assertNull(enabled.getColor(ColorType.TEXT_FOREGROUND));
	}
}
