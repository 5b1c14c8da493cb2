/*
 * Drives FrogHueShift's theme commands through a dialog built as a dynamic proxy. The dialog's
 * getters answer from the values map, the model's listener is caught from addActionListener, and
 * each update call stores the offered themes and the selected one in the map. The test fires
 * action commands the way the dialog would and checks the theme list after restore, save and
 * delete. The dialog mask is reset to null in a finally block.
 */
package com.sap.plaf.frog;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.sap.plaf.frog.customizing.HueShiftDialogI;
import com.sap.plaf.frog.hueshift.FrogHueShift;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

class FrogHueShiftDialogTest {

	@Test
	void themesSavedDeletedAndRestoredInTheDialogAreTheThemesOffered() {
		Map<String, Object> values = new HashMap<String, Object>();
		values.put("getSelectedDesignName", "Enjoy");
		values.put("getForegroundValue", 0);
		values.put("getBackgroundValue", 180);
		ActionListener[] model = new ActionListener[1];
		HueShiftDialogI dialog = (HueShiftDialogI) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { HueShiftDialogI.class }, (proxy, method, args) -> {
					if (method.getName().equals("addActionListener")) {
						model[0] = (ActionListener) args[0];
					} else if (method.getName().equals("update")) {
						values.put("themes", args[0]);
						values.put("selected", args[1]);
					}
					// Every call returns whatever the map holds under the method's name, or null
					// when nothing is stored there.
					return values.get(method.getName());
				});
		// Setting the mask makes FrogHueShift add its listener to the proxy, which is how model[0]
		// gets filled before the first command.
		FrogHueShift.setHueShiftDialogMask(dialog);
		try {
			// restore leaves the root design only
			model[0].actionPerformed(new ActionEvent(dialog, 0, "VisualSetting.RestoreThemes"));
			assertArrayEquals(new String[] { "Enjoy" }, (String[]) values.get("themes"));
			// Saving takes the name from getCreatedThemeName and the design and background value
			// 180 from the getters. The new theme Sea keeps Enjoy as its root and becomes the
			// selected entry.
			values.put("getCreatedThemeName", "Sea");
			model[0].actionPerformed(new ActionEvent(dialog, 0, "VisualSetting.SaveTheme"));
			assertArrayEquals(new String[] { "Enjoy", "Sea" }, (String[]) values.get("themes"));
			assertEquals("Sea", values.get("selected"));
			assertEquals(180, FrogHueShift.getTheme("Sea").getBackgroundValue());
			assertEquals("Enjoy", FrogHueShift.getTheme("Sea").getRootThemeName());

			// a root design is never deleted, a saved theme is
			values.put("getSelectedThemeName", "Enjoy");
			model[0].actionPerformed(new ActionEvent(dialog, 0, "VisualSetting.DeleteTheme.Enjoy"));
			assertArrayEquals(new String[] { "Enjoy", "Sea" }, (String[]) values.get("themes"));
			values.put("getSelectedThemeName", "Sea");
			model[0].actionPerformed(new ActionEvent(dialog, 0, "VisualSetting.DeleteTheme.Enjoy"));
			assertArrayEquals(new String[] { "Enjoy" }, (String[]) values.get("themes"));
			assertFalse("Sea".equals(FrogHueShift.getTheme("Sea").getName()));
		} finally {
			FrogHueShift.setHueShiftDialogMask(null);
		}
	}
}
