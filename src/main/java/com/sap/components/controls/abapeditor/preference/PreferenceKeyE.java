package com.sap.components.controls.abapeditor.preference;

/**
 * The user preferences of the editor with their defaults.
 */
public enum PreferenceKeyE {
	autoIndent(true),
	highlightCurrentCodeBlock(true);

	/** Value used while the user has set none. */
	public final boolean defaultValue;

	PreferenceKeyE(boolean defaultValue) {
		this.defaultValue = defaultValue;
	}
}
