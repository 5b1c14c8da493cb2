/*
 * Replaces the text between a selection's begin and end offsets with new text in the pane's
 * document, and does nothing when that document is not a DefaultStyledDocument.
 */
package com.sap.components.controls.abapeditor.actions.changesetter;

import com.sap.components.controls.abapeditor.actions.selectedlines.SelectedLinesI;
import com.sap.components.controls.abapeditor.editor.EditorPane;
import com.sap.platin.trace.T;

import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultStyledDocument;

/** Sets changes for the {@link EditorPane}. */
public class ChangeSetter implements ChangeSetterI {

    @Override
    public void set(SelectedLinesI selectedLines, String textChange, EditorPane pane) {
        if (!(pane.getDocument() instanceof DefaultStyledDocument)) {
            return;
        }
        DefaultStyledDocument document = (DefaultStyledDocument) pane.getDocument();
        try {
            // Length is end minus begin, so an empty textChange deletes the range outright; null
            // attributes are passed for the new text.
            document.replace(selectedLines.getOffsetBegin(),
                selectedLines.getOffsetEnd() - selectedLines.getOffsetBegin(),
                textChange, null);
        } catch (BadLocationException exception) {
            // The failure is traced and swallowed, so callers get no signal that the replacement
            // did not happen.
            T.raceError("[ERROR] ChangeSetter.set(): " + exception.getMessage(), exception);
        }
    }
}
