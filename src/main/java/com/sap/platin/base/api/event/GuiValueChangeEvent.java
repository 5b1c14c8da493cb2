package com.sap.platin.base.api.event;

import com.sap.platin.base.cfw.event.GuiExternalEvent;
import com.sap.platin.r3.api.event.GuiEventType;

/**
 * An event that reports a changed value of a component; it is sent with the next action.
 */
public class GuiValueChangeEvent extends GuiExternalEvent {

    public GuiValueChangeEvent(int eventType, Object eventSource) {
        super(eventType, eventSource);
    }

    /** A control's recorded value change (type GuiEventType.GuiCetValueChangeEvent). */
    public GuiValueChangeEvent(Object eventSource) {
        super(GuiEventType.GuiCetValueChangeEvent, eventSource);
    }
}
