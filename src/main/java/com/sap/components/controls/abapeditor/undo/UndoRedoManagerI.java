/*
 * Joins receiving undoable edits and blocking their grouping with the undo, redo and list-clearing
 * calls an editor makes.
 */
package com.sap.components.controls.abapeditor.undo;

import javax.swing.event.UndoableEditListener;

/**
 * Interface for undo/redo management.
 * 
 */
public interface UndoRedoManagerI extends UndoableEditListener, UndoRedoBlockerI
{
	boolean canRedo();
	boolean canUndo();
	void clearUndoList();
	void redo();
	void undo();
}
