/*
 * Resize event with one boolean parameter, horizontalOnly, which GuiEventType.translateToScript
 * reads back as p[0].
 */
package com.sap.platin.r3.api.event;

import com.sap.platin.base.api.event.GuiActionEvent;

/**
 * The user area was resized.
 */
public class GuiResizeAction extends GuiActionEvent {

    public GuiResizeAction(Object eventSource, boolean horizontalOnly) {
        super(GuiEventType.GuiResizeAction, eventSource);
        addParam(horizontalOnly);
    }
}
