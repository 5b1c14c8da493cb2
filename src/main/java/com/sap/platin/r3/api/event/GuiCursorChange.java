package com.sap.platin.r3.api.event;

import com.sap.platin.base.api.event.GuiValueChangeEvent;

/**
 * The caret position in a text component.
 */
public class GuiCursorChange extends GuiValueChangeEvent {

    public GuiCursorChange(Object eventSource, int caretPosition) {
        super(GuiEventType.GuiCursorChange, eventSource);
        addParam(caretPosition);
    }
}
