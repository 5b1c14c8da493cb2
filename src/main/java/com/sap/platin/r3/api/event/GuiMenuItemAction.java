/*
 * Menu item choice with no parameters; GuiEventType turns it into script through
 * GuiMenuItemActionScriptor.
 */
package com.sap.platin.r3.api.event;

import com.sap.platin.base.api.event.GuiActionEvent;

/**
 * A menu item was chosen.
 */
public class GuiMenuItemAction extends GuiActionEvent {

    public GuiMenuItemAction(Object eventSource) {
        super(GuiEventType.GuiMenuItemAction, eventSource);
    }
}
