package com.sap.components.controls.abapeditor.help;

import com.sap.components.controls.abapeditor.editor.EditorI;
import com.sap.components.controls.abapeditor.lexer.token.AbapEditorTokenI;

/**
 * The help context is two lines: the word at the position, then the statement with its tokens
 * separated by one blank.
 */
public class HelpContextBuilder implements HelpContextBuilderI {
	private EditorI mEditor;

	public HelpContextBuilder(EditorI editor) {
		mEditor = editor;
	}

	@Override
	public String build(StatementContextI statementContext) {
		StringBuilder builder = new StringBuilder();
		if (statementContext.getToken() != null) {
			builder.append(statementContext.getToken().getText());
		}
		builder.append('\n');
		String separator = "";
		for (AbapEditorTokenI token : statementContext.getTokens()) {
			builder.append(separator).append(token.getText());
			separator = " ";
		}
		return builder.toString();
	}
}
