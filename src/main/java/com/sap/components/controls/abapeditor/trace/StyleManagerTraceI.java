package com.sap.components.controls.abapeditor.trace;

import com.sap.components.controls.abapeditor.editor.EditorPane;
import com.sap.components.controls.abapeditor.lexer.token.AbapEditorTokenI;

import javax.swing.text.Style;

public interface StyleManagerTraceI {
 
  /**
   * Traces an error message with its cause.
   */
  public void traceError(String text, Throwable cause);
 
  /**
   * Takes the style that was computed for the token, together with the pane and whether the
   * trace header is written first.
   */
  public void updateCharacterAttributesEnd(
      AbapEditorTokenI token,
      Style style,
      EditorPane pane,
      boolean shallIncludeHeader);
}
