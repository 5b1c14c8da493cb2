/*
 * Declares the trace calls for events the editor fires: undo, border clicks, breakpoints,
 * completion, templates, help, patterns, navigation, commands, quick info, context menus, save,
 * settings and undo stack compaction. Each method takes that event's own arguments, so an
 * implementation can record them.
 */
package com.sap.components.controls.abapeditor.trace;

import com.sap.components.controls.abapeditor.autocomplete.AutocompleteParameterI;
import com.sap.components.controls.abapeditor.menu.ContextMenuTypeE;

public interface EventTriggerTraceI {
  
  public void fireAfterUndoAction();
  
  /**
   * lineIndex is the clicked line; the two flags give the Ctrl and Shift state at the click.
   */
  public void fireBorderClick(int lineIndex, boolean isCtrlDown, boolean isShiftDown);
  
  public void fireBreakpointChanged();
  
  public void fireCompletionRequest(AutocompleteParameterI parameters);
  
  public void fireExpandTemplateRequest();

  public void fireHelpRequest();
 
  /**
   * kind is a boxed Byte and can therefore be null.
   */
  public void fireInsertPatternRequest(
      String code,
      AutocompleteParameterI parameters,
      Byte kind,
      boolean isShiftPressed);
 
  public void fireNavigateRequest();
  
  public void fireOnCommandExecute();

  public void fireQuickInfoRequest(
      String key,
      int line,
      int column,
      boolean isCtrlDown);
  
  /**
   * x and y give where the menu is raised.
   */
  public void fireRaiseContextMenu(ContextMenuTypeE type, int x, int y);
  
  public void fireRaiseContextMenuSelected(String contextMenuEntry);
  
  public void fireSaveRequest();
  
  public void fireSettingsUpdated();
  
  public void fireUndoStackCompacted();
}
