package com.sap.components.controls.toolbarcontainer;

import java.util.EventListener;
import java.util.EventObject;

/**
 * Listener of a toolbar container's menu button: its drop-down was clicked (the back end is to
 * send the menu), or an entry of its menu was chosen.
 */
public interface SapTBMenuButtonListener extends EventListener
{
    public void handleDropdownclick(EventObject e);

    public void handleMenuFcode(EventObject e);
}
