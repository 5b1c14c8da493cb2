package com.sap.components.controls.abapeditor.preference;

import java.util.prefs.Preferences;

/**
 * Writes the preferences to the user's preference node of this package.
 */
public class PreferenceSetter implements PreferenceSetterI {

	@Override
	public void setBoolean(PreferenceKeyE key, boolean value) {
		Preferences.userNodeForPackage(PreferenceSetter.class).putBoolean(key.name(), value);
	}
}
