/*
 * Undoes the last edit through the shared undo/redo manager, or beeps when nothing can be undone;
 * the pane passed to execute is not used.
 */
package com.sap.components.controls.abapeditor.actions.executor;

import com.sap.components.controls.abapeditor.editor.EditorPane;
import com.sap.components.controls.abapeditor.sound.EditorBeepI;
import com.sap.components.controls.abapeditor.undo.UndoRedoManagerI;

/**
 * ActionExecutor responsible for the undo functionality .
 *
 * @see ActionExecutorI
 */
public class ActionExecutorUndo implements ActionExecutorI {
	private UndoRedoManagerI mUndoRedoManager;
	private EditorBeepI mBeep;


	public ActionExecutorUndo(UndoRedoManagerI undoRedoManager, EditorBeepI beep) {
		mUndoRedoManager = undoRedoManager;
		mBeep = beep;
	}

	/**
	 * @see com.sap.components.controls.abapeditor.actions.executor.ActionExecutorI#execute(com.sap.components.controls.abapeditor.editor.EditorPane)
	 */
	public void execute(EditorPane pane) {
		// Checking canUndo first means the manager's undo is called only when there is something
		// to undo.
		if (mUndoRedoManager.canUndo()) {
			mUndoRedoManager.undo();
		} else {
			mBeep.beep();
		}
	}
}
