package com.sap.platin.r3.api.event;

import com.sap.platin.base.api.event.GuiActionEvent;

/**
 * A virtual key (function key) was pressed; 0 is Enter.
 */
public class GuiVKeyAction extends GuiActionEvent {

    private int mVkey;

    public GuiVKeyAction(Object eventSource, int vkey) {
        super(GuiEventType.GuiVKeyAction, eventSource);
        addParam(vkey);
        mVkey = vkey;
    }

    public int getVkey() {
        return mVkey;
    }
}
