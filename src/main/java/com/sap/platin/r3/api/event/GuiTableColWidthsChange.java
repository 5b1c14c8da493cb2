package com.sap.platin.r3.api.event;

import com.sap.platin.base.api.event.GuiValueChangeEvent;

/**
 * The column widths of a table control changed.
 */
public class GuiTableColWidthsChange extends GuiValueChangeEvent {

    public GuiTableColWidthsChange(Object eventSource, int count, String widths) {
        super(GuiEventType.GuiTableColWidthsChange, eventSource);
        addParam(count);
        addParam(widths);
    }
}
