/*
 * Pastes the system clipboard's text over the current selection and records the paste for
 * Record&Play. execute reads the clipboard and returns early on empty text. It then detaches the
 * script handlers, queues a SelectRange and a ClipboardPaste entry computed from the editor's
 * selection before that selection changes, and replaces the selection while undo recording is
 * blocked. Finally it re-attaches the handlers. Clipboard, flavor and document errors are only
 * logged.
 */
package com.sap.components.controls.abapeditor.actions.executor;

import com.sap.components.controls.abapeditor.editor.EditorI;
import com.sap.components.controls.abapeditor.editor.EditorPane;
import com.sap.components.controls.abapeditor.editor.PositionHandlerI;
import com.sap.components.controls.abapeditor.script.EditorScriptEntryI;
import com.sap.components.controls.abapeditor.script.EditorScriptEntryQueueI;
import com.sap.components.controls.abapeditor.script.ScriptEntryHandlerAttacherI;
import com.sap.components.controls.abapeditor.undo.UndoRedoBlockerI;
import com.sap.platin.trace.T;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

import javax.swing.text.BadLocationException;

/**
 * ActionExecutor responsible for the paste functionality.
 *
 * @see ActionExecutorI
 */
public class ActionExecutorPaste implements ActionExecutorI {
	/**
	 * Editor whose pane selection and position handler supply the line and column values for the
	 * recorded script entries.
	 */
	private EditorI mEditor;
	private UndoRedoBlockerI mUndoBlocker;
	private EditorScriptEntryQueueI mQueue;
	private ScriptEntryHandlerAttacherI mAttacher;

	/**
	 * @param editor
	 * @param undoBlocker
	 * @param queue
	 * @param attacher
	 */
	public ActionExecutorPaste(EditorI editor, UndoRedoBlockerI undoBlocker, EditorScriptEntryQueueI queue,
			ScriptEntryHandlerAttacherI attacher) {
		mEditor = editor;
		mUndoBlocker = undoBlocker;
		mQueue = queue;
		mAttacher = attacher;
	}

	/**
	 * @see com.sap.components.controls.abapeditor.actions.executor.ActionExecutorI#execute(com.sap.components.controls.abapeditor.editor.EditorPane)
	 */
	public void execute(EditorPane pane) {
		String text = null;
		Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
		try {
			// Throws UnsupportedFlavorException when the clipboard holds no text; that is caught
			// below and only logged, so nothing is pasted.
			text = (String)clipboard.getData(DataFlavor.stringFlavor);
			if (text == null || text.isEmpty()) {
				// No need to press Paste if nothing to paste.
				return;
			}
			mAttacher.detach();
			// Must run before the removal below, because it reads the selection that the removal
			// destroys.
			createScriptEntry();
			mUndoBlocker.block();
			
			// With no selection the length is zero and nothing is removed; for a selection from 5
			// to 9, four characters starting at offset 5 are removed.
			pane.getDocument().remove(pane.getSelectionStart(), (pane.getSelectionEnd() - pane.getSelectionStart()));
			pane.getDocument().insertString(pane.getSelectionStart(), text, null);
			
			pane.setCaretPosition(pane.getSelectionStart());
			mUndoBlocker.unblock();
			mAttacher.attach();
		} catch (UnsupportedFlavorException | IOException | BadLocationException e) {
			T.raceError("[ERROR] " + this.getClass().getSimpleName() + ".execute()", e);
		}
	}
	
	/**
	 * Method to create Script Entries for Record&Play. 
	 */
	private void createScriptEntry() {
		try {
			// Get start/end caret offset.
			int caretOffsetStart = mEditor.getPane().getSelectionStart();
			int caretOffsetEnd = mEditor.getPane().getSelectionEnd();
			PositionHandlerI positionHandler = mEditor.getPositionHandler();
			// Get start line/column.
			int fromLine = positionHandler.getLine(caretOffsetStart);
			// Columns are 1-based: offset 12 on a line starting at offset 10 gives column 3.
			int fromColumn = (caretOffsetStart - positionHandler.getOffsetStartFromLine(fromLine)) + 1;
			// Get end line/column.
			int toLine = positionHandler.getLine(caretOffsetEnd);
			int toColumn = (caretOffsetEnd - positionHandler.getOffsetStartFromLine(toLine)) + 1;
			// Create and save Script Entry.
			mQueue.enqueue(new EditorScriptEntryI.SelectRange(fromLine, fromColumn, toLine, toColumn));
			mQueue.enqueue(new EditorScriptEntryI.ClipboardPaste());
		} catch (BadLocationException e) {
			T.raceError("[ERROR] " + this.getClass().getSimpleName() + ".createScriptEntry()", e);
		}
	}
}
