package com.sap.platin.r3.api.event;

import com.sap.platin.base.api.event.GuiValueChangeEvent;

/**
 * Drag and relate was switched on or off.
 */
public class GuiDragRelateChange extends GuiValueChangeEvent {

    public GuiDragRelateChange(Object eventSource, boolean enabled) {
        super(GuiEventType.GuiDragRelateChange, eventSource);
        addParam(enabled);
    }
}
