/*
 * Scroll position change carrying vertical, then position; translateToScript casts p[0] to Boolean
 * and p[1] to Number, so this order must hold.
 */
package com.sap.platin.r3.api.event;

import com.sap.platin.base.api.event.GuiValueChangeEvent;

/**
 * The position of a scroll bar changed.
 */
public class GuiScrollChange extends GuiValueChangeEvent {

    public GuiScrollChange(Object eventSource, boolean vertical, int position) {
        super(GuiEventType.GuiScrollChange, eventSource);
        addParam(vertical);
        addParam(position);
    }
}
