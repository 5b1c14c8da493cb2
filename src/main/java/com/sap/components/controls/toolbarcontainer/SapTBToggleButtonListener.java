package com.sap.components.controls.toolbarcontainer;

import java.util.EventListener;
import java.util.EventObject;

/**
 * Listener of a toolbar container's toggle (and radio) button: it was clicked; the event is a
 * SapTBToggleButton.ClickEvent with the new selection.
 */
public interface SapTBToggleButtonListener extends EventListener
{
    public void handleClick(EventObject e);
}
