/*
 * Tab choice event without parameters, scripted through GuiTabActionScriptor using only the event
 * itself.
 */
package com.sap.platin.r3.api.event;

import com.sap.platin.base.api.event.GuiActionEvent;

/**
 * A tab was chosen.
 */
public class GuiTabAction extends GuiActionEvent {

    public GuiTabAction(Object eventSource) {
        super(GuiEventType.GuiTabAction, eventSource);
    }
}
