package com.sap.components.controls.textEdit;

import com.sap.components.controls.textEdit.accessories.TextEditUndoManager;

/**
* Interface provides service functions of the document of a TextEdit
*/
public interface TextEditDocumentI
{
  /**
   * Version-control identifier; as an interface field it is also reachable through every
   * implementing class.
   */
  public static final String __PerforceId = "$Id: //javagui/730_REL/src/java_r3/com/sap/components/controls/textEdit/TextEditDocumentI.java#3 $";
   
  /**
   * true if the editor is loading data into document 
   * @return true if document is loaded with data of file
   */
  public boolean isLoading();
  
  /**
   * true if overwrite mode of editor is on
   * @return true if overwrite mode is on
   */
  public boolean isOverWriteMode();
  
  /**
   * Not derived from the swing library: true if a call from outside the framework (nativ calls)
   * is initiated 
   * @return true if a call from outside is initiated
   */
  public boolean isOutsideCall();
  
  /**
   * true if document is in auto indent mode
   * @return true if document is in auto indent mode
   */
  public boolean isAutoIndent();

  /**
   * true if document is in auto comment mode
   * @return true if document is in auto comment mode
   */
  public boolean isAutoComment();

  /**
   * Insert is possible on offset position?
   * @param offset Position to checked
   * @return true if insert is possible
   */
  public boolean possibleInsert(int offset);
  
  /**
   * Insert is possible for range?
   * @param up The lower bound of range
   * @param down The upper bound of range
   * @return true if insert is possible
   */
  public boolean possibleInsert(int up, int down);

  /**
   * Remove is possible for range?
   * @param up The lower bound of range
   * @param down The upper bound of range
   * @return true if remove is possible
   */
  public boolean possibleRemove(int up, int down); 

  /**
   * Document contains PLATIN protected test in range
   * @param from The lower bound of range
   * @param to The upper bound of range
   * @return Does document contain platin protected text
   */
  public boolean containsDrawProtected(int from, int to);
  
  /**
   * Can user edit draw protected text?
   * @return Can user edit draw protected text
   */
  public boolean isEnableEditingOfProtectedText();
  
  /**
   * The view is not in a word wrap mode
   * @return The view is not in a word wrap mode
   */
  public boolean isWrapModeOff();
  
  /**
   * The upper text limit of view
   * @return The upper text limit of view
   */
  public int getTextLimit();
  
  /**
   * The text of the specified line
   * @param line The line the contents of which is returned
   * @return The contents of the specified line
   */
  public String GetLineText(int line);
  
  /**
   * The view line at position pos
   * @param pos The position for which the view line is 
   *            queried
   * @return The view line at position pos
   */
  public int getViewLineAtPosition(int pos);
  
  /**
   * The selected text
   * @return The selected text
   */
  public String getSelectedText();
  
  /**
   * The comment identifier at position 0 of line
   * @return The comment identifier at position 0 of line
   */
  public String getCommentPrefixAtStartOfLine();

  /**
   * The count of spaces the next line is indented by automatically
   * @return The count of spaces the next line is indented by automatically
   */
  public int getSpacesOnIndent();
  
  /**
   * Beeps unless a call from outside is initiated
   */
  public void beepIfNotOutsideCall();
  
  /**
   * Show a beep to indicate an error message
   * @param message The beep message
   */
  public void beepMessage(String message);
  
  /**
   * sets modified status
   */
  public void setTextModifiedStatus(boolean status);
  
  /**
   * init the brekpoint List
   */
  public void initBreakpoints();
  
  /**
   * init the view properties
   */
  public void initViewProperties();
  
  /**
   * @return Returns the UndoManager.
   */
  public TextEditUndoManager getUndoManager();
  
  /**
   * Reformat document text to be displayed on screen following current settings
   * without loosing scrolling position. Also update line numbers if neccessary.
   */
  public void updateEditor();
  
  //Several functions for output of trace and error information
  public void traceOutput(String msg);
  /**
   * These trace and error methods have the same signatures as those in TextEditContextI and
   * TextEditViewI, so a class implementing several of these interfaces satisfies all of them with
   * one method each.
   */
  public void traceOutput2(String msg);
  public void errorOutput(String msg);
  /**
   * The no-argument overloads return a flag, while the String overloads take the message;
   * traceOutput2 is paired with its own flag in the same way as traceOutput.
   */
  public boolean traceOutput();
  public boolean traceOutput2();
}
