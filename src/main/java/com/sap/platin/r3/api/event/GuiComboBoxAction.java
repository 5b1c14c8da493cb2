package com.sap.platin.r3.api.event;

import com.sap.platin.base.api.event.GuiActionEvent;

/**
 * A combo box entry was chosen and sent at once; the parameter is the key of the entry.
 */
public class GuiComboBoxAction extends GuiActionEvent {

    public GuiComboBoxAction(Object eventSource, String key) {
        super(GuiEventType.GuiComboBoxAction, eventSource);
        addParam(key);
    }
}
