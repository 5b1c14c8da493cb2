package com.sap.components.controls.textEdit;

import java.awt.Color;
import java.awt.Rectangle;

import javax.swing.text.BadLocationException;

/**
* Interface provides service functions of the view of a TextEdit
*/
public interface TextEditViewI
 {
   /**
    * Version-control identifier. Methods marked for the view layer only map between view lines and
    * logical lines and their document offsets, and the offset methods throw BadLocationException
    * for positions outside the document. getSpan counts view lines, which can differ from logical
    * lines when word wrap is on. getHeight, getBounds and repaint have the same signatures as the
    * public methods of java.awt.Component, so a Component subclass implementing this interface
    * gets them from Component. getViewLineAtPosition matches the method of the same signature in
    * TextEditDocumentI, and the trace and error methods match TextEditContextI, so one class can
    * implement these interfaces together with a single method for each.
    */
   public static final String __PerforceId = "$Id: //javagui/730_REL/src/java_r3/com/sap/components/controls/textEdit/TextEditViewI.java#1 $";
   
  /**
   * The view's heigth
   * @return The view's heigth
   */
  public int getHeight();

  /**
   * True if drawing color is set to get a colored text
   * @return True if drawing color is set to get a colored text
   */
  public boolean isColoredText();

  /**
   * If breakpoint has to be drawn at line
   * @param line The line the breakpoint may be drawn at
   * @return If breakpoint has to be drawn at line
   */
  public boolean drawBreakpoint(int line);

  /**
   * BackgroundColor for painting the current line (the
   * line with the breakpoint)
   * @return BackgroundColor for painting the current line
   */
  public Color getBreakpointBGColor();

  /**
   * The foreground color for a given line
   * @param line The line the color is queried for
   * @return The foreground color for a given line
   */
  public Color getDrawingColor(int line);
  
  /**
   * The color of the vertical line on the right border of 
   * the view
   * @return The color of the vertical line on the right 
   * border of the view
   */
  public Color getRightBorderLineColor();

  /**
   * Do not call this function outside of view layer!
   * Resolves the view line to a logical line
   * @param line line number to resolve
   * @return the logical line for the view line
   */
  public int getLogicalLineAtPosition(int line);

  /**
   * Do not call this function outside of view layer!
   * Resolves the start offset of a view line to an offset in the document
   * @param line line number to resolve
   * @return offset in document
   */
  public int getLogicalLineStartOffset(int line) throws BadLocationException;

  /**
   * Do not call this function outside of view layer!
   * Resolves the end offset of a view line to an offset in the document
   * @param line line number to resolve
   * @return offset in document
   */
  public int getLogicalLineEndOffset(int line) throws BadLocationException;

  /**
   * Do not call this function outside of view layer!
   * Style resp. color information will be removed after line is drawn
   * @param line Offset of line to remove information
   */
  public void notifyLineDrawn(int line);

  /**
   * Called when painting is done
   */
  public void notifyPaintDone();

  /**
   * The view line at position pos
   * @param pos The position for which the view line is 
   *            queried
   * @return The view line at position pos
   */
  public int getViewLineAtPosition(int pos);
  
  /**
   * The offset of the beginning of line view
   * @param view The view line the offset is queried for
   * @return The offset of the beginning of line view
   */
  public int getViewLineStartOffset(int view) throws BadLocationException;
  
  /**
   * The offset of the end of line view
   * @param view The view line the offset is queried for
   * @return The offset of the end of line view
   */
  public int getViewLineEndOffset(int view ) throws BadLocationException;
  
  /**
   * Number of view lines
   * @return Number of view lines
   */
  public int getSpan();
  
  /**
   * For line break editing: The line width in fixed mode
   * for which line break is performed
   * @return The line width in fixed mode for which line 
   *         break is performed
   */
  public int getMaxLineLengthInFixedMode();

  /**
   * The position of the view at position pos
   * @param pos The position for which the area is 
   *             queried 
   * @return The position of the view at position pos
   */
  public Rectangle getRectAtPosition(int pos) throws BadLocationException;
  
  /**
   * The bounding rectangle of the view
   * @return The bounding rectangle of the view
   */
  public Rectangle getBounds();
  
  /**
   * The view is invalid and will be repainted on next paint
   * step
   */
  public void repaint();

  /**
   * True if trace is activated
   * @return True if trace is activated
   */
  public boolean traceOutput();

  /**
   * Trace msg
   * @param msg The message to be traced
   */
  public void traceOutput(String msg);
  
  /**
   * Error msg
   * @param msg The error message to be output
   */
  public void errorOutput(String msg);

}
