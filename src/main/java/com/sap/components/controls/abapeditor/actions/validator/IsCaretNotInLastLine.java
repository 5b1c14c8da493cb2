/*
 * Rule that passes when the caret's line number is below the position handler's line count, so the
 * caret has a line after it.
 */
package com.sap.components.controls.abapeditor.actions.validator;

import com.sap.components.controls.abapeditor.editor.EditorI;
import com.sap.platin.trace.T;

import javax.swing.text.BadLocationException;

/**
 * Holds while the caret is above the last line.
 */
public class IsCaretNotInLastLine implements ValidationRuleI {
	private final EditorI mEditor;

	public IsCaretNotInLastLine(EditorI editor) {
		mEditor = editor;
	}

	@Override
	public boolean isValid() {
		try {
			return mEditor.getPositionHandler().getLine(mEditor.getPane().getCaretPosition())
					< mEditor.getPositionHandler().getLineCount();
		} catch (BadLocationException e) {
			// An offset the handler can't map makes the rule fail, so the action does not run.
			T.raceError("IsCaretNotInLastLine.isValid(): ", e);
			return false;
		}
	}
}
