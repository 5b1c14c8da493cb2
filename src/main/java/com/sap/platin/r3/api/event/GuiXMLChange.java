package com.sap.platin.r3.api.event;

import com.sap.platin.base.api.event.GuiValueChangeEvent;

/**
 * An XML string is sent for the session.
 */
public class GuiXMLChange extends GuiValueChangeEvent {

    public GuiXMLChange(Object eventSource, String xml) {
        super(GuiEventType.GuiXMLChange, eventSource);
        addParam(xml);
    }
}
