package com.sap.platin.r3.api.event;

import com.sap.platin.base.api.event.GuiActionEvent;

/**
 * Data was sent through the gmux manager.
 */
public class GuiGmuxDataAction extends GuiActionEvent {

    public GuiGmuxDataAction(Object eventSource) {
        super(GuiEventType.GuiGmuxDataAction, eventSource);
    }
}
