package com.sap.platin.r3.api.event;

import com.sap.platin.base.api.event.GuiActionEvent;

/**
 * A check box or radio button was toggled and the state is sent at once.
 */
public class GuiToggleButtonAction extends GuiActionEvent {

    public GuiToggleButtonAction(Object eventSource, boolean value) {
        super(GuiEventType.GuiToggleButtonAction, eventSource);
        addParam(value);
    }
}
