/*
 * Button press event with no parameters; only its type number and its source travel with it.
 */
package com.sap.platin.r3.api.event;

import com.sap.platin.base.api.event.GuiActionEvent;

/**
 * A button was pressed.
 */
public class GuiButtonAction extends GuiActionEvent {

    public GuiButtonAction(Object eventSource) {
        super(GuiEventType.GuiButtonAction, eventSource);
    }
}
