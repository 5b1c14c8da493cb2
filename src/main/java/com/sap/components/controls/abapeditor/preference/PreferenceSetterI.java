package com.sap.components.controls.abapeditor.preference;

/**
 * Writes the editor preferences.
 */
public interface PreferenceSetterI {
	void setBoolean(PreferenceKeyE key, boolean value);
}
