/*
 * Builds the scope text by scanning all code blocks and joining, with " \ ", each block whose
 * offsets enclose the caret. Each part is the opener's text in upper case, followed by the text of
 * the next token when there is one that is not end of file.
 */
package com.sap.components.controls.abapeditor.menu;

import com.sap.components.controls.abapeditor.codeblock.CodeBlockI;
import com.sap.components.controls.abapeditor.codeblock.CodeBlocksGetterI;
import com.sap.components.controls.abapeditor.editor.EditorI;
import com.sap.components.controls.abapeditor.lexer.token.AbapEditorTokenI;
import com.sap.components.controls.abapeditor.lexer.token.AbapEditorTokensI;

/**
 * The scope is the chain of code blocks around the caret, outermost first, each named by its
 * opening keyword and the word after it, e.g. "CLASS lcl_a \ METHOD run".
 */
public class StatusBarScope implements StatusBarScopeI {
	private EditorI mEditor;
	private CodeBlocksGetterI mCodeBlocks;

	public StatusBarScope(EditorI editor, CodeBlocksGetterI codeBlocks) {
		mEditor = editor;
		mCodeBlocks = codeBlocks;
	}

	@Override
	public String get() {
		int caret = mEditor.getPane().getCaretPosition();
		AbapEditorTokensI tokens = mEditor.getDocument().getTokenList();
		StringBuilder scope = new StringBuilder();
		if (mCodeBlocks.getAll() == null) {
			return "";
		}
		for (CodeBlockI block : mCodeBlocks.getAll()) {
			AbapEditorTokenI opener = block.getOpener();
			// Blocks without an opener or a start offset, or starting after the caret, are
			// skipped. A block with no end offset counts as still open.
			if (opener == null || block.getStartOffset() == null || block.getStartOffset().intValue() > caret) {
				continue;
			}
			Integer end = block.getEndOffset();
			if (end != null && end.intValue() < caret) {
				continue;
			}
			if (scope.length() > 0) {
				scope.append(" \\ ");
			}
			// For example, opener "method" followed by token "run" yields "METHOD run".
			scope.append(opener.getText().toUpperCase());
			AbapEditorTokenI next = tokens != null ? tokens.getNext(opener) : null;
			if (next != null && !next.isEndOfFile()) {
				scope.append(' ').append(next.getText());
			}
		}
		return scope.toString();
	}
}
