/*
 * Converts the selected text to upper or lower case, chosen by the type given at construction.
 * execute returns when nothing is selected or when the type is neither Lower nor Upper. Otherwise
 * it hands the selection and the converted text to the change setter and the caret updater while
 * undo recording is blocked.
 */
package com.sap.components.controls.abapeditor.actions.executor;

import com.sap.components.controls.abapeditor.actions.caretupdater.CaretUpdaterI;
import com.sap.components.controls.abapeditor.actions.changesetter.ChangeSetterI;
import com.sap.components.controls.abapeditor.actions.selectedlines.SelectedLines;
import com.sap.components.controls.abapeditor.actions.selectedlines.SelectedLinesI;
import com.sap.components.controls.abapeditor.editor.EditorPane;
import com.sap.components.controls.abapeditor.undo.UndoRedoBlockerI;

/**
 * ActionExecutor responsible for the toCase functionality.
 * Holds the following sub-functions/buttons:
 * - to Upper Case.
 * - to Lower Case.
 *
 * @see ActionExecutorI
 */
public class ActionExecutorToCase implements ActionExecutorI {

	private ActionExecutorToCaseE mType;
	private ChangeSetterI mChangeSetter;
	private CaretUpdaterI mCaretUpdater;
	private UndoRedoBlockerI mUndoBlocker;


	/**
	 * @param type
	 * @param changeSetter
	 * @param caretUpdater
	 * @param undoBlocker
	 */
	public ActionExecutorToCase(ActionExecutorToCaseE type, ChangeSetterI changeSetter, CaretUpdaterI caretUpdater,
			UndoRedoBlockerI undoBlocker) {
		mType = type;
		mChangeSetter = changeSetter;
		mCaretUpdater = caretUpdater;
		mUndoBlocker = undoBlocker;
	}

	/**
	 * @see com.sap.components.controls.abapeditor.actions.executor.ActionExecutorI#execute(com.sap.components.controls.abapeditor.editor.EditorPane)
	 */
	public void execute(EditorPane pane) {
		SelectedLinesI selectedLines;
		String selectedText = pane.getSelectedText();

		// getSelectedText yields null or an empty string when there is no selection; both end the
		// action with no change.
		if (selectedText == null || selectedText.isEmpty()) {
			return;
		}
		selectedLines = new SelectedLines(pane.getSelectionStart(), pane.getSelectionEnd(), pane.getSelectionStart(),
				pane.getSelectionEnd(), selectedText);

		String modifiedText = getModifiedText(selectedText);

		if (modifiedText == null) return;
		// Blocking happens only after the type check, so a null or unsupported type leaves the
		// undo blocker untouched.
		mUndoBlocker.block();
		
		mChangeSetter.set(selectedLines, modifiedText, pane);
		mCaretUpdater.update(selectedLines, modifiedText, pane);
		mUndoBlocker.unblock();
	}

	/**
	 * Returns null for a null or unknown type, which execute treats as nothing to do; for Upper,
	 * "lv_a" becomes "LV_A".
	 */
	private String getModifiedText(String selectedText) {
		
		if (mType != null && mType.equals(ActionExecutorToCaseE.Lower)) {
			return selectedText.toLowerCase();
		} else if (mType != null && mType.equals(ActionExecutorToCaseE.Upper)) {
			return selectedText.toUpperCase();
		} else {
			return null;
		}
	}
}
