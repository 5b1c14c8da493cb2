package com.sap.components.controls.abapeditor.actions.executor;

import com.sap.components.controls.abapeditor.actions.caretupdater.CaretUpdaterI;
import com.sap.components.controls.abapeditor.actions.changesetter.ChangeSetterI;
import com.sap.components.controls.abapeditor.actions.selectedlines.SelectedLinesE;
import com.sap.components.controls.abapeditor.actions.selectedlines.SelectedLinesFactoryI;
import com.sap.components.controls.abapeditor.actions.selectedlines.SelectedLinesI;
import com.sap.components.controls.abapeditor.editor.EditorI;
import com.sap.components.controls.abapeditor.editor.EditorPane;
import com.sap.components.controls.abapeditor.editor.PositionHandlerI;
import com.sap.components.controls.abapeditor.undo.UndoRedoBlockerI;
import com.sap.platin.trace.T;

import javax.swing.JEditorPane;
import javax.swing.text.BadLocationException;

/** Deletes the line at the caret. */
public class ActionExecutorLineDelete implements ActionExecutorI {

    /** All {@link SelectedLinesI}. */
    private SelectedLinesFactoryI mSelectedLinesFactory;

    /** Sets the change for the Editor. */
    private ChangeSetterI mChangeSetter;

    /** Updates the caret. */
    private CaretUpdaterI mCaretUpdater;

    /** Converts between line number, offset start from, etc. */
    private PositionHandlerI mPositionHandler;

    /** Editor to get the pane for the caret. */
    private EditorPane mPane;

    /** Blocks to catch Undo/Redo events while own Undo/Redo is running. */
    private UndoRedoBlockerI mUndoBlocker;


    /**
     *  Inits the executor.
     * @param selectedLinesFactory All {@link SelectedLinesI}.
     * @param changeSetter Sets the change for the Editor.
     * @param caretUpdater Updates the caret.
     */
    public ActionExecutorLineDelete(SelectedLinesFactoryI selectedLinesFactory,
                                    ChangeSetterI changeSetter,
                                    CaretUpdaterI caretUpdater,
                                    EditorI editor,
                                    UndoRedoBlockerI undoBlocker)
    {
        mSelectedLinesFactory = selectedLinesFactory;
        mChangeSetter = changeSetter;
        mCaretUpdater = caretUpdater;
        mPositionHandler = editor.getPositionHandler();
        mPane = editor.getPane();
        mUndoBlocker = undoBlocker;
    }


    @Override
    public void execute(EditorPane pane) {
        // The selection includes the line break, so deleting it leaves no empty line behind.
        SelectedLinesI selectedLines = mSelectedLinesFactory.make(pane, SelectedLinesE.LineAtCaretWithBreakLine);
        // This must be computed before the change, because the deletion moves the caret and lowers
        // the line count.
        boolean isChangeInLastLine = isChangeInLastLine();
        // Everything between block and unblock (the replace, the caret move and the trailing-break
        // removal) runs under the undo/redo blocker.
        mUndoBlocker.block();
        mChangeSetter.set(selectedLines, "", pane);
        mCaretUpdater.update(selectedLines, "", pane);
        adjustLastChar(isChangeInLastLine, pane);
        mUndoBlocker.unblock();
    }

    /**
     * @return Returns true if the change is in the last line.
     */
    private boolean isChangeInLastLine() {
        try {
            if (mPositionHandler.getLine(mPane.getCaretPosition())
                != mPositionHandler.getLineCount()) {
                return false;
            }
        } catch (BadLocationException exception) {
            T.raceError("ActionExecutorLineDelete.isChangeInLastLine(): ", exception);
            return false;
        }
        return true;
    }

    /**
     * Removes the last char if the last char of a file is a break line.
     * @param isChangeInLastLine True if change is in the last line of the text.
     * @param pane The editor pane.
     */
    private void adjustLastChar(boolean isChangeInLastLine, JEditorPane pane) {
        try {
            String text = pane.getText();
            // The trailing char is removed only when the deleted line was the last one and the
            // remaining text ends with '\n'.
            if (!isChangeInLastLine || !isLastCharOfFileNewLine(text)) {
                return;
            }
            pane.getDocument().remove(text.length() - 1, 1);
        } catch (BadLocationException exception) {
            T.raceError("ActionExecutorLineDelete.adjustLastChar(): ", exception);
        }
    }

    /**
     * @param text The text to check.
     * @return True if the last char of a file is a break line.
     */
    private boolean isLastCharOfFileNewLine(String text) {
        // Empty text returns false before charAt runs. Only '\n' counts as a break here.
        if (text.length() > 0
            && text.charAt(text.length() - 1) == '\n')
        {
            return true;
        }
        return false;
    }
}
