package com.sap.platin.r3.api.event;

import com.sap.platin.base.api.event.GuiActionEvent;

/**
 * A drag and relate operation was done.
 */
public class GuiDragRelateMgrAction extends GuiActionEvent {

    public GuiDragRelateMgrAction(Object eventSource) {
        super(GuiEventType.GuiDragRelateMgrAction, eventSource);
    }
}
