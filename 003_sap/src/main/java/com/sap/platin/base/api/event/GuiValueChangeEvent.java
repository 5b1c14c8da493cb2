package com.sap.platin.base.api.event;

import com.sap.platin.base.cfw.event.GuiExternalEvent;

/**
 * An event that reports a changed value of a component; it is sent with the next action.
 */
public class GuiValueChangeEvent extends GuiExternalEvent {

    public GuiValueChangeEvent(int eventType, Object eventSource) {
        super(eventType, eventSource);
    }
}
