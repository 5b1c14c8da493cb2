/*
 * Rule that passes when the position handler puts the caret on a line numbered above 1.
 */
package com.sap.components.controls.abapeditor.actions.validator;

import com.sap.components.controls.abapeditor.editor.EditorI;
import com.sap.platin.trace.T;

import javax.swing.text.BadLocationException;

/**
 * Holds while the caret is below the first line.
 */
public class IsCaretNotInFirstLine implements ValidationRuleI {
	private final EditorI mEditor;

	public IsCaretNotInFirstLine(EditorI editor) {
		mEditor = editor;
	}

	@Override
	public boolean isValid() {
		try {
			return mEditor.getPositionHandler().getLine(mEditor.getPane().getCaretPosition()) > 1;
		} catch (BadLocationException e) {
			T.raceError("IsCaretNotInFirstLine.isValid(): ", e);
			return false;
		}
	}
}
