/*
 * Finds the statement around a line and column by walking the document's token list once. It
 * groups non-comment tokens into runs that each end with a period, and keeps the run containing
 * the caret offset. The result is an anonymous context holding the hit token and an unmodifiable
 * token list.
 */
package com.sap.components.controls.abapeditor.help;

import com.sap.components.controls.abapeditor.editor.EditorI;
import com.sap.components.controls.abapeditor.lexer.token.AbapEditorTokenI;
import com.sap.components.controls.abapeditor.lexer.token.AbapEditorTokensI;
import com.sap.components.controls.abapeditor.lexer.token.TokenCategoryE;
import com.sap.platin.trace.T;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.text.BadLocationException;

/**
 * A statement runs from the token after the previous period to the next period.
 */
public class StatementContextBuilder implements StatementContextBuilderI {
	private EditorI mEditor;

	public StatementContextBuilder(EditorI editor) {
		mEditor = editor;
	}

	@Override
	public StatementContextI build(int line, int column) {
		AbapEditorTokensI tokenList = mEditor.getDocument().getTokenList();
		// A missing token list, or a list without content, is handled as empty, so the context
		// then has no token and no tokens.
		List<AbapEditorTokenI> all = tokenList != null && tokenList.getAll() != null ? tokenList.getAll()
				: Collections.<AbapEditorTokenI>emptyList();
		int offset;
		try {
			offset = mEditor.getPositionHandler().getOffset(line, column);
		} catch (BadLocationException e) {
			T.raceError("StatementContextBuilder.build(): ", e);
			// The failed lookup is traced, and the search goes on with -1 instead of throwing.
			offset = -1;
		}
		List<AbapEditorTokenI> statement = new ArrayList<>();
		AbapEditorTokenI found = null;
		List<AbapEditorTokenI> current = new ArrayList<>();
		for (AbapEditorTokenI token : all) {
			if (token.isEndOfFile() || token.getCategory() == TokenCategoryE.comment) {
				continue;
			}
			current.add(token);
			// Both bounds are inclusive, so token offset 10 with length 4 matches offsets 10 to
			// 14. Only the first hit is kept.
			if (offset >= token.getOffset() && offset <= token.getEndOffset() && found == null) {
				found = token;
			}
			if (".".equals(token.getText())) {
				// Before the hit, each period starts a new run. At the hit's period the loop
				// stops, so current ends with that period, or runs to the text's end if no period
				// follows.
				if (found != null) {
					break;
				}
				current = new ArrayList<>();
			}
		}
		// Without a hit the tokens stay empty, even when current holds a trailing run.
		if (found != null) {
			statement = current;
		}
		final AbapEditorTokenI token = found;
		final List<AbapEditorTokenI> tokens = Collections.unmodifiableList(statement);
		return new StatementContextI() {
			public AbapEditorTokenI getToken() {
				return token;
			}

			public List<AbapEditorTokenI> getTokens() {
				return tokens;
			}
		};
	}
}
