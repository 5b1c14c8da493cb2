package com.sap.components.controls.abapeditor.lexer;

import com.sap.components.controls.abapeditor.lexer.token.AbapEditorTokensI;

/**
 * Turns the editor text into editor tokens.
 */
public interface AbapEditorLexerI {
	AbapEditorTokensI parse(String aText);
}
