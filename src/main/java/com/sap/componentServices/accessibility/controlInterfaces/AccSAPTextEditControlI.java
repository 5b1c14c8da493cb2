package com.sap.componentServices.accessibility.controlInterfaces;

import javax.swing.text.BadLocationException;

/**
 * What a screen reader is told about the caret line of a text edit control.
 */
public interface AccSAPTextEditControlI {

  public int getCaretPosition();

  public String getSelectedText();

  public int getViewLineAtPosition(int pos);

  public int getViewLineStartOffset(int line) throws BadLocationException;

  public boolean drawComment(int offset);

  public boolean drawProtected(int offset);

  public boolean drawBreakpoint(int offset);

  public boolean drawHighlighted(int offset);

  public int GetSelectionPosStartLine();

  public int GetSelectionPosEndLine();
}
