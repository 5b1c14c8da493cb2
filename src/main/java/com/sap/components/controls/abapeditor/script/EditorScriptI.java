/*
 * Commands a script can run against an editor: clipboard, line and comment actions, text and range
 * edits, caret and selection placement, breakpoints and auto-indent, plus queries for text, lines
 * and modification state.
 */
package com.sap.components.controls.abapeditor.script;

public interface EditorScriptI {

   void autoComplete();

   boolean autoCorrectEnabled();

   void clipboardCopy();

   void clipboardCut();

   void clipboardPaste();

   void commentSelectedLines();

   void deleteRange(int fromLine, int fromColumn, int toLine, int toColumn);

   void destroy();

   void duplicateLine();

   int getFirstVisibleLine();

   int getLastVisibleLine();

   int getLineCount();

   String getText();

   /**
    * Positions here are given as line and column, not as document offsets.
    */
   void insertText(String text, int linePosition, int columnPosition);

   boolean isAutoIndentEnabled();

   boolean isTextModified();

   void lowerCase();

   void moveLineDown();

   void moveLineUp();

   void selectRange(int fromLine, int fromColumn, int toLine, int toColumn);

   void setAutoIndent(boolean is);

   void setBreakpoint(int line);

   void setSelectionPosInLine(int line, int column);

   void setText(String text);

   void uncommentSelectedLines();

   void upperCase();

}
