/*
 * Unchanging completion proposal pairing its text with a kind code. toString gives the text, so a
 * list that renders items with toString shows the proposal as it is.
 */
package com.sap.components.controls.abapeditor.autocomplete;

/**
 * A completion proposal. The list shows its text.
 */
public class AutocompleteData implements AutocompleteDataI {
	private final String mValue;
	private final Byte mKind;

	public AutocompleteData(String value, Byte kind) {
		mValue = value;
		mKind = kind;
	}

	@Override
	public Byte getKind() {
		return mKind;
	}

	@Override
	public String getValue() {
		return mValue;
	}

	@Override
	public String toString() {
		return mValue;
	}
}
