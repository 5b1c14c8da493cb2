/*
 * Carries out scripting commands on an editor. Most commands go through executeAction, which looks
 * up the action for an ActionE in the getter supplied by setActions and invokes it with a
 * synthetic ActionEvent whose source is the editor pane. Range and caret commands convert
 * line/column pairs to document offsets through the editor's position handler; on a
 * BadLocationException they trace the error and leave the text unchanged. setActions must be
 * called before any action-based command. destroy drops the editor, the preference setter and the
 * actions, so commands that need them cannot run afterwards.
 */
package com.sap.components.controls.abapeditor.script;

import com.sap.components.controls.abapeditor.actions.ActionE;
import com.sap.components.controls.abapeditor.actions.ActionGetterI;
import com.sap.components.controls.abapeditor.actions.ActionI;
import com.sap.components.controls.abapeditor.editor.EditorI;
import com.sap.components.controls.abapeditor.editor.IsTextModifiedI;
import com.sap.components.controls.abapeditor.editor.PositionHandlerI;
import com.sap.components.controls.abapeditor.preference.PreferenceKeyE;
import com.sap.components.controls.abapeditor.preference.PreferenceSetterI;
import com.sap.platin.trace.T;

import java.awt.event.ActionEvent;

import javax.swing.SwingUtilities;
import javax.swing.text.BadLocationException;

public class EditorScript implements EditorScriptI, EditorScriptSetterI {

   private EditorI mEditor;
   private PreferenceSetterI mPreferenceSetter;
   private ActionGetterI mActions;
   private IsTextModifiedI mIsTextModified;

   public EditorScript(EditorI editor, PreferenceSetterI preferenceSetter,
         IsTextModifiedI isTextModified) {
      mEditor = editor;
      mPreferenceSetter = preferenceSetter;
      mIsTextModified = isTextModified;
   }

   @Override
   public void autoComplete() {
      executeAction(ActionE.Autocomplete);
   }

   @Override
   public boolean autoCorrectEnabled() {
      // Fixed answer: this implementation never reports auto-correction as enabled.
      return false;
   }

   @Override
   public void clipboardCopy() {
      executeAction(ActionE.Copy);
   }

   @Override
   public void clipboardCut() {
      executeAction(ActionE.Cut);
   }

   @Override
   public void clipboardPaste() {
      executeAction(ActionE.Paste);
   }

   @Override
   public void commentSelectedLines() {
      executeAction(ActionE.LinesComment);
   }

   @Override
   public void deleteRange(int fromLine, int fromColumn, int toLine,
         int toColumn) {
      PositionHandlerI positionHandler = mEditor.getPositionHandler();
      try {
         final int startOffset =
               positionHandler.getOffset(fromLine, fromColumn);
         // The length is the end offset minus the start offset: if the start maps to offset 20 and
         // the end to offset 35, 15 characters are removed.
         final int length = //
         positionHandler.getOffset(toLine, toColumn) - startOffset;
         mEditor.getDocument().remove(startOffset, length);
      } catch (BadLocationException e) {
         // On a bad location nothing is removed; the error is only traced.
         T.raceError("EditorScript.deleteRange()", e);
      }
   }

   @Override
   public void destroy() {
      // mIsTextModified is kept, so isTextModified still answers after destroy, while commands
      // using the editor, preferences or actions no longer can.
      mEditor = null;
      mPreferenceSetter = null;
      mActions = null;
   }

   @Override
   public void duplicateLine() {
      executeAction(ActionE.LineDuplicate);
   }

   @Override
   public int getFirstVisibleLine() {
      // The three line queries read the editor's parameters on each call rather than caching
      // anything here.
      return mEditor.getParameters().getFirstVisibleLine();
   }

   @Override
   public int getLastVisibleLine() {
      return mEditor.getParameters().getLastVisibleLine();
   }

   @Override
   public int getLineCount() {
      return mEditor.getParameters().getLineCount();
   }

   @Override
   public String getText() {
      return mEditor.getPane().getText();
   }

   @Override
   public void insertText(String text, int line, int column) {
      mEditor.getDocument().insertString(line, column, text);
   }

   @Override
   public boolean isAutoIndentEnabled() {
      return mEditor.getPreferenceGetter().getBoolean(
            PreferenceKeyE.autoIndent);
   }

   @Override
   public boolean isTextModified() {
      return mIsTextModified.is();
   }

   @Override
   public void lowerCase() {
      // Deferred to the event queue before running the action
      SwingUtilities.invokeLater(() -> executeAction(ActionE.ToLowerCase));
   }

   @Override
   public void moveLineDown() {
      executeAction(ActionE.LineMoveDown);
   }

   @Override
   public void moveLineUp() {
      executeAction(ActionE.LineMoveUp);
   }

   @Override
   public void selectRange(int fromLine, int fromColumn, int toLine,
         int toColumn) {
      PositionHandlerI positionHandler = mEditor.getPositionHandler();
      try {
         final int startOffset =
               positionHandler.getOffset(fromLine, fromColumn);
         final int endOffset = positionHandler.getOffset(toLine, toColumn);
         // The start is set before the end; the selection spans the two converted offsets.
         mEditor.getPane().setSelectionStart(startOffset);
         mEditor.getPane().setSelectionEnd(endOffset);
      } catch (BadLocationException e) {
         T.raceError("EditorScript.setRange()", e);
      }
   }

   @Override
   public void setActions(ActionGetterI actions) {
      mActions = actions;
   }

   @Override
   public void setAutoIndent(boolean is) {
      mPreferenceSetter.setBoolean(PreferenceKeyE.autoIndent, is);
   }

   @Override
   public void setBreakpoint(int line) {
      // Sets the breakpoint indirectly, by firing a border-click event for the line rather than
      // changing any breakpoint state here.
      mEditor.getEventTrigger().fireBorderClick(line, false, false);
   }

   @Override
   public void setSelectionPosInLine(int line, int column) {
      try {
         final int offset =
               mEditor.getPositionHandler().getOffset(line, column);
         // Places the caret at the converted offset; on a bad location the caret stays where it
         // was.
         mEditor.getPane().setCaretPosition(offset);
      } catch (BadLocationException e) {
         T.raceError("EditorScript.setSelectionPosInLine()", e);
      }
   }

   @Override
   public void setText(String text) {
      mEditor.getPane().setText(text);
   }

   @Override
   public void uncommentSelectedLines() {
      executeAction(ActionE.LinesUncomment);
   }

   @Override
   public void upperCase() {
      executeAction(ActionE.ToUpperCase);
   }

   private void executeAction(ActionE type) {
      // Needs the getter supplied by setActions; the event carries the action's own name as its
      // command string.
      ActionI action = mActions.get(type);
      ActionEvent mockEvent =
            new ActionEvent(mEditor.getPane(), ActionEvent.ACTION_FIRST,
                  action.getName());
      action.actionPerformed(mockEvent);
   }

}
