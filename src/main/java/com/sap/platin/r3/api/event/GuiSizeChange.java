/*
 * Size change with width, then height, as long parameters; GuiEventType.translateToScript has no
 * case for it, so it adds no script.
 */
package com.sap.platin.r3.api.event;

import com.sap.platin.base.api.event.GuiValueChangeEvent;

/**
 * The size of a component changed.
 */
public class GuiSizeChange extends GuiValueChangeEvent {

    public GuiSizeChange(Object eventSource, long width, long height) {
        super(GuiEventType.GuiSizeChange, eventSource);
        addParam(width);
        addParam(height);
    }
}
