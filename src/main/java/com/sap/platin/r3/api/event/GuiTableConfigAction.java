package com.sap.platin.r3.api.event;

import com.sap.platin.base.api.event.GuiActionEvent;

/**
 * The configuration button of a table control was pressed.
 */
public class GuiTableConfigAction extends GuiActionEvent {

    public GuiTableConfigAction(Object eventSource) {
        super(GuiEventType.GuiTableConfigAction, eventSource);
    }
}
