/*
 * Copies text from the editor pane to the system clipboard and records the copy as script entries.
 * execute asks the selected-lines factory for the LineAtCaret range and stops when that range
 * reports no selection. Otherwise it queues a SelectRange entry and the entry from
 * getEditorScriptMethod, then reads the text between the selection begin and end and places it on
 * the clipboard. createScriptEntry converts the editor pane's selection offsets into line numbers
 * and 1-based columns through the position handler. ActionExecutorCut reuses all of this and only
 * replaces the queued entry.
 */
package com.sap.components.controls.abapeditor.actions.executor;

import com.sap.components.controls.abapeditor.actions.selectedlines.SelectedLinesE;
import com.sap.components.controls.abapeditor.actions.selectedlines.SelectedLinesFactoryI;
import com.sap.components.controls.abapeditor.actions.selectedlines.SelectedLinesI;
import com.sap.components.controls.abapeditor.editor.EditorI;
import com.sap.components.controls.abapeditor.editor.EditorPane;
import com.sap.components.controls.abapeditor.editor.PositionHandlerI;
import com.sap.components.controls.abapeditor.script.EditorScriptEntryI;
import com.sap.components.controls.abapeditor.script.EditorScriptEntryQueueI;
import com.sap.platin.trace.T;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;

import javax.swing.text.BadLocationException;

/** Executes a copy in to system clipboard. */
public class ActionExecutorCopy implements ActionExecutorI {

    /** All {@link SelectedLinesI}. */
    private SelectedLinesFactoryI mSelectedLinesFactory;

    /** The {@link EditorScriptEntryQueueI}. */
    private EditorScriptEntryQueueI mQueue;

    /** Editor. */
    private EditorI mEditor;


    /**
     *  Inits the executor.
     * @param selectedLinesFactory All {@link SelectedLinesI}.
     * @param queue The {@link EditorScriptEntryQueueI}.
     */
    public ActionExecutorCopy(EditorI editor,
                              SelectedLinesFactoryI selectedLinesFactory,
                              EditorScriptEntryQueueI queue)
    {
        mSelectedLinesFactory = selectedLinesFactory;
        mQueue = queue;
        mEditor = editor;
    }


    @Override
    public void execute(EditorPane pane) {
        // With no selection the method returns before anything is queued or copied, so the
        // clipboard keeps its previous contents.
        SelectedLinesI selectedLines = mSelectedLinesFactory.make(pane, SelectedLinesE.LineAtCaret);
        if (!selectedLines.isSelection()) {
            return;
        }
        // Script entries are queued before the text is read, so they remain queued even if reading
        // the text fails.
        try {
            // create script entry
            createScriptEntry();
            // get text
            String clipboardText = pane.getDocument().getText(selectedLines.getSelectionBegin(),
                   (selectedLines.getSelectionEnd() - selectedLines.getSelectionBegin()));
            StringSelection selection = new StringSelection(clipboardText);
            Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
            // A null owner means this class is not notified when another program later replaces
            // the clipboard contents.
            clipboard.setContents(selection, null);
        } catch (BadLocationException exception) {
            T.raceError("[ERROR] " + getClass().getSimpleName()
                + ".execute(): invalid location when copying text: ",
                exception);
        }
    }

    /**
     * Creates the {@link EditorScriptEntryQueueI} for the copy.
     */
    private void createScriptEntry() {
        try {
            // Offsets come from the editor's pane, not from the pane passed to execute.
            int caretOffsetStart = mEditor.getPane().getSelectionStart();
            int caretOffsetEnd = mEditor.getPane().getSelectionEnd();
            PositionHandlerI positionHandler = mEditor.getPositionHandler();
            int fromLine = positionHandler.getLine(caretOffsetStart);
            // Column is the offset within the line plus one; a line starting at offset 40 with the
            // caret at 43 gives column 4.
            int fromColumn = caretOffsetStart - positionHandler.getOffsetStartFromLine(fromLine) + 1;
            int toLine = positionHandler.getLine(caretOffsetEnd);
            int toColumn = caretOffsetEnd - positionHandler.getOffsetStartFromLine(toLine) + 1;
            // Both positions are computed before the first enqueue, so a BadLocationException from
            // the position handler leaves the queue untouched.
            mQueue.enqueue(new EditorScriptEntryI.SelectRange(fromLine, fromColumn, toLine, toColumn));
            mQueue.enqueue(getEditorScriptMethod());
        } catch (BadLocationException exception) {
            T.raceError("[ERROR] " + getClass().getSimpleName()
                + ".createScriptEntry()", exception);
        }
    }

    /**
     * @return Returns {@link EditorScriptEntryI} for a Copy.
     * The derived class {@link ActionExecutorCut} returns a different {@link EditorScriptEntryI}.
     */
    protected EditorScriptEntryI getEditorScriptMethod() {
        // Hook called from createScriptEntry; subclasses override it to queue a different entry
        // after the SelectRange.
        return new EditorScriptEntryI.ClipboardCopy();
    }
}
