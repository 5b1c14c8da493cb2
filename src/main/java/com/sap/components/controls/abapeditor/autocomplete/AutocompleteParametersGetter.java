package com.sap.components.controls.abapeditor.autocomplete;

import com.sap.components.controls.abapeditor.editor.EditorI;
import com.sap.components.controls.abapeditor.editor.PositionHandlerI;
import com.sap.platin.trace.T;

import javax.swing.text.BadLocationException;

/**
 * Takes the caret's line and column (1-based), the text of that line (without line break) and
 * the word left of the caret (letters, digits, '_', '-', '~', '/', '>', '=' of ABAP names and
 * component selectors).
 */
public class AutocompleteParametersGetter implements AutocompleteParametersGetterI {
	private EditorI mEditor;

	public AutocompleteParametersGetter(EditorI editor) {
		mEditor = editor;
	}

	@Override
	public AutocompleteParameterI get() {
		int caret = mEditor.getPane().getCaretPosition();
		PositionHandlerI positionHandler = mEditor.getPositionHandler();
		try {
			final int line = positionHandler.getLine(caret);
			final int column = positionHandler.getColumn(caret);
			int start = positionHandler.getOffsetStartFromLine(line);
			// On the last line the end offset can lie past the document end, so it is clamped
			// before reading.
			int end = Math.min(positionHandler.getOffsetEndFromLine(line), mEditor.getDocument().getLength());
			String text = mEditor.getDocument().getText(start, end - start);
			// The line break is dropped so the context is just the line's text.
			if (text.endsWith("\n")) {
				text = text.substring(0, text.length() - 1);
			}
			// Clamped so that a caret past the trimmed text can't index beyond it.
			int wordStart = Math.min(caret - start, text.length());
			while (wordStart > 0 && isNamePart(text.charAt(wordStart - 1))) {
				wordStart--;
			}
			// Example: for "  x = lo_obj->na" with the caret at the end, the walk passes "na",
			// ">", "-" and "lo_obj", stops at the space, and gives the word "lo_obj->na".
			return make(text, line, column, text.substring(wordStart, Math.min(caret - start, text.length())));
		} catch (BadLocationException e) {
			T.raceError("AutocompleteParametersGetter.get(): ", e);
			return make("", 1, 1, "");
		}
	}

	private static boolean isNamePart(char c) {
		// '=' and '>' count as name characters, so "a=>b" and "a->b" stay one word; a space,
		// period or parenthesis ends it.
		return Character.isLetterOrDigit(c) || c == '_' || c == '-' || c == '~' || c == '/' || c == '>' || c == '=';
	}

	private static AutocompleteParameterI make(final String context, final int line, final int column,
			final String parameter) {
		return new AutocompleteParameterI() {
			public int getColumn() {
				return column;
			}

			public String getContext() {
				return context;
			}

			public int getLine() {
				return line;
			}

			public String getParameter() {
				return parameter;
			}
		};
	}
}
