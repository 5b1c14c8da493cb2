package com.sap.platin.r3.api.event;

import com.sap.platin.base.api.event.GuiValueChangeEvent;

/**
 * The visible size of the user area changed.
 */
public class GuiVisibleSizeChange extends GuiValueChangeEvent {

    public GuiVisibleSizeChange(Object eventSource, long width, long height) {
        super(GuiEventType.GuiVisibleSizeChange, eventSource);
        addParam(width);
        addParam(height);
    }
}
