package com.sap.components.controls.abapeditor.script;

/**
 * This object is responsible for executing auto complete behavior when recording scripting.
 *
 */
public interface AutocompleteScriptEntryHandlerI {

   /**
    * offsetTextDeleted is the end offset of the replaced text, not a length.
    */
   void record(int offset, int offsetTextDeleted, String text);

}
