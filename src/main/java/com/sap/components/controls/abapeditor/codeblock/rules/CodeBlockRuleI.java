package com.sap.components.controls.abapeditor.codeblock.rules;

import com.sap.components.controls.abapeditor.lexer.token.AbapEditorTokenI;
import com.sap.components.controls.abapeditor.lexer.token.AbapEditorTokensI;

/**
 * Tells which keyword tokens open, close or belong to one kind of code block.
 */
public interface CodeBlockRuleI {
	boolean isCloser(AbapEditorTokenI token);

	boolean isOpener(AbapEditorTokenI token, AbapEditorTokensI tokens);

	boolean shallHighlight(AbapEditorTokenI token);
}
