/*
 * Performs a copy and then removes the selected text from the document. The inherited copy step
 * places the text on the clipboard and queues a SelectRange plus a ClipboardCut entry. The removal
 * then runs with the key-stroke script writer detached.
 */
package com.sap.components.controls.abapeditor.actions.executor;

import com.sap.components.controls.abapeditor.actions.selectedlines.SelectedLinesFactoryI;
import com.sap.components.controls.abapeditor.editor.EditorI;
import com.sap.components.controls.abapeditor.editor.EditorPane;
import com.sap.components.controls.abapeditor.script.EditorScriptEntryI;
import com.sap.components.controls.abapeditor.script.EditorScriptEntryQueueI;
import com.sap.components.controls.abapeditor.script.ScriptEntryHandlerAttacherI;
import com.sap.platin.trace.T;

import javax.swing.text.BadLocationException;

/** Executes a copy and delete in to system clipboard. */
public class ActionExecutorCut extends ActionExecutorCopy {

    /** Attach and detach the key stroke script entry writer. */
    private ScriptEntryHandlerAttacherI mAttacher;


    /**
     *  Inits the executor.
     * @param selectedLinesFactory All {@link SelectedLinesI}.
     * @param queue The {@link EditorScriptEntryQueueI}.
     */
    public ActionExecutorCut(EditorI editor,
                             SelectedLinesFactoryI selectedLinesFactory,
                             EditorScriptEntryQueueI queue,
                             ScriptEntryHandlerAttacherI attacher)
    {
        super(editor, selectedLinesFactory, queue);
        mAttacher = attacher;
    }


    @Override
    public void execute(EditorPane pane) {
        // The removal below runs even when the copy returned early because there was no selection.
        super.execute(pane);
        try {
            // Detaching keeps the key-stroke script writer from recording this removal, which the
            // queued ClipboardCut entry already stands for.
            mAttacher.detach();
            // The length is taken from the live selection; an empty selection gives a length of 0.
            int length = pane.getSelectionEnd() - pane.getSelectionStart();
            pane.getDocument().remove(pane.getSelectionStart(), length);
            mAttacher.attach();
        } catch (BadLocationException exception) {
            T.raceError("[ERROR] " + getClass().getSimpleName()
                + ".execute(): invalid location when copying text: ",
                exception);
        }
    }

    @Override
    protected EditorScriptEntryI getEditorScriptMethod() {
        // Replaces the copy entry that the inherited createScriptEntry queues after the
        // SelectRange.
        return new EditorScriptEntryI.ClipboardCut();
    }
}
