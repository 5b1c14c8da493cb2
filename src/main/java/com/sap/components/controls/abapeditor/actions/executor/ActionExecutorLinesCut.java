package com.sap.components.controls.abapeditor.actions.executor;

import com.sap.components.controls.abapeditor.actions.changesetter.ChangeSetterI;
import com.sap.components.controls.abapeditor.actions.selectedlines.SelectedLines;
import com.sap.components.controls.abapeditor.actions.selectedlines.SelectedLinesE;
import com.sap.components.controls.abapeditor.actions.selectedlines.SelectedLinesFactoryI;
import com.sap.components.controls.abapeditor.actions.selectedlines.SelectedLinesI;
import com.sap.components.controls.abapeditor.editor.EditorPane;
import com.sap.components.controls.abapeditor.editor.PositionHandlerI;
import com.sap.platin.trace.T;

import javax.swing.JEditorPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

/**
 * {@link ActionExecutorI} implementation for cutting the selected lines.
 */
public class ActionExecutorLinesCut extends ActionExecutorLinesCopy {
  private SelectedLinesFactoryI mSelectedLinesFactory;
  private ChangeSetterI mChangeSetter;
  private PositionHandlerI mPositionHandler;

  /**
   * Creates a new {@link ActionExecutorLinesCut}.
   * @param selectedLinesFactory Factory for the selected lines
   * @param changeSetter Change setter for the lines
   * @param positionHandler Position handler
   */
  public ActionExecutorLinesCut(SelectedLinesFactoryI selectedLinesFactory, ChangeSetterI changeSetter,
      PositionHandlerI positionHandler) {
    super(selectedLinesFactory);
    mSelectedLinesFactory = selectedLinesFactory;
    mChangeSetter = changeSetter;
    mPositionHandler = positionHandler;
  }

  @Override
  public void execute(EditorPane pane) {
    super.execute(pane);

    try {
      // Delete the selected text
      SelectedLinesI selectedLines = mSelectedLinesFactory.make(pane, SelectedLinesE.LineAtCaret);

      boolean isLastLineChanged = false;
      // If the selected line is the last one, the newline at the end of the
      // document is removed afterwards in order to avoid an extra newline
      if (mPositionHandler.getLine(selectedLines.getOffsetEnd()) == mPositionHandler.getLineCount()) {
        isLastLineChanged = true;
      } else if (pane.getText().charAt(selectedLines.getOffsetEnd()) == '\n') {
        // If not the last line, extend the selection for one character in order to remove the newline
        selectedLines = new SelectedLines(selectedLines.getOffsetBegin(), selectedLines.getOffsetEnd() + 1,
            selectedLines.getSelectionBegin(), selectedLines.getSelectionEnd(), selectedLines.getText() + "\n");
      }

      mChangeSetter.set(selectedLines, "", pane);
      adjustLastCharacter(isLastLineChanged, pane);
    } catch (BadLocationException e) {
      T.raceError("[ERROR] " + getClass().getSimpleName() + ".execute(): ", e);
    }
  }

  /**
   * If the selected line is the last one in the document, removes the new line
   * at the end.
   * @param isLastLineChanged Tells if the last line was under selection
   * @param pane Editor for which the lines were changed
   */
  private void adjustLastCharacter(boolean isLastLineChanged, JEditorPane pane) {
    try {
      if ((!isLastLineChanged) || !pane.getText().endsWith("\n")) {
        return; // Do nothing if caret is not located in the last line.
      }

      Document document = pane.getDocument();
      document.remove(pane.getText().length() - 1, 1);
    } catch (BadLocationException e) {
      T.raceError("[ERROR] " + getClass().getSimpleName() + ".adjustLastCharacter(): ", e);
    }
  }
}
