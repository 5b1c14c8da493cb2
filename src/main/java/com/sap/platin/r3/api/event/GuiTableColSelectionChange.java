/*
 * Column selection change carrying a count, then a selection string; translateToScript reads them
 * by position as p[0] and p[1] for GuiTCSelectionScriptor.
 */
package com.sap.platin.r3.api.event;

import com.sap.platin.base.api.event.GuiValueChangeEvent;

/**
 * The selected columns of a table control changed.
 */
public class GuiTableColSelectionChange extends GuiValueChangeEvent {

    public GuiTableColSelectionChange(Object eventSource, int count, String selected) {
        super(GuiEventType.GuiTableColSelectionChange, eventSource);
        addParam(count);
        addParam(selected);
    }
}
