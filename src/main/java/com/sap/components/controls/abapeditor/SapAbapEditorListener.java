/*
 * Declares the callbacks through which the ABAP editor reports its events, one method per event
 * kind; SapAbapEditorEncEventAdaptor implements it and forwards each call under the method's name.
 */
package com.sap.components.controls.abapeditor;

import com.sap.components.controls.abapeditor.event.EventBorderClick;
import com.sap.components.controls.abapeditor.event.EventCompletion;
import com.sap.components.controls.abapeditor.event.EventContextMenu;
import com.sap.components.controls.abapeditor.event.EventContextMenuSelected;
import com.sap.components.controls.abapeditor.event.EventDefault;
import com.sap.components.controls.abapeditor.event.EventHelpRequest;
import com.sap.components.controls.abapeditor.event.EventInsertPatternRequest;
import com.sap.components.controls.abapeditor.event.EventNavigateRequest;
import com.sap.components.controls.abapeditor.event.EventQuickInfo;

public interface SapAbapEditorListener {

    /**
     * Method names act as keys: the adaptor matches them as strings to pick event ids, so renaming
     * one here must be mirrored in its switch and in its fire call.
     */
    void NavigateRequest(EventNavigateRequest e);

    void HelpRequest(EventHelpRequest e);

    void RaiseContextMenu(EventContextMenu e);

    void RaiseContextMenuSelected(EventContextMenuSelected e);

    /**
     * Seven callbacks share EventDefault, whose getArgs supplies their arguments in the adaptor.
     */
    void SaveRequest(EventDefault e);

    void CompletionRequest(EventCompletion e);

    void QuickInfoRequest(EventQuickInfo e);

    void InsertPatternRequest(EventInsertPatternRequest e);

    void BreakpointChanged(EventDefault e);

    void SettingsUpdated(EventDefault e);

    void OnCommandExecute(EventDefault e);

    void ExpandTemplateRequest(EventDefault e);

    void BorderClick(EventBorderClick e);

    void AfterUndoAction(EventDefault e);

    void UndoStackCompacted(EventDefault e);

}
