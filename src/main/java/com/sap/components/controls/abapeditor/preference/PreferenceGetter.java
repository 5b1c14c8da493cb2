package com.sap.components.controls.abapeditor.preference;

import java.util.prefs.Preferences;

/**
 * Reads the preferences from the user's preference node of this package, which
 * {@link PreferenceSetter} writes.
 */
public class PreferenceGetter implements PreferenceGetterI {

	@Override
	public boolean getBoolean(PreferenceKeyE key) {
		return Preferences.userNodeForPackage(PreferenceGetter.class).getBoolean(key.name(), key.defaultValue);
	}
}
