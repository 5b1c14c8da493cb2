/*
 * Assembles the script event for the editor. fire drains the operation queue into the current
 * event and appends a SelectRange entry when the selection has moved since the previous fire. It
 * then saves the selection and starts a fresh event, so fire returns each event only once and
 * later entries go into a new one. get hands out the event being assembled, creating it on first
 * use.
 */
package com.sap.components.controls.abapeditor.script;

import com.sap.components.controls.abapeditor.editor.EditorI;
import com.sap.components.controls.abapeditor.editor.PositionHandlerI;
import com.sap.components.controls.abapeditor.pane.ControlHandlerI;
import com.sap.guiservices.scripting.base.GuiScriptEntryI;
import com.sap.guiservices.scripting.r3.GuiScriptEventI;
import com.sap.platin.trace.T;

import javax.swing.text.BadLocationException;

public class ScriptValueChanges implements ScriptValuesI, ScriptEventGetterI {

   private ControlHandlerI mControlHandler;
   private EditorI mEditor;
   private GuiScriptEventI mScript;
   private EditorScriptEntryQueueI mQueue;
   /**
    * Offsets seen at the previous fire. Starting at 1 means the first fire adds a SelectRange
    * unless the selection is exactly offsets 1 to 1.
    */
   private int mCaretOffsetStart = 1;
   private int mCaretOffsetEnd = 1;

   public ScriptValueChanges(ControlHandlerI controlHandler, EditorI editor,
         EditorScriptEntryQueueI queue) {
      mControlHandler = controlHandler;
      mEditor = editor;
      mQueue = queue;
      mScript = null;
   }

   @Override
   public GuiScriptEntryI createScriptEntry(int entryType, String entryName) {
      return mControlHandler.getGuiScriptService().createScriptEntry(entryType,
            entryName);
   }

   @Override
   public GuiScriptEventI fire() {
      initialize();

      final GuiScriptEventI script = mScript;

      // Translate queue to script entries
      final int caretOffsetStart = mEditor.getPane().getSelectionStart();
      final int caretOffsetEnd = mEditor.getPane().getSelectionEnd();
      while (!mQueue.isEmpty()) {
         final GuiScriptEntryI entry =
               mQueue.dequeue().toScriptEntry(this);
         if (entry != null) {
            script.addScriptEntry(entry);
         }
      }

      // Fire caret changes
      if (caretOffsetStart != mCaretOffsetStart
            || caretOffsetEnd != mCaretOffsetEnd) {
         try {
            final PositionHandlerI positionHandler =
                  mEditor.getPositionHandler();
            final int fromLine = positionHandler.getLine(caretOffsetStart);
            // Columns are 1-based: a caret at offset 45 on a line that starts at offset 40 gives
            // column 6.
            final int fromColumn =
                  caretOffsetStart - positionHandler.getOffsetStartFromLine(fromLine) + 1;
            final int toLine = positionHandler.getLine(caretOffsetEnd);
            final int toColumn =
                  caretOffsetEnd - positionHandler.getOffsetStartFromLine(toLine) + 1;
            script.addScriptEntry((new EditorScriptEntryI.SelectRange(fromLine, fromColumn,
                  toLine, toColumn).toScriptEntry(this)));
         } catch (BadLocationException e) {
            // On a bad location the selection entry is dropped, but the state is still saved
            // below, so the same selection is not reported again.
            T.raceError("ScriptValueChanges.fire()", e);
         }
      }

      saveState(caretOffsetStart, caretOffsetEnd);

      return script;
   }

   @Override
   public GuiScriptEventI get() {
      initialize();
      return mScript;
   }

   private void initialize() {
      initialize(false);
   }

   private void initialize(boolean shallForce) {
      if (shallForce || mScript == null) {
         mScript = mControlHandler.getGuiScriptService().createScriptEvent();
      }
   }

   private void saveState(int caretOffsetStart, int caretOffsetEnd) {
      mCaretOffsetStart = caretOffsetStart;
      mCaretOffsetEnd = caretOffsetEnd;

      // Forcing a new event means entries added after this go into a fresh event, not into the one
      // just returned.
      initialize(true);
   }

}
