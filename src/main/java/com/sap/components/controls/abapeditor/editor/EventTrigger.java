/*
 * Turns editor actions into listener events: each fire method first reports the call to the
 * event-trigger trace, and eight of them then build an event with this object as source and call
 * the matching method on each listener the control handler returns. The seven methods for undo,
 * breakpoint change, template expansion, command execute, save, settings update and undo-stack
 * compaction only trace and reach no listener. The listener list is fetched from the control
 * handler anew on every call, while the trace is fetched once at construction.
 */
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

public class EventTrigger implements EventTriggerI
{
    private ControlHandlerI mControlHandler;
    private EventTriggerTraceI mTrace;

    public EventTrigger(ControlHandlerI controlHandler,
        TraceI trace) {
        mControlHandler = controlHandler;
        // Only the event-trigger part of the trace is kept; every fire method reports to it before
        // notifying any listener.
        mTrace = trace.getEventTriggerTrace();
    }

    public void fireAfterUndoAction() {

        // Trace
        mTrace.fireAfterUndoAction();
    }


    public void fireBorderClick(int line, boolean isControlKeyPressed, boolean isShiftKeyPressed) {
        // Trace
        mTrace.fireBorderClick(line, isControlKeyPressed, isShiftKeyPressed);

        // Create event
        EventBorderClick e = new EventBorderClick(this, line, isControlKeyPressed, isShiftKeyPressed);

        // Trigger event
        for (SapAbapEditorListener listener : mControlHandler.getListeners()) {
            // All listeners receive the same event instance, in the order the control handler
            // lists them.
            listener.BorderClick(e);
        }
    }

    public void fireBreakpointChanged() {

        // Trace
        mTrace.fireBreakpointChanged();
    }

    public void fireCompletionRequest(AutocompleteParameterI parameters) {
        // Trace
        mTrace.fireCompletionRequest(parameters);

        // Create event
        EventCompletion e = new EventCompletion(this, parameters);

        // Trigger event
        for (SapAbapEditorListener listener : mControlHandler.getListeners()) {
            listener.CompletionRequest(e);
        }
    }

    public void fireExpandTemplateRequest() {

        // Trace
        mTrace.fireExpandTemplateRequest();
    }

    public void fireHelpRequest() {
        // Trace
        mTrace.fireHelpRequest();

        // Create event
        EventHelpRequest e = new EventHelpRequest(this);

        // Trigger event
        for (SapAbapEditorListener listener : mControlHandler.getListeners()) {
            listener.HelpRequest(e);
        }
    }

    public void fireInsertPatternRequest(String chosenOption, AutocompleteParameterI parameters,
            Byte kind, boolean isShiftPressed) {

        // Get data
        int shiftParameter = (isShiftPressed)?4:0;

        // Trace
        mTrace.fireInsertPatternRequest(chosenOption, parameters, kind, isShiftPressed);

        // Create event
        EventInsertPatternRequest e =
            new EventInsertPatternRequest(this, chosenOption, parameters, kind, shiftParameter);

        // Trigger event
        for (SapAbapEditorListener listener : mControlHandler.getListeners()) {
            listener.InsertPatternRequest(e);
        }
    }

    /**
     * The event carries only its source; the double-click handler writes the selected line and
     * column into the editor parameters before calling this.
     */
    public void fireNavigateRequest() {
        // Trace
        mTrace.fireNavigateRequest();

        // Create event
        EventNavigateRequest e = new EventNavigateRequest(this);

        // Trigger event
        for (SapAbapEditorListener listener : mControlHandler.getListeners()) {
            listener.NavigateRequest(e);
        }
    }

    public void fireOnCommandExecute() {

        // Trace
        mTrace.fireOnCommandExecute();
    }

    /**
     * The last flag passes straight through to the event, with a fixed 0 placed before it; the
     * tooltip trigger always passes true.
     */
    public void fireQuickInfoRequest(String context, int line, int column, boolean is) {
        // Trace
        mTrace.fireQuickInfoRequest(context, line, column, is);

        // Create event
        EventQuickInfo e =
            new EventQuickInfo(this, context, line, column, 0, is);

        // Trigger event
        for (SapAbapEditorListener listener : mControlHandler.getListeners()) {
            listener.QuickInfoRequest(e);
        }
    }

    /**
     * x and y reach only the trace; the event holds just the menu type, and the right-click
     * handler passes the position to the context menu factory itself.
     */
    public void fireRaiseContextMenu(ContextMenuTypeE type, int x, int y) {
        // Trace
        mTrace.fireRaiseContextMenu(type, x, y);

        // Create event
        EventContextMenu e = new EventContextMenu(this, type);

        // Trigger event
        for (SapAbapEditorListener listener : mControlHandler.getListeners()) {
            listener.RaiseContextMenu(e);
        }
    }

    /**
     * Passes the function code of the chosen context menu entry to each listener.
     */
    public void fireRaiseContextMenuSelected(String functionCode) {
        // Trace
        mTrace.fireRaiseContextMenuSelected(functionCode);

        // Create event
        EventContextMenuSelected e = new EventContextMenuSelected(this, functionCode);

        // Trigger event
        for (SapAbapEditorListener listener : mControlHandler.getListeners()) {
            listener.RaiseContextMenuSelected(e);
        }
    }

    public void fireSaveRequest() {

        // Trace
        mTrace.fireSaveRequest();
    }

    public void fireSettingsUpdated() {

        // Trace
        mTrace.fireSettingsUpdated();
    }

    public void fireUndoStackCompacted() {

        // Trace
        mTrace.fireUndoStackCompacted();
    }

}
