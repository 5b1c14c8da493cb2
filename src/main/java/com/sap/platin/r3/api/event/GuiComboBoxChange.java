package com.sap.platin.r3.api.event;

import com.sap.platin.base.api.event.GuiValueChangeEvent;

/**
 * The selected entry of a combo box changed; the parameter is its key.
 */
public class GuiComboBoxChange extends GuiValueChangeEvent {

    public GuiComboBoxChange(Object eventSource, String key) {
        super(GuiEventType.GuiComboBoxChange, eventSource);
        addParam(key);
    }
}
