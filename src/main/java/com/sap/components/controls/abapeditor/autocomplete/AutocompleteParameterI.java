package com.sap.components.controls.abapeditor.autocomplete;

/**
 * What a completion request tells the back end: the text of the caret line, the caret's line
 * and column, and the word typed so far.
 */
public interface AutocompleteParameterI {
	int getColumn();

	String getContext();

	int getLine();

	String getParameter();
}
