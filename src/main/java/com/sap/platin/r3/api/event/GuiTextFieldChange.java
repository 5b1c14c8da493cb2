package com.sap.platin.r3.api.event;

import com.sap.platin.base.api.event.GuiValueChangeEvent;

/**
 * The text of a text field changed; the parameter is the new text.
 */
public class GuiTextFieldChange extends GuiValueChangeEvent {

    private String mValue;

    public GuiTextFieldChange(Object eventSource, String value) {
        super(GuiEventType.GuiTextFieldChange, eventSource);
        addParam(value);
        mValue = value;
    }

    public String getValue() {
        return mValue;
    }
}
