package com.sap.components.controls.abapeditor.preference;

/**
 * Reads the editor preferences.
 */
public interface PreferenceGetterI {
	boolean getBoolean(PreferenceKeyE key);
}
