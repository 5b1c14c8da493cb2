package com.sap.platin.r3.api.event;

import com.sap.platin.base.api.event.GuiValueChangeEvent;

/**
 * The selected tab of a tab strip changed.
 */
public class GuiCurrentTabChange extends GuiValueChangeEvent {

    public GuiCurrentTabChange(Object eventSource, boolean serverRequest) {
        super(GuiEventType.GuiCurrentTabChange, eventSource);
        addParam(serverRequest);
    }
}
