package com.sap.platin.r3.api.event;

import com.sap.platin.base.api.event.GuiValueChangeEvent;

/**
 * A context menu was requested on a component; the parameter is the sub component.
 */
public class GuiContextMenuChange extends GuiValueChangeEvent {

    public GuiContextMenuChange(Object eventSource, int subComponent) {
        super(GuiEventType.GuiContextMenuChange, eventSource);
        addParam(subComponent);
    }
}
