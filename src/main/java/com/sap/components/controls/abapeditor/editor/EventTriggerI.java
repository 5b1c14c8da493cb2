/*
 * Collects the events the editor raises toward the back end; how each is sent is up to the
 * implementation. Every method returns void, so a caller learns nothing of the back end's answer
 * from the call itself, and any result has to reach the editor by another path.
 */
package com.sap.components.controls.abapeditor.editor;

import com.sap.components.controls.abapeditor.autocomplete.AutocompleteParameterI;
import com.sap.components.controls.abapeditor.menu.ContextMenuTypeE;

/**
 * Raises the editor events that go to the back end through the control's listeners.
 */
public interface EventTriggerI {
	void fireAfterUndoAction();
	void fireBorderClick(int line, boolean isControlKeyPressed, boolean isShiftKeyPressed);
	void fireBreakpointChanged();
	void fireCompletionRequest(AutocompleteParameterI parameters);
	void fireExpandTemplateRequest();
	void fireHelpRequest();
	void fireInsertPatternRequest(String chosenOption, AutocompleteParameterI parameters, Byte kind, boolean isShiftPressed);
	void fireNavigateRequest();
	void fireOnCommandExecute();
	void fireQuickInfoRequest(String context, int line, int column, boolean is);
	void fireRaiseContextMenu(ContextMenuTypeE type, int x, int y);
	void fireRaiseContextMenuSelected(String functionCode);
	void fireSaveRequest();
	void fireSettingsUpdated();
	void fireUndoStackCompacted();
}
