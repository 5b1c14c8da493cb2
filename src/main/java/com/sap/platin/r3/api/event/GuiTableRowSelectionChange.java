package com.sap.platin.r3.api.event;

import com.sap.platin.base.api.event.GuiValueChangeEvent;

/**
 * The selected rows of a table control changed.
 */
public class GuiTableRowSelectionChange extends GuiValueChangeEvent {

    public GuiTableRowSelectionChange(Object eventSource, int count, String selected) {
        super(GuiEventType.GuiTableRowSelectionChange, eventSource);
        addParam(count);
        addParam(selected);
    }
}
