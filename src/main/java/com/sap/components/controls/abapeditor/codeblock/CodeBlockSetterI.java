package com.sap.components.controls.abapeditor.codeblock;

import com.sap.components.controls.abapeditor.lexer.token.AbapEditorTokenI;

/**
 * Completes a code block while the tokens are parsed.
 */
public interface CodeBlockSetterI {
	void addHighlightable(AbapEditorTokenI token);

	void setCloser(AbapEditorTokenI token);
}
