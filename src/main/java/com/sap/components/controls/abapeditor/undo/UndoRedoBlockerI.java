package com.sap.components.controls.abapeditor.undo;

/**
 * Interface for blocking undo/redo.
 * 
 */
public interface UndoRedoBlockerI
{
	/**
	 * Closes any pending block and opens an empty one that takes every following document edit
	 * until unblocked.
	 */
	void block();
	/**
	 * Only sets the flag; no block is opened or closed.
	 */
	void setBlocked( boolean pBlocked );
	void unblock();
}
