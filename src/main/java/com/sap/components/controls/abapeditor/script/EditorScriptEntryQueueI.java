/*
 * Contract for the first-in, first-out store of recorded editor operations.
 */
package com.sap.components.controls.abapeditor.script;

public interface EditorScriptEntryQueueI {

   void enqueue(EditorScriptEntryI operation);

   EditorScriptEntryI dequeue();

   boolean isEmpty();

   void clear();

}
