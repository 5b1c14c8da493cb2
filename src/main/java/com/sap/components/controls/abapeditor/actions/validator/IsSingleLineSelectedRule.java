/*
 * Rule that passes when the selection's start and end lie on the same line number; with no
 * selection both equal the caret, so it passes.
 */
package com.sap.components.controls.abapeditor.actions.validator;

import com.sap.components.controls.abapeditor.editor.EditorI;
import com.sap.platin.trace.T;

import javax.swing.text.BadLocationException;

/**
 * Holds while the selection (or the caret) lies within one line.
 */
public class IsSingleLineSelectedRule implements ValidationRuleI {
	private final EditorI mEditor;

	public IsSingleLineSelectedRule(EditorI editor) {
		mEditor = editor;
	}

	@Override
	public boolean isValid() {
		try {
			int start = mEditor.getPane().getSelectionStart();
			int end = mEditor.getPane().getSelectionEnd();
			// A selection that ends at the start of the next line counts as two lines here, while
			// the selected-lines factory drops that last line.
			return mEditor.getPositionHandler().getLine(start) == mEditor.getPositionHandler().getLine(end);
		} catch (BadLocationException e) {
			// An unmappable offset makes the rule fail.
			T.raceError("IsSingleLineSelectedRule.isValid(): ", e);
			return false;
		}
	}
}
