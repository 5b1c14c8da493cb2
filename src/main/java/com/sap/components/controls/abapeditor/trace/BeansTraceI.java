/*
 * Declares the trace callbacks for calls made on the ABAP editor bean. Every method returns
 * nothing and takes the call's arguments, so an implementation can record each call as it happens.
 * Query-style methods, named get, is or can, take the obtained value instead of returning it. The
 * interface holds no state and fixes no order of calls; pairs such as beginUpdateBlock and
 * endUpdateBlock are separate methods, so each half is traced as its own entry.
 */
package com.sap.components.controls.abapeditor.trace;

import com.sap.platin.base.util.SessionStateListener;

/**
 * Handles BEANS functionality.
 */
public interface BeansTraceI {
  
  /**
   * Methods named like getters return nothing and take the obtained value as a parameter, so they
   * only record it. Parameters named result hold that value.
   */
  public void addEmptyDoc(
      String id, 
      boolean changeable, 
      String fileName, 
      String fileExt);
 
  public void addLanguageSpec(String spec);
  
  public void addSapAbapEditorListener();
  
  public void addUndoActionType(String name, int type);
  
  /**
   * The three undo-group settings are passed unchanged; flushUndoGroup takes only a type.
   */
  public void beginUndoGroup(
      boolean saveFirstLinePos, 
      int override, 
      int charsOnline);
  
  public void beginUpdateBlock();

  /**
   * Takes the obtained answer: true means redo is possible. canUndo works the same way.
   */
  public void canRedo(boolean enable);

  public void canUndo(boolean enable);

  public void closeCurrentDoc();
  
  public void closeDoc(String id);
  
  /**
   * Range arguments come in the order start line, start column, end line, end column; selectRange
   * uses the same order.
   */
  public void deleteRange(int startLine, int startColumn, int endLine, int endColumn);
 
  public void destroy();
  
  public void endComponentUpdate();

  public void endUpdateBlock();

  public void executeCommand(int namedCommand, int numericValue);
 
  public void expandAll();
  
  /**
   * Transfers values from SAP GUI into the Java bean.
   */
  public void fireValueChanges();

  public void flushUndoGroup(int type);
  
  public void foldAll();

  public void getBeanSubtype(String result);
  
  /**
   * Unlike the other getters, the String parameter here is named source, not result.
   */
  public void getBookmarks(String source);
  
  public void getDragDropHandle(int result);
  
  public void getFirstVisibleLine(int result);

  public void getFoldingState(String result);

  public void getGuiHostComponentService();

  public void getGuiScriptService();

  public void getLastVisibleLine(int result);
 
  public void getLineCount(int result);
 
  /**
   * Records the obtained result together with a second int value.
   */
  public void getMarker(int result, int value);
  
  public void getMode(int result);
  
  public void getSelPosEndCol(int result);

  public void getSelPosEndLine(int result);
  
  public void getSelPosStartCol(int result);
  
  public void getSelPosStartLine(int result);

  public void getUndoActionList();

  public void getUndoPosition(int result);
  
  public void getVersion(int result);

  public void insertTextFromDP(int startLine, int startColumn);

  /**
   * Takes the same start position as insertTextFromDP, plus two more values.
   */
  public void insertTextFromDP2(
      int startLine,
      int startColumn,
          boolean tableVisiblePos,
          int retainOrigin);
  
  public void insertUndoRecord(int beanLevel, int groupCount);
 
  /**
   * Receives the visibility that was read; setStatusBarVisible at the setter side receives the
   * visibility to apply.
   */
  public void isStatusBarVisible(boolean visible);

  public void isTabBarVisible(boolean visible);

  public void isTextModified(boolean modified);
  
  public void isToolBarVisible(boolean visible);
  
  /**
   * Records, for one undo action id, whether it is subscribed.
   */
  public void isUndoActionSubscribed(int action, boolean isSubscribed);

  public void loadDocFromDP(String id);

  public void loadEnhancementFromDP();
  
  /**
   * Takes the lexer name, parser name, a numeric call mode and the URL, in that order.
   */
  public void loadLexerDataFromUrl(
      String lexer,
      String parser,
      int callMode,
      String url);
  
  public void loadPropsFromDP(String docId);

  public void loadSelectedTextFromDP();

  public void lockEvents();

  /**
   * Takes a line range given start line before end line, plus one int of marker data.
   */
  public void markerCreateFromDP(int startLine, int endLine, int data);

  public void redo(int count);

  public void removeAllBookmarks();

  public void removeAllMarker(int markerId);

  public void removeBookmarks(String bookmarksToRemove);

  /**
   * Marker lines come as one String, as in setMarker; removeAllMarker takes only the marker id.
   */
  public void removeMarker(int markerId, String markerLines);

  public void removeSapAbapEditorListener();

  public void requestBeanFocus();

  public void resetUndo();
  
  public void restoreStateFromDP(String state);

  public void saveDocToDP(String docId);

  public void saveSelectedTextToDP();

  public void selectRange(int startLine, int startColumn, int endLine, int endColumn);

  public void sendCompletionCommand(int command, int line, int column);

  public void sendLexerCommand(int cmd, int parserIndex, int param);

  /**
   * Receives the state type defined by SessionStateListener.
   */
  public void sessionStateChanged(SessionStateListener.SessionState sessionState);
  
  public void setBookmarks(String bookmarks);
 
  public void setClient(String client);
 
  public void setContextMenu();
 
  public void setContextMenuViaSapgui(boolean isContextMenuViaSapgui);

  public void setCurrentDoc(String docId);
 
  public void setCurrentDocReadOnly(boolean isReadOnly);

  /**
   * Takes the handle being set, while getDragDropHandle takes the handle that was obtained.
   */
  public void setDragDropHandle(int handle);

  public void setFirstVisibleLine(int lineNumber);

  public void setFoldingState(String foldingState);
  
  public void setGuiHostComponentService();

  public void setGuiScriptService();

  public void setGuiService();

  public void setLocalContextMenuVisible(boolean visible);

  public void setMarker(int markerId, String markerLines);
  
  public void setProtectedLines(String protectedLines);

  public void setSavePoint(boolean savePoint);

  /**
   * The capital first letter is part of the name; implementations must declare it exactly as
   * spelled.
   */
  public void SetSelectionPosInLine(int line, int column);

  /**
   * Takes the same line and column pair as SetSelectionPosInLine.
   */
  public void setSelPosInLineCentered(int line, int column);

  public void setStatusBarVisible(boolean visible);

  public void setSystem(String system);

  /**
   * Shows the tab bar.
   */
  public void setTabBarVisible(boolean visible);

  /**
   * Takes the flag being applied; isTextModified takes the flag that was read.
   */
  public void setTextModified(boolean modified);

  public void setTheme(String theme);

  public void setToolBarVisible(boolean visible);
  
  public void setupComponentImpl();

  public void setUseCompletionRfcVersion(int version);

  public void setWordWrapPosition(boolean wordWrap);

  public void showCompletionList();
  
  public void showQuickInfo(String result);

  public void storeStateIntoDP();

  public void subscribeOnAction(String actionDesc, boolean subscribe);
 
  public void subscribeOnCommand(int command, boolean subscribe);

  /**
   * Besides the count, undo carries a flag to skip notification, which redo does not take.
   */
  public void undo(int count, boolean skipNotification);

  public void unlockEvents();
 
  /**
   * Protected lines are passed as one String here and in setProtectedLines.
   */
  public void unprotectLines(String linesToUnprotect);
}
