package com.sap.platin.base.api.event;

import com.sap.platin.base.cfw.event.GuiExternalEvent;

/**
 * An event that asks the server to act (a button press, a menu item, ...), as opposed to a
 * GuiValueChangeEvent that only reports a changed value.
 */
public class GuiActionEvent extends GuiExternalEvent {

    public GuiActionEvent(int eventType, Object eventSource) {
        super(eventType, eventSource);
    }

    /** An event without a type of its own (type -1). */
    public GuiActionEvent(Object eventSource) {
        super(-1, eventSource);
    }
}
