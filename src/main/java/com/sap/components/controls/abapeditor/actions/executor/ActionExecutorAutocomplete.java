package com.sap.components.controls.abapeditor.actions.executor;

import com.sap.components.controls.abapeditor.autocomplete.AutocompleteParametersGetterI;
import com.sap.components.controls.abapeditor.editor.EditorI;
import com.sap.components.controls.abapeditor.editor.EditorPane;
import com.sap.components.controls.abapeditor.editor.PositionHandlerI;
import com.sap.components.controls.abapeditor.script.EditorScriptEntryI;
import com.sap.components.controls.abapeditor.script.EditorScriptEntryQueueI;
import com.sap.platin.trace.T;

import javax.swing.text.BadLocationException;

/** Runs the Autocomplete executor. */
public class ActionExecutorAutocomplete implements ActionExecutorI {

    /** The Editor. */
    private EditorI mEditor;

    /** The {@link AutocompleteParametersGetterI}. */
    private AutocompleteParametersGetterI mParametersGetter;

    /** The queue, to write all done steps in. */
    private EditorScriptEntryQueueI mQueue;


    /**
     * Inits the executor.
     * @param editor The editor to get the caret position from.
     * @param parametersGetter Gets all parameters needed.
     * @param queue The queue, to write all done steps in.
     */
    public ActionExecutorAutocomplete(EditorI editor,
                                      AutocompleteParametersGetterI parametersGetter,
                                      EditorScriptEntryQueueI queue)
    {
        mEditor = editor;
        mParametersGetter = parametersGetter;
        mQueue = queue;
    }


    @Override
    public void execute(EditorPane pane) {
        // The script entries are queued before the completion request fires, so the recorded
        // selection is the one at the moment of the request.
        createScriptEntry();
        mEditor.getEventTrigger().fireCompletionRequest(mParametersGetter.get());
    }

    /**
     * Creates an {@link EditorScriptEntryI} and writes the entry into the queue of all done steps.
     */
    private void createScriptEntry() {
        try {
            int caretOffsetStart = mEditor.getPane().getSelectionStart();
            int caretOffsetEnd = mEditor.getPane().getSelectionEnd();
            PositionHandlerI positionHandler = mEditor.getPositionHandler();
            int fromLine = positionHandler.getLine(caretOffsetStart);
            // Columns are 1-based. A caret at offset 17 on a line starting at offset 12 gives
            // column 6.
            int fromColumn = caretOffsetStart - positionHandler.getOffsetStartFromLine(fromLine) + 1;
            int toLine = positionHandler.getLine(caretOffsetEnd);
            int toColumn = caretOffsetEnd - positionHandler.getOffsetStartFromLine(toLine) + 1;
            // SelectRange is queued before AutoComplete so a replay selects first. A failed
            // position lookup queues neither entry, but the completion request still fires.
            mQueue.enqueue(new EditorScriptEntryI.SelectRange(fromLine, fromColumn, toLine, toColumn));
            mQueue.enqueue(new EditorScriptEntryI.AutoComplete());
        } catch (BadLocationException exception) {
            T.raceError("[ERROR] " + getClass().getSimpleName() + ".createScriptEntry()", exception);
        }
    }
}
