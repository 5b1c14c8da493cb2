package com.sap.components.controls.abapeditor.trace;

import com.sap.components.controls.abapeditor.autocomplete.AutocompleteParameterI;
import com.sap.components.controls.abapeditor.menu.ContextMenuTypeE;

public interface EventTriggerTraceI {
  
  /**
   * Only events that carry data take arguments; the others record just that the event fired.
   */
  public void fireAfterUndoAction();
  
  public void fireBorderClick(int startLine, boolean data1, boolean data2);
  
  public void fireBreakpointChanged();
  
  public void fireCompletionRequest(AutocompleteParameterI parameters);
  
  public void fireExpandTemplateRequest();

  public void fireHelpRequest();
 
  /**
   * line is a boxed Byte and can therefore be null.
   */
  public void fireInsertPatternRequest(
      String patternKey,
      AutocompleteParameterI parameters,
      Byte line,
      boolean clearUndoStack);
 
  public void fireNavigateRequest();
  
  public void fireOnCommandExecute();

  public void fireQuickInfoRequest(
      String getInfo,
      int setToolTipText,
      int lineNumber,
      boolean autocompletionUndo);
  
  /**
   * The menu kind comes from ContextMenuTypeE.
   */
  public void fireRaiseContextMenu(ContextMenuTypeE type, int setPopupMenuVisible, int setData);
  
  public void fireRaiseContextMenuSelected(String result);
  
  public void fireSaveRequest();
  
  public void fireSettingsUpdated();
  
  public void fireUndoStackCompacted();
}
