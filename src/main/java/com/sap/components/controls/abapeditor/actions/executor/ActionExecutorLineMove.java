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

import javax.swing.JEditorPane;
import javax.swing.text.BadLocationException;

/**
 * {@link ActionExecutorI} implementation for moving the current line up/down.
 */
public class ActionExecutorLineMove implements ActionExecutorI {
  private UndoRedoBlockerI mUndoBlocker;

  private SelectedLinesFactoryI mSelectedLinesFactory;
  private ChangeSetterI mChangeSetter;
  private CaretUpdaterI mCaretUpdater;
  private EditorScriptEntryQueueI mQueue;
  private ScriptEntryHandlerAttacherI mAttacher;
  private EditorI mEditor;

  private ActionExecutorLineMoveE mType;

  /**
   * Creates a new {@link ActionExecutorLineMove}.
   * @param editor Editor for which the lines should be moved
   * @param type Type of the line move (either up or down)
   * @param selectedLinesFactory Factory for the selected lines
   * @param changeSetter Change setter for the lines
   * @param caretUpdater Caret updater, after changing the lines
   * @param undoBlocker Blocker for not making the change undo-able
   * @param queue Queue in which the script entry is going to be inserted
   * @param attacher Handler that should be detached, while the script entry is
   *          being updated
   */
  public ActionExecutorLineMove(EditorI editor, ActionExecutorLineMoveE type,
      SelectedLinesFactoryI selectedLinesFactory, ChangeSetterI changeSetter,
      CaretUpdaterI caretUpdater, UndoRedoBlockerI undoBlocker,
      EditorScriptEntryQueueI queue, ScriptEntryHandlerAttacherI attacher) {
    mType = type;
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
    SelectedLinesI selectedLines = getSelectedLines(pane, mType);

    String modifiedText = makeChange(selectedLines);
    if (modifiedText.equals(selectedLines.getText())) {
      return;
    }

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

      if (mType.equals(ActionExecutorLineMoveE.Down)) {
        mQueue.enqueue(new EditorScriptEntryI.MoveLineDown());
      } else {
        mQueue.enqueue(new EditorScriptEntryI.MoveLineUp());
      }
    } catch (BadLocationException e) {
      T.raceError("[ERROR] " + getClass().getSimpleName() + ".createScriptEntry()", e);
    }
  }

  /**
   * Gets the lines that should be moved.
   * @param pane Editor pane
   * @param type Type of the line move (either up or down)
   * @return Lines that should be moved
   */
  private SelectedLinesI getSelectedLines(JEditorPane pane, ActionExecutorLineMoveE type) {
    if (type.equals(ActionExecutorLineMoveE.Down)) {
      return mSelectedLinesFactory.make(pane, SelectedLinesE.LineAfterCaret);
    }

    return mSelectedLinesFactory.make(pane, SelectedLinesE.LineBeforeCaret);
  }

  /**
   * Makes the line change.
   * @param selectedLines The original lines
   * @return Text with swapped lines
   */
  private String makeChange(SelectedLinesI selectedLines) {
    String[] lines = selectedLines.getText().split("\n", -1);

    // If the count of the lines is not 2 (for example, the edited line is the
    // first/last one), an exchange is not possible.
    if (lines.length != 2) {
      return selectedLines.getText();
    }

    StringBuilder modifiedText = new StringBuilder();

    modifiedText.append(lines[1]);
    modifiedText.append("\n");
    modifiedText.append(lines[0]);

    return modifiedText.toString();
  }
}
