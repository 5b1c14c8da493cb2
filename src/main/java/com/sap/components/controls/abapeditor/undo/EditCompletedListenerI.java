package com.sap.components.controls.abapeditor.undo;

/**
 * Listener for finishing edits for undo/redo handling.
 * 
 */
public interface EditCompletedListenerI
{
	/**
	 * Called before the finished block is closed and put on the undo list, so the listener can
	 * still add edits to it.
	 */
	void onEditCompleted( UndoRedoManager.AccessibleCompoundEdit pEdit, UndoRedoBlockerI pBlocker );
}
