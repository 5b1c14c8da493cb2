package com.sap.platin.r3.api.event;

import com.sap.platin.base.api.event.GuiActionEvent;

/**
 * The sash of a screen splitter was moved; the parameter is the new position.
 */
public class GuiDynproSplitterAction extends GuiActionEvent {

    public GuiDynproSplitterAction(Object eventSource, int position) {
        super(GuiEventType.GuiDynproSplitterAction, eventSource);
        addParam(position);
    }
}
