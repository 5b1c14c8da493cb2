/*
 * Records an autocomplete edit made during scripting as text-change entries. Recording happens
 * only when the autocomplete check passes. It then turns the text-change handler on, reports the
 * replaced span as a removal followed by an insertion, and turns the handler off again.
 */
package com.sap.components.controls.abapeditor.script;

import com.sap.components.controls.abapeditor.autocomplete.IsAutocompleteTriggeredI;

public class AutocompleteScriptEntryHandler implements
      AutocompleteScriptEntryHandlerI {

   private final IsAutocompleteTriggeredI mIsAutocomplete;
   private final ScriptEntryHandlerAttacherI mAttacher;
   private final TextChangeScriptEntryHandlerI mTextChangeHandler;

   public AutocompleteScriptEntryHandler( //
         IsAutocompleteTriggeredI isAutocomplete, //
         ScriptEntryHandlerAttacherI attacher, //
         TextChangeScriptEntryHandlerI textChangeHandler) {
      mIsAutocomplete = isAutocomplete;
      mAttacher = attacher;
      mTextChangeHandler = textChangeHandler;
   }

   @Override
   public void record(int offset, int offsetTextDeleted, String text) {
      if (!mIsAutocomplete.is()) {
         return; // Intentional silent ignore
      }

      // This is triggered by autocomplete event during scripting - re-attach handler
      mAttacher.attach();
      // Example: offset 10, offsetTextDeleted 14 and text "WRITE" give onRemove(10, 4) and then
      // onInsert(10, "WRITE"). The removal comes first, so the insert offset applies to the text
      // after the deletion.
      int removeLength = offsetTextDeleted - offset;
      if (removeLength > 0) {
         mTextChangeHandler.onRemove(offset, removeLength);
      }
      if (!text.isEmpty()) {
         mTextChangeHandler.onInsert(offset, text);
      }
      // This leaves the handler detached, whatever its state was before.
      mAttacher.detach();
   }

}
