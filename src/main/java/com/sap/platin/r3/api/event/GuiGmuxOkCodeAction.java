package com.sap.platin.r3.api.event;

import com.sap.platin.base.api.event.GuiActionEvent;

/**
 * An ok code was sent through the gmux manager.
 */
public class GuiGmuxOkCodeAction extends GuiActionEvent {

    public GuiGmuxOkCodeAction(Object eventSource) {
        super(GuiEventType.GuiGmuxOkCodeAction, eventSource);
    }
}
