package com.sap.platin.r3.api.event;

import com.sap.platin.base.api.event.GuiValueChangeEvent;

/**
 * The width of the scroll bars changed.
 */
public class GuiScrollBarWidthChange extends GuiValueChangeEvent {

    public GuiScrollBarWidthChange(Object eventSource, int width) {
        super(GuiEventType.GuiScrollBarWidthChange, eventSource);
        addParam(width);
    }
}
