package com.sap.platin.r3.api.event;

import com.sap.platin.base.api.event.GuiValueChangeEvent;

/**
 * The test tool mode of the session changed.
 */
public class GuiSessionChange extends GuiValueChangeEvent {

    public GuiSessionChange(Object eventSource, long testToolMode) {
        super(GuiEventType.GuiSessionChange, eventSource);
        addParam(testToolMode);
    }
}
