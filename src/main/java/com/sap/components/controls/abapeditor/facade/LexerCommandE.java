package com.sap.components.controls.abapeditor.facade;

/**
 * Lexer commands the back end sends, by id.
 */
public enum LexerCommandE {
	SendColorInfo(1);

	/** Command id. */
	public final int id;

	LexerCommandE(int id) {
		this.id = id;
	}
}
