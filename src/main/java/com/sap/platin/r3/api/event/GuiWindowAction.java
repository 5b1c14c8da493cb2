package com.sap.platin.r3.api.event;

import com.sap.platin.base.api.event.GuiActionEvent;

/**
 * A window is to be closed.
 */
public class GuiWindowAction extends GuiActionEvent {

    public GuiWindowAction(Object eventSource) {
        super(GuiEventType.GuiWindowAction, eventSource);
    }
}
