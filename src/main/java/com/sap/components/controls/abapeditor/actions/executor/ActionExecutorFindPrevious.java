package com.sap.components.controls.abapeditor.actions.executor;

import com.sap.components.controls.abapeditor.editor.EditorPane;
import com.sap.components.controls.abapeditor.find.FindDialog;

/** Finds the previous match of the find dialog's text; with no text yet, opens the dialog. */
public class ActionExecutorFindPrevious implements ActionExecutorI {

	@Override
	public void execute(EditorPane pane) {
		FindDialog dialog = pane.getFindDialog();
		if (dialog == null) {
			return;
		}
		if (dialog.getFindText() == null || dialog.getFindText().isEmpty()) {
			dialog.setVisible(true);
		} else {
			dialog.getFindPreviousButton().doClick();
		}
	}
}
