package com.sap.platin.r3.api.event;

import com.sap.platin.base.api.event.GuiValueChangeEvent;

/**
 * The client changed the data of an url held by the data manager.
 */
public class GuiDataMgrChange extends GuiValueChangeEvent {

    public GuiDataMgrChange(Object eventSource, String url) {
        super(GuiEventType.GuiDataMgrChange, eventSource);
        addParam(url);
    }
}
