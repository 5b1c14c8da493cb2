package com.sap.components.controls.abapeditor.trace;

import com.sap.components.controls.abapeditor.facade.CompletionCommandE;
import com.sap.components.controls.abapeditor.facade.LexerCommandE;
import com.sap.platin.base.util.SessionStateListener;

import java.beans.PropertyChangeEvent;

public interface FacadeTraceI {
  
  /**
   * Unlike BeansTraceI.addEmptyDoc, this takes no arguments.
   */
  public void addEmptyDoc();
  
  public void addSapAbapEditorListener();
 
  /**
   * Redraws the SAP ABAP Editor surface.
   * Re-enables events in connected EventManager.
   */
  public void endComponentUpdate();
 
  /**
   * Updates the  attributes of the current ABAP Editor object.
   */
  public void fireValueChanges();

  /**
   * Takes the line number that was obtained; the same holds for getLastVisibleLine.
   */
  public void getFirstVisibleLine(int setEditorLineNumber);

  public void getGuiHostComponentService();

  public void getGuiScriptService();

  public void getLastVisibleLine(int setEditorLineNumber);

  public void getLineCount(int lineCount);
  
  public void getSelectedPositionEndColumn(int col);

  public void getSelectedPositionEndLine(int line);
 
  public void getSelectedPositionStartColumn(int col);
  
  public void getSelectedPositionStartLine(int line);
 
  public void getVersion(int version);

  public void insertText(String objectName, int objectType, int subtype, int unifiEntryIndex);
 
  public void isChangeable(boolean changeable);

  public void isStatusBarVisible(boolean visible);

  public void isTextModified(boolean modified);
  
  public void loadSelectedTextFromDP(String line, int codeLine, int column);

  public void loadSourceCode(String sourceCode);

  /**
   * Disables events in connected EventManager.
   */
  public void lockEvents();
  
  /**
   * Takes the same int id as GuiLookAndFeelListenerI.lookAndFeelChanged.
   */
  public void lookAndFeelChanged(int setLookAndFeelID);
  
  /**
   * Has the signature of PropertyChangeListener.propertyChange, but this interface does not extend
   * it.
   */
  public void propertyChange(PropertyChangeEvent evt);
  
  /**
   * Same key and value types as JComponent.putClientProperty.
   */
  public void putClientProperty(Object key, Object value);
  
  public void removeAllMarker(int markerId);

  public void removeMarker(int startLine, String pgmName);

  public void removeSapAbapEditorListener();
  
  public void requestFocusInWindow(boolean nameFound);

  /**
   * Takes three strings: the state, the editor user settings and the code. storeStateIntoDP takes
   * the state, the protected lines and the code instead.
   */
  public void restoreStateFromDP(String state, String editorUserSettings, String code);

  public void saveSourceCodeToDataProvider(String sourceCode);

  /**
   * Takes the raw command id with its line and column, and the matching CompletionCommandE
   * value.
   */
  public void sendCompletionCommand(int command, int line, int column, CompletionCommandE type);
 
  public void sendLexerCommand(int commandId, LexerCommandE lexerCommand);

  public void sessionState(SessionStateListener.SessionState nominalContext);

  public void setChangeable(boolean changeable);

  public void setContextMenu();
 
  /**
   * Specifies whether the Gui Context Menu should be used or not.
   */
  public void setContextMenuViaSapGui(boolean contextMenuViaSapGui);
  
  public void setCurrentLine(int setLine, int setColumn);

  public void setFirstVisibleLine(int line);
  
  public void setGuiHostComponentService();
  
  public void setGuiScriptService();
  
  public void setGuiService();
  
  public void setLexerParserFromURL(String parserScriptName, String syntaxFileUrl);
  
  public void setLocalContextMenuVisible(boolean addSapAbapEditorListener);
  
  public void setMarker(int newLineNo, String newName);
  
  public void setPositionInLineCentered(int line, int y);
  
  public void setProtectedLines(String protectedLines);
  
  public void setRange(int line, int colStart, int colEnd, int textLines);
  
  /**
   * The parameter is named line even for the column setters.
   */
  public void setSelectedPositionEndColumn(int line);
  
  public void setSelectedPositionEndLine(int line);
 
  public void setSelectedPositionStartColumn(int line);
 
  public void setSelectedPositionStartLine(int line);

  public void setStatusBarVisible(boolean statusBarVisible);

  public void setupComponentImpl();

  /**
   * Overload of setupComponentImpl() that also takes the GUI service name.
   */
  public void setupComponentImpl(String guiService);

  /**
   * Opens the tooltip after hovering with the mouse cursor over a word in the ABAP Editor.
   */
  public void showQuickInfo(String quickinfoResult);

  public void storeStateIntoDP(String state, String protectedLines, String code);

  /**
   * Traces an error message.
   */
  public void traceError(String text);
 
  /**
   * Traces an error message with its cause.
   */
  public void traceError(String text, Throwable cause);
 
  /**
   * Re-enables events in connected EventManager.
   */
  public void unlockEvents();

  public void unprotectLines(String protectedLines);
}
