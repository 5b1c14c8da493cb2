package com.sap.platin.r3.api.event;

import com.sap.platin.base.api.event.GuiValueChangeEvent;

/**
 * The state of a check box or radio button changed.
 */
public class GuiToggleButtonChange extends GuiValueChangeEvent {

    private boolean mValue;

    public GuiToggleButtonChange(Object eventSource, boolean value) {
        super(GuiEventType.GuiToggleButtonChange, eventSource);
        addParam(value);
        mValue = value;
    }

    public boolean isValue() {
        return mValue;
    }
}
