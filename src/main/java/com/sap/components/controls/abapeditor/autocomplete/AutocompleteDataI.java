package com.sap.components.controls.abapeditor.autocomplete;

/**
 * One completion proposal from the back end: its text and its kind.
 */
public interface AutocompleteDataI {
	Byte getKind();

	String getValue();
}
