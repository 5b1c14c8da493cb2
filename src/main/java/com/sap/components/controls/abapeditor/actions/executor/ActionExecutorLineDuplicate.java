package com.sap.components.controls.abapeditor.actions.executor;

import com.sap.components.controls.abapeditor.actions.caretupdater.CaretUpdaterI;
import com.sap.components.controls.abapeditor.actions.changesetter.ChangeSetterI;
import com.sap.components.controls.abapeditor.actions.selectedlines.SelectedLinesE;
import com.sap.components.controls.abapeditor.actions.selectedlines.SelectedLinesFactoryI;
import com.sap.components.controls.abapeditor.actions.selectedlines.SelectedLinesI;
import com.sap.components.controls.abapeditor.editor.EditorI;
import com.sap.components.controls.abapeditor.editor.EditorPane;
import com.sap.components.controls.abapeditor.editor.PositionHandlerI;
import com.sap.components.controls.abapeditor.script.EditorScriptEntryI;
import com.sap.components.controls.abapeditor.script.EditorScriptEntryQueueI;
import com.sap.components.controls.abapeditor.script.ScriptEntryHandlerAttacherI;
import com.sap.components.controls.abapeditor.undo.UndoRedoBlockerI;
import com.sap.platin.trace.T;

import javax.swing.text.BadLocationException;

/** Executes the duplicate of the current line into the next line. */
public class ActionExecutorLineDuplicate implements ActionExecutorI {

    /** All {@link SelectedLinesI}. */
    private SelectedLinesFactoryI mSelectedLinesFactory;

    /** Sets the change for the Editor. */
    private ChangeSetterI mChangeSetter;

    /** Updates the caret. */
    private CaretUpdaterI mCaretUpdater;

    /** Blocks to catch Undo/Redo events while own Undo/Redo is running. */
    private UndoRedoBlockerI mUndoBlocker;

    /** The {@link EditorScriptEntryQueueI}. */
    private EditorScriptEntryQueueI mQueue;

    /** Attach and detach the key stroke script entry writer. */
    private ScriptEntryHandlerAttacherI mAttacher;

    /** Used to calculate the right line and column. */
    private EditorI mEditor;


    /**
     *  Inits the executor.
     * @param selectedLinesFactory All {@link SelectedLinesI}.
     * @param changeSetter Sets the change for the Editor.
     * @param caretUpdater Updates the caret.
     * @param undoBlocker Blocks to catch Undo/Redo events while own Undo/Redo is running.
     * @param queue The {@link EditorScriptEntryQueueI}.
     * @param attacher The ScriptEntryHandlerAttacherI.
     */
    public ActionExecutorLineDuplicate(EditorI editor,
                                       SelectedLinesFactoryI selectedLinesFactory,
                                       ChangeSetterI changeSetter,
                                       CaretUpdaterI caretUpdater,
                                       UndoRedoBlockerI undoBlocker,
                                       EditorScriptEntryQueueI queue,
                                       ScriptEntryHandlerAttacherI attacher)
    {
        mEditor = editor;
        mSelectedLinesFactory = selectedLinesFactory;
        mChangeSetter = changeSetter;
        mCaretUpdater = caretUpdater;
        mUndoBlocker = undoBlocker;
        mQueue = queue;
        mAttacher = attacher;
    }


    @Override
    public void execute(EditorPane pane) {
        // This selection excludes the line break, so the duplicate can be joined with exactly one
        // '\n'.
        SelectedLinesI selectedLines = mSelectedLinesFactory.make(pane, SelectedLinesE.LineAtCaret);
        // The new text is built from the original line before anything in the document changes.
        String modifiedText = makeChange(selectedLines);
        // The writer is detached before the edit, so only SelectRange and DuplicateLine are
        // recorded, not the inserted keystrokes. It is reattached after the blocker is released.
        mAttacher.detach();
        // The entry is recorded before the edit, so it holds the selection as the user had it.
        createScriptEntry();
        mUndoBlocker.block();
        // This replaces the line with "line\nline". For example, "ab" at offsets 10 to 12 becomes
        // "ab\nab", adding 3 chars.
        mChangeSetter.set(selectedLines, modifiedText, pane);
        mCaretUpdater.update(selectedLines, modifiedText, pane);
        mUndoBlocker.unblock();
        mAttacher.attach();
    }

    /**
     * Creates the {@link EditorScriptEntryQueueI} for the line duplicate.
     */
    private void createScriptEntry() {
        try {
            int caretOffsetStart = mEditor.getPane().getSelectionStart();
            int caretOffsetEnd = mEditor.getPane().getSelectionEnd();
            PositionHandlerI positionHandler = mEditor.getPositionHandler();
            int fromLine = positionHandler.getLine(caretOffsetStart);
            // Columns are 1-based. Offset 12 on a line starting at 10 gives column 3.
            int fromColumn = caretOffsetStart - positionHandler.getOffsetStartFromLine(fromLine) + 1;
            int toLine = positionHandler.getLine(caretOffsetEnd);
            int toColumn = caretOffsetEnd - positionHandler.getOffsetStartFromLine(toLine) + 1;
            mQueue.enqueue(new EditorScriptEntryI.SelectRange(fromLine, fromColumn, toLine, toColumn));
            mQueue.enqueue(new EditorScriptEntryI.DuplicateLine());
        } catch (BadLocationException exception) {
            T.raceError("[ERROR] " + getClass().getSimpleName()
                + ".createScriptEntry()", exception);
        }
    }

    /**
     * Makes the change for the line duplicate.
     * @param selectedLines Gets the selected line and sets the duplicate line.
     * @return Returns the original line + '\n' + the duplicated line.
     */
    private String makeChange(SelectedLinesI selectedLines) {
        // An empty line yields "\n". If getText holds several lines, the whole block repeats once
        // after a single break.
        StringBuilder modifiedText = new StringBuilder();
        modifiedText.append(selectedLines.getText());
        modifiedText.append("\n");
        modifiedText.append(selectedLines.getText());
        return modifiedText.toString();
    }
}
