package com.sap.components.controls.abapeditor.editor;

import com.sap.components.controls.abapeditor.SapAbapEditorListener;
import com.sap.components.controls.abapeditor.autocomplete.AutocompleteParameterI;
import com.sap.components.controls.abapeditor.event.EventBorderClick;
import com.sap.components.controls.abapeditor.event.EventCompletion;
import com.sap.components.controls.abapeditor.event.EventContextMenu;
import com.sap.components.controls.abapeditor.event.EventContextMenuSelected;
import com.sap.components.controls.abapeditor.event.EventHelpRequest;
import com.sap.components.controls.abapeditor.event.EventInsertPatternRequest;
import com.sap.components.controls.abapeditor.event.EventNavigateRequest;
import com.sap.components.controls.abapeditor.event.EventQuickInfo;
import com.sap.components.controls.abapeditor.menu.ContextMenuTypeE;
import com.sap.components.controls.abapeditor.pane.ControlHandlerI;
import com.sap.components.controls.abapeditor.trace.EventTriggerTraceI;
import com.sap.components.controls.abapeditor.trace.TraceI;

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
