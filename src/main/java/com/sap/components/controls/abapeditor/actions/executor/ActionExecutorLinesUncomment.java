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

/**
 * {@link ActionExecutorI} implementation for uncommenting the selected lines.
 */
public class ActionExecutorLinesUncomment implements ActionExecutorI {
  private SelectedLinesFactoryI mSelectedLinesFactory;
  private ChangeSetterI mChangeSetter;
  private CaretUpdaterI mCaretUpdater;
  private UndoRedoBlockerI mUndoBlocker;
  private EditorScriptEntryQueueI mQueue;
  private ScriptEntryHandlerAttacherI mAttacher;
  private EditorI mEditor;

  /**
   * Creates a new {@link ActionExecutorLinesUncomment}.
   * @param editor Editor for which the lines should be uncommented
   * @param selectedLinesFactory Factory for the selected lines
   * @param changeSetter Change setter for the lines
   * @param caretUpdater Caret updater, after changing the lines
   * @param undoBlocker Blocker for not making the change undo-able
   * @param queue Queue for scripts
   * @param attacher Handler that should be detached, while the script entry is
   *          being updated
   */
  public ActionExecutorLinesUncomment(EditorI editor,
      SelectedLinesFactoryI selectedLinesFactory, ChangeSetterI changeSetter,
      CaretUpdaterI caretUpdater, UndoRedoBlockerI undoBlocker,
      EditorScriptEntryQueueI queue, ScriptEntryHandlerAttacherI attacher) {
    mSelectedLinesFactory = selectedLinesFactory;
    mChangeSetter = changeSetter;
    mCaretUpdater = caretUpdater;
    mUndoBlocker = undoBlocker;
    mQueue = queue;
    mAttacher = attacher;
    mEditor = editor;
  }

  @Override
  public void execute(EditorPane pane) {
    SelectedLinesI selectedLines = mSelectedLinesFactory.make(pane, SelectedLinesE.LineAtCaret);
    String modifiedText = makeChange(selectedLines);

    mAttacher.detach();
    createScriptEntry();

    mUndoBlocker.block();
    mChangeSetter.set(selectedLines, modifiedText, pane);
    mCaretUpdater.update(selectedLines, modifiedText, pane);
    mUndoBlocker.unblock();
    mAttacher.attach();
  }

  /**
   * Creates a new script entry in the queue.
   */
  private void createScriptEntry() {
    try {
      // Select the lines
      int caretOffsetStart = mEditor.getPane().getSelectionStart();
      int caretOffsetEnd = mEditor.getPane().getSelectionEnd();

      PositionHandlerI positionHandler = mEditor.getPositionHandler();

      int fromLine = positionHandler.getLine(caretOffsetStart);
      int fromColumn = caretOffsetStart - positionHandler.getOffsetStartFromLine(fromLine) + 1;
      int toLine = positionHandler.getLine(caretOffsetEnd);
      int toColumn = caretOffsetEnd - positionHandler.getOffsetStartFromLine(toLine) + 1;

      mQueue.enqueue(new EditorScriptEntryI.SelectRange(fromLine, fromColumn, toLine, toColumn));

      // Uncomment the selected lines
      mQueue.enqueue(new EditorScriptEntryI.UncommentSelectedLines());
    } catch (BadLocationException e) {
      T.raceError("[ERROR] " + getClass().getSimpleName() + ".createScriptEntry()", e);
    }
  }

  /**
   * Makes the line change.
   * @param selectedLines The original lines
   * @return Text with uncommented lines
   */
  private String makeChange(SelectedLinesI selectedLines) {
    if (selectedLines.getText().isEmpty()) {
      return "";
    }

    String[] textSplit = selectedLines.getText().split("\n", -1);
    StringBuilder modifiedText = new StringBuilder();

    for (int i = 0; i < textSplit.length; i++) {
      if (!textSplit[i].isEmpty() && textSplit[i].charAt(0) == '*') {
        modifiedText.append(textSplit[i].substring(1));
      } else {
        modifiedText.append(textSplit[i]);
      }

      // If not last line, then append the new line
      if (i < textSplit.length - 1) {
        modifiedText.append("\n");
      }
    }

    return modifiedText.toString();
  }

  /**
   * Checks if a new line should be appended at the end of the current line.
   * @param i Index of the current line
   * @param length Count of the lines
   * @param selectedLines Original selected lines
   * @return <code>true</code> if the new line should be appended, otherwise <code>false</code>
   */
  private boolean shouldAppendNewLine(int i, int length, SelectedLinesI selectedLines) {
    if (i >= (length - 1) && selectedLines.getText().charAt(selectedLines.getText().length() - 1) != '\n') {
      return false;
    }

    return true;
  }
}
