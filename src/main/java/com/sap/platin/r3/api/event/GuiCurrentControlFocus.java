package com.sap.platin.r3.api.event;

import com.sap.platin.base.api.event.GuiValueChangeEvent;

/**
 * The focus is inside a control; the parameter is the shell id.
 */
public class GuiCurrentControlFocus extends GuiValueChangeEvent {

    public GuiCurrentControlFocus(Object eventSource, int shellId) {
        super(GuiEventType.GuiCurrentControlFocus, eventSource);
        addParam(shellId);
    }
}
