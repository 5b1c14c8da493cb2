/*
 * Turns document insertions and removals into queued InsertText and DeleteRange records,
 * converting offsets to line and column through the position handler. Recording is gated by an
 * attach flag that starts on; while detached, both callbacks do nothing. The queue may still drop
 * records when recording is off.
 */
package com.sap.components.controls.abapeditor.script;

import com.sap.components.controls.abapeditor.editor.PositionHandlerI;
import com.sap.platin.trace.T;

import javax.swing.text.BadLocationException;

public class TextChangeScriptEntryHandler 
      implements TextChangeScriptEntryHandlerI, ScriptEntryHandlerAttacherI {

   private PositionHandlerI mPositionHandler;
   private EditorScriptEntryQueueI mQueue;
   private boolean mIsAttached;

   public TextChangeScriptEntryHandler(PositionHandlerI positionHandler, 
         EditorScriptEntryQueueI queue) {
      mPositionHandler = positionHandler;
      mQueue = queue;
      mIsAttached = true;
   }

   @Override
   public void attach() {
      mIsAttached = true;
   }

   @Override
   public void detach() {
      mIsAttached = false;
   }

   @Override
   public void onInsert(int offset, String text) {
      if (!mIsAttached) {
         return; // silently ignore
      }
      try {
         final int fromLine = mPositionHandler.getLine(offset);
         final int fromColumn = mPositionHandler.getColumn(offset);
         mQueue.enqueue(new EditorScriptEntryI.InsertText(text, fromLine, fromColumn));
      } catch (BadLocationException e) {
         // A failed conversion is traced and no record is queued.
         T.raceError("TextChangeScriptEntryHandler.onInsert()", e);
      }
   }

   @Override
   public void onRemove(int offset, int length) {
      if (!mIsAttached) {
         return; // silently ignore
      }
      try {
         final int fromLine = mPositionHandler.getLine(offset);
         final int fromColumn = mPositionHandler.getColumn(offset);
         // The end is the offset just past the removed span: offset 10 with length 4 gives the
         // line and column of offset 14.
         final int toLine = mPositionHandler.getLine(offset + length);
         final int toColumn = mPositionHandler.getColumn(offset + length);
         mQueue.enqueue(new EditorScriptEntryI.DeleteRange(fromLine, fromColumn, toLine, toColumn));
      } catch (BadLocationException e) {
         T.raceError("TextChangeScriptEntryHandler.onRemove()", e);
      }
   }

}
