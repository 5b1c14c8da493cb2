/*
 * Collects recorded editor operations in first-in, first-out order, accepting them only while
 * script recording is on.
 */
package com.sap.components.controls.abapeditor.script;

import java.util.ArrayDeque;
import java.util.Deque;

public class EditorScriptEntryQueue implements EditorScriptEntryQueueI {

   private final Deque<EditorScriptEntryI> mQueue = new ArrayDeque<>();

   private final IsScriptRecordOnI mIs;

   public EditorScriptEntryQueue(IsScriptRecordOnI is) {
      mIs = is;
   }

   @Override
   public void enqueue(EditorScriptEntryI operation) {
      // Checked at each call: operations that arrive while recording is off are dropped, not held
      // back.
      if (mIs.is()) {
         mQueue.addLast(operation);
      }
   }

   @Override
   public EditorScriptEntryI dequeue() {
      // Null when empty.
      return mQueue.pollFirst();
   }

   @Override
   public boolean isEmpty() {
      return mQueue.isEmpty();
   }

   @Override
   public void clear() {
      mQueue.clear();
   }

}
