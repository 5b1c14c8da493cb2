package com.sap.components.controls.abapeditor.help;

import com.sap.components.controls.abapeditor.lexer.token.AbapEditorTokenI;

import java.util.List;

/**
 * The ABAP statement at a position: its tokens (comments left out, up to and including the
 * closing period) and the token at the position.
 */
public interface StatementContextI {
	/** @return the token at the position, or null */
	AbapEditorTokenI getToken();

	List<AbapEditorTokenI> getTokens();
}
