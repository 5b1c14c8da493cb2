/*
 * Collects code blocks as keyword tokens arrive, each token with the rule that matched it as an
 * opener, a closer or a keyword highlighted inside the block.
 */
package com.sap.components.controls.abapeditor.codeblock;

import com.sap.components.controls.abapeditor.codeblock.rules.CodeBlockRuleI;
import com.sap.components.controls.abapeditor.lexer.token.AbapEditorTokenI;

/**
 * Collects the code blocks from the keyword tokens.
 */
public interface CodeBlocksManagerI {
	void addCloser(AbapEditorTokenI token, CodeBlockRuleI rule);

	void addHighlightable(AbapEditorTokenI token, CodeBlockRuleI rule);

	void addOpener(AbapEditorTokenI token, CodeBlockRuleI rule);

	void destroy();

	void initialize();
}
