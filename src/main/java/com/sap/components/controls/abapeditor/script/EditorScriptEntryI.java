/*
 * Models each recorded editor operation as a record that turns itself into a scripting entry.
 * Every record asks the supplied ScriptEventGetterI to create an entry of type 1 named after the
 * operation. The range and text records then append their fields as parameters in a fixed order.
 * ScriptValueChanges drains queued records through toScriptEntry and adds the results to the
 * current script event.
 */
package com.sap.components.controls.abapeditor.script;

import com.sap.guiservices.scripting.base.GuiScriptEntryI;

public interface EditorScriptEntryI {

   /**
    * Implementations return an entry ready to add to a script event; ScriptValueChanges.fire skips
    * a null result.
    */
   GuiScriptEntryI toScriptEntry(ScriptEventGetterI scriptEventGetter);

   // @formatter:off
   record AutoComplete() implements EditorScriptEntryI {
      @Override
      public GuiScriptEntryI toScriptEntry(ScriptEventGetterI scriptEventGetter) {
         final GuiScriptEntryI entry = 
               scriptEventGetter.createScriptEntry(1, 
                     "AutoComplete");
         return entry;
      }
   }

   record ClipboardCopy() implements EditorScriptEntryI {
      @Override
      public GuiScriptEntryI toScriptEntry(ScriptEventGetterI scriptEventGetter) {
         final GuiScriptEntryI entry =
               scriptEventGetter.createScriptEntry(1, 
                     "ClipboardCopy");
         return entry;
      }
   }

   record ClipboardCut() implements EditorScriptEntryI {
      @Override
      public GuiScriptEntryI toScriptEntry(ScriptEventGetterI scriptEventGetter) {
         final GuiScriptEntryI entry =
               scriptEventGetter.createScriptEntry(1, 
                     "ClipboardCut");
         return entry;
      }
   }

   record ClipboardPaste() implements EditorScriptEntryI {
      @Override
      public GuiScriptEntryI toScriptEntry(ScriptEventGetterI scriptEventGetter) {
         final GuiScriptEntryI entry =
               scriptEventGetter.createScriptEntry(1, 
                     "ClipboardPaste");
         return entry;
      }
   }

   record CommentSelectedLines() implements EditorScriptEntryI {
      @Override
      public GuiScriptEntryI toScriptEntry(ScriptEventGetterI scriptEventGetter) {
         final GuiScriptEntryI entry = 
               scriptEventGetter.createScriptEntry(1, 
                     "CommentSelectedLines");
         return entry;
      }
   }

   /**
    * Holds the start and end of a removed span as line/column pairs, as produced by
    * TextChangeScriptEntryHandler.onRemove.
    */
   record DeleteRange(int fromLine, int fromColumn, int toLine, int toColumn) 
         implements EditorScriptEntryI {
      @Override
      public GuiScriptEntryI toScriptEntry(ScriptEventGetterI scriptEventGetter) {
         final GuiScriptEntryI entry = 
               scriptEventGetter.createScriptEntry(1, 
                     "DeleteRange");
         // Parameters go in the order fromLine, fromColumn, toLine, toColumn, matching the
         // parameter order of EditorScriptI.deleteRange.
         entry.addParameter(fromLine);
         entry.addParameter(fromColumn);
         entry.addParameter(toLine);
         entry.addParameter(toColumn);
         return entry;
      }
   }

   record DuplicateLine() implements EditorScriptEntryI {
      @Override
      public GuiScriptEntryI toScriptEntry(ScriptEventGetterI scriptEventGetter) {
         final GuiScriptEntryI entry =
               scriptEventGetter.createScriptEntry(1, 
                     "DuplicateLine");
         return entry;
      }
   }

   /**
    * Holds the inserted text and the line/column where it starts, as produced by
    * TextChangeScriptEntryHandler.onInsert.
    */
   record InsertText(String text, int fromLine, int fromColumn) 
         implements EditorScriptEntryI {
      @Override
      public GuiScriptEntryI toScriptEntry(ScriptEventGetterI scriptEventGetter) {
         final GuiScriptEntryI entry = 
               scriptEventGetter.createScriptEntry(1, 
                     "InsertText");
         // The text comes first, then line and column, in the same order as
         // EditorScriptI.insertText(text, line, column).
         entry.addParameter(text);
         entry.addParameter(fromLine);
         entry.addParameter(fromColumn);
         return entry;
      }
   }

   record MoveLineDown() implements EditorScriptEntryI {
      @Override
      public GuiScriptEntryI toScriptEntry(ScriptEventGetterI scriptEventGetter) {
         final GuiScriptEntryI entry = 
               scriptEventGetter.createScriptEntry(1, 
                     "MoveLineDown");
         return entry;
      }
   }

   record MoveLineUp() implements EditorScriptEntryI {
      @Override
      public GuiScriptEntryI toScriptEntry(ScriptEventGetterI scriptEventGetter) {
         final GuiScriptEntryI entry = 
               scriptEventGetter.createScriptEntry(1, 
                     "MoveLineUp");
         return entry;
      }
   }

   /**
    * Besides being queued, this record is also built directly by ScriptValueChanges.fire when the
    * selection has changed, using the 1-based columns computed there.
    */
   record SelectRange(int fromLine, int fromColumn, int toLine, int toColumn) 
         implements EditorScriptEntryI {
      @Override
      public GuiScriptEntryI toScriptEntry(ScriptEventGetterI scriptEventGetter) {
         final GuiScriptEntryI entry = 
               scriptEventGetter.createScriptEntry(1, 
                     "SelectRange");
         // Uses the same parameter order as DeleteRange and EditorScriptI.selectRange.
         entry.addParameter(fromLine);
         entry.addParameter(fromColumn);
         entry.addParameter(toLine);
         entry.addParameter(toColumn);
         return entry;
      }
   }

   /**
    * Counterpart of CommentSelectedLines, with no parameters.
    */
   record UncommentSelectedLines() implements EditorScriptEntryI {
      @Override
      public GuiScriptEntryI toScriptEntry(ScriptEventGetterI scriptEventGetter) {
         final GuiScriptEntryI entry = 
               scriptEventGetter.createScriptEntry(1, 
                     "UncommentSelectedLines");
         return entry;
      }
   }
   // @formatter:on

}
