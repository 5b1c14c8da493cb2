package com.sap.components.controls.textEdit;

import java.awt.Color;
import java.awt.Rectangle;

import javax.swing.text.BadLocationException;

/**
 * <p>Title: TextEditViewI </p>
 * <p>Description: This interface acts as a base interface for all
 * TextEdit based JSyntaxPanes accessed within the package
 * {com.sap.components.controls.textEdit.view}.</p>
 *
 */
public interface TextEditViewI {

  /** 
   * The static perforce identifier. 
   */
  public static final String __PerforceId =
    "$Id: //javagui/760_REL/src/java_r3/com/sap/components/controls/textEdit/TextEditViewI.java#1 $";


// ///////////////////////////////////////////////////////////////
// methods used getting some properties only
// ///////////////////////////////////////////////////////////////
  int getHeight();

  /**
   * Property getters used during painting.
   */
  boolean isColoredText();

  boolean drawBreakpoint(
      int pos);

  Color getBreakpointBGColor();

  Color getDrawingColor(
      int startOffset);

  Color getRightBorderLineColor();

// ///////////////////////////////////////////////////////////////
// methods used for getting and using "normal" view logic
// ///////////////////////////////////////////////////////////////

// **************************************************************
// these are used for normal view logic (no word-wrap)
// **************************************************************

  int getLogicalLineAtPosition(
      int pos);

  /**
   * Logical-line methods ignore word wrap: one logical line is one line of the document.
   */
  int getLogicalLineStartOffset(
      int line)
      throws BadLocationException;

  int getLogicalLineEndOffset(
      int line)
      throws BadLocationException;


  /**
   * Paint notifications from the view back to this object.
   */
  void notifyLineDrawn(
      int line);

  void notifyPaintDone();

// **************************************************************
// these methods are used for full view logic (including all additions
// for word-wrap)
// **************************************************************

  int getViewLineAtPosition(
      int pos);

  /**
   * View-line methods count wrapped segments. With word wrap on, one logical line can span several
   * view lines.
   */
  int getViewLineStartOffset(
      int line)
      throws BadLocationException;

  int getViewLineEndOffset(
      int line)
      throws BadLocationException;

  int getSpan();

  int getMaxLineLengthInFixedMode();

// **************************************************************

  Rectangle getRectAtPosition(
      int pos)
      throws BadLocationException;

  Rectangle getBounds();

// ///////////////////////////////////////////////////////////////
// dummy method declarations//
// ///////////////////////////////////////////////////////////////

  void repaint();

  boolean traceOutput();

  void traceOutput(
      String message);

  void errorOutput(
      String message);

}
