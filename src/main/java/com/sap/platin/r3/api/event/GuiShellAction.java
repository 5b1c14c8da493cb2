package com.sap.platin.r3.api.event;

import com.sap.platin.base.api.event.GuiActionEvent;

/**
 * A control asks for a round trip; the parameter is the return code (%_GC / %_GS ...).
 */
public class GuiShellAction extends GuiActionEvent {

    public GuiShellAction(Object eventSource, String retCode) {
        super(GuiEventType.GuiShellAction, eventSource);
        addParam(retCode);
    }
}
