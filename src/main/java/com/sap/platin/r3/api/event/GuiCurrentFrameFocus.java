package com.sap.platin.r3.api.event;

import com.sap.platin.base.api.event.GuiValueChangeEvent;

/**
 * The frame window that holds the focus.
 */
public class GuiCurrentFrameFocus extends GuiValueChangeEvent {

    public GuiCurrentFrameFocus(Object eventSource) {
        super(GuiEventType.GuiCurrentFrameFocus, eventSource);
    }
}
