package com.sap.platin.r3.api.event;

import com.sap.platin.base.api.event.GuiActionEvent;

/**
 * The data manager requests the data of an url.
 */
public class GuiDataMgrAction extends GuiActionEvent {

    public GuiDataMgrAction(Object eventSource, String url) {
        super(GuiEventType.GuiDataMgrAction, eventSource);
        addParam(url);
    }
}
