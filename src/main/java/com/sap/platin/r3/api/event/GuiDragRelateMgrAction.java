package com.sap.platin.r3.api.event;

import com.sap.platin.base.api.event.GuiActionEvent;

/**
 * A drag and relate operation asks for a round trip; the parameter is the return code.
 */
public class GuiDragRelateMgrAction extends GuiActionEvent {

    public GuiDragRelateMgrAction(Object eventSource, String retCode) {
        super(GuiEventType.GuiDragRelateMgrAction, eventSource);
        addParam(retCode);
    }
}
