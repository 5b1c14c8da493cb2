package com.sap.platin.r3.api.event;

import com.sap.platin.base.api.event.GuiValueChangeEvent;

/**
 * The left most visible tab of a tab strip changed.
 */
public class GuiLeftTabChange extends GuiValueChangeEvent {

    public GuiLeftTabChange(Object eventSource) {
        super(GuiEventType.GuiLeftTabChange, eventSource);
    }
}
