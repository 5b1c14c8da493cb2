package com.sap.components.controls.abapeditor.actions.executor;

import com.sap.components.controls.abapeditor.editor.EditorI;
import com.sap.components.controls.abapeditor.editor.EditorPane;

/** Asks the back end for help on the word at the caret. */
public class ActionExecutorHelp implements ActionExecutorI {
	private EditorI mEditor;

	public ActionExecutorHelp(EditorI editor) {
		mEditor = editor;
	}

	@Override
	public void execute(EditorPane pane) {
		mEditor.getEventTrigger().fireHelpRequest();
	}
}
