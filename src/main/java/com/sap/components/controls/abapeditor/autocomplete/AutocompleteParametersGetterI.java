package com.sap.components.controls.abapeditor.autocomplete;

/**
 * Reads the completion parameters at the caret.
 */
public interface AutocompleteParametersGetterI {
	AutocompleteParameterI get();
}
