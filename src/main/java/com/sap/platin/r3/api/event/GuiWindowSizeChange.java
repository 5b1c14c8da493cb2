package com.sap.platin.r3.api.event;

import com.sap.platin.base.api.event.GuiValueChangeEvent;

/**
 * The size of the working pane of the main window changed.
 */
public class GuiWindowSizeChange extends GuiValueChangeEvent {

    public GuiWindowSizeChange(Object eventSource, int width, int height) {
        super(GuiEventType.GuiWindowSizeChange, eventSource);
        addParam(width);
        addParam(height);
    }
}
