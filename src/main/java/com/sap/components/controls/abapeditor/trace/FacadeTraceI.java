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
  public void getFirstVisibleLine(int firstVisibleLine);

  public void getGuiHostComponentService();

  public void getGuiScriptService();

  public void getLastVisibleLine(int lastVisibleLine);

  public void getLineCount(int lineCount);
  
  public void getSelectedPositionEndColumn(int col);

  public void getSelectedPositionEndLine(int line);
 
  public void getSelectedPositionStartColumn(int col);
  
  public void getSelectedPositionStartLine(int line);
 
  public void getVersion(int version);

  public void insertText(String text, int line, int column, int offset);
 
  public void isChangeable(boolean changeable);

  public void isStatusBarVisible(boolean visible);

  public void isTextModified(boolean modified);
  
  public void loadSelectedTextFromDP(String text, int offsetStart, int offsetEnd);

  public void loadSourceCode(String sourceCode);

  /**
   * Disables events in connected EventManager.
   */
  public void lockEvents();
  
  /**
   * Takes the same int id as GuiLookAndFeelListenerI.lookAndFeelChanged.
   */
  public void lookAndFeelChanged(int type);
  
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

  public void removeMarker(int markerId, String markerLines);

  public void removeSapAbapEditorListener();
  
  public void requestFocusInWindow(boolean success);

  /**
   * Takes the three stored items: version, first visible line and caret offset. storeStateIntoDP
   * takes the same three.
   */
  public void restoreStateFromDP(String version, String firstVisibleLine, String caretOffset);

  public void saveSourceCodeToDataProvider(String sourceCode);

  /**
   * Takes the raw command id with its line and column, and the matching CompletionCommandE
   * value.
   */
  public void sendCompletionCommand(int command, int line, int column, CompletionCommandE type);
 
  public void sendLexerCommand(int commandId, LexerCommandE lexerCommand);

  public void sessionState(SessionStateListener.SessionState sessionState);

  public void setChangeable(boolean changeable);

  public void setContextMenu();
 
  /**
   * Specifies whether the Gui Context Menu should be used or not.
   */
  public void setContextMenuViaSapGui(boolean contextMenuViaSapGui);
  
  public void setCurrentLine(int line, int position);

  public void setFirstVisibleLine(int line);
  
  public void setGuiHostComponentService();
  
  public void setGuiScriptService();
  
  public void setGuiService();
  
  public void setLexerParserFromURL(String parserScriptName, String syntaxFileUrl);
  
  public void setLocalContextMenuVisible(boolean isLocalContextMenuVisible);
  
  public void setMarker(int markerId, String markerLines);
  
  public void setPositionInLineCentered(int line, int position);
  
  public void setProtectedLines(String protectedLines);
  
  public void setRange(int firstLine, int firstColumn, int lastLine, int lastColumn);
  
  public void setSelectedPositionEndColumn(int endColumn);
  
  public void setSelectedPositionEndLine(int endLine);
 
  public void setSelectedPositionStartColumn(int startColumn);
 
  public void setSelectedPositionStartLine(int startLine);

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

  public void storeStateIntoDP(String version, String firstVisibleLine, String caretPosition);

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
