/*
 * Declares the operations a text-edit document expects from its editor pane: mode flags, checks on
 * whether an insert or remove at an offset may proceed, protected-text tests, line and selection
 * text, undo access, status and beep callbacks, and trace or error output.
 */
package com.sap.components.controls.textEdit;

import com.sap.components.controls.textEdit.accessories.TextEditUndoManager;

/**
 * <p>Title: TextEditDocumentI </p>
 * <p>Description: This interface acts as a base interface for all
 * TextEdit based JSyntaxPanes accessed within the
 * {com.sap.components.controls.textEdit.accessories.TextEditDocument.}
 * class.</p>
 *
 */
public interface TextEditDocumentI {

  /** 
   * The static perforce identifier. 
   */
  public static final String __PerforceId =
    "$Id: //javagui/760_REL/src/java_r3/com/sap/components/controls/textEdit/TextEditDocumentI.java#1 $";


  boolean isLoading();

  public boolean isOverWriteMode();

  boolean isOutsideCall();

  boolean isAutoIndent();

  boolean isAutoComment();

  /**
   * The one-argument overload checks an offset alone, while this one and possibleRemove also take
   * a length.
   */
  boolean possibleInsert(
      int offset);

  boolean possibleInsert(
      int offset,
      int length);

  boolean possibleRemove(
      int offset,
      int length);

  boolean containsDrawProtected(
      int start,
      int end);

  boolean isEnableEditingOfProtectedText();

  boolean isWrapModeOff();

  int getTextLimit();

  String GetLineText(
      int virtualLineNum);

  /**
   * Matches the signature in TextEditViewI, so one class implementing both interfaces satisfies
   * both with a single method.
   */
  int getViewLineAtPosition(
      int pos);

  String getSelectedText();

  String getCommentPrefixAtStartOfLine();

  int getSpacesOnIndent();

  void beepIfNotOutsideCall();

  void beepMessage(
      String message);

  void setTextModifiedStatus(
      boolean flag);

  void initBreakpoints();

  void initViewProperties();

  TextEditUndoManager getUndoManager();

  void updateEditor();

  void traceOutput(
      String message);

  void traceOutput2(
      String message);

  void errorOutput(
      String message);

  /**
   * Each no-argument trace form returns a flag, and each String form takes a message.
   */
  boolean traceOutput();

  boolean traceOutput2();

  void clearVLSO();

}
