package com.sap.components.controls.abapeditor.script;

/**
 * This object handles changes in text and creates respective script entries.
 */
public interface TextChangeScriptEntryHandlerI {

   /**
    * Offsets are document offsets; onRemove takes a length, not an end offset.
    */
   void onInsert(int offset, String text);

   void onRemove(int offset, int length);

}
