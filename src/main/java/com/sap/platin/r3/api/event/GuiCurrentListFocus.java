package com.sap.platin.r3.api.event;

import com.sap.platin.base.api.event.GuiValueChangeEvent;

/**
 * The focus position in a list (column, row).
 */
public class GuiCurrentListFocus extends GuiValueChangeEvent {

    public GuiCurrentListFocus(Object eventSource, int column, int row) {
        super(GuiEventType.GuiCurrentListFocus, eventSource);
        addParam(column);
        addParam(row);
    }
}
