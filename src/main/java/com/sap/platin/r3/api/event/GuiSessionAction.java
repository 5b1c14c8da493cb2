package com.sap.platin.r3.api.event;

import com.sap.platin.base.api.event.GuiActionEvent;

/**
 * An ok code is sent for the session.
 */
public class GuiSessionAction extends GuiActionEvent {

    public GuiSessionAction(Object eventSource, String okCode) {
        super(GuiEventType.GuiSessionAction, eventSource);
        addParam(okCode);
    }
}
