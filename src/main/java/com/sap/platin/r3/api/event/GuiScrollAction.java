package com.sap.platin.r3.api.event;

import com.sap.platin.base.api.event.GuiActionEvent;

/**
 * A scroll bar was moved and the new position is sent at once.
 */
public class GuiScrollAction extends GuiActionEvent {

    public GuiScrollAction(Object eventSource, boolean vertical, int position) {
        super(GuiEventType.GuiScrollAction, eventSource);
        addParam(vertical);
        addParam(position);
    }
}
