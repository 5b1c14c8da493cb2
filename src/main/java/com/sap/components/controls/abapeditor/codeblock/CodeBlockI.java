package com.sap.components.controls.abapeditor.codeblock;

import com.sap.components.controls.abapeditor.codeblock.rules.CodeBlockRuleI;
import com.sap.components.controls.abapeditor.lexer.token.AbapEditorTokenI;

import java.util.List;

/**
 * A code block: its opening and closing keyword and the keywords in between that belong to it
 * (e.g. ELSE of an IF block).
 */
public interface CodeBlockI {
	void destroy();

	AbapEditorTokenI getCloser();

	Integer getEndOffset();

	List<AbapEditorTokenI> getHighlightables();

	AbapEditorTokenI getOpener();

	CodeBlockRuleI getRule();

	Integer getStartOffset();
}
