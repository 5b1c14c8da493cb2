package com.sap.components.controls.toolbarcontainer;

import java.util.EventListener;
import java.util.EventObject;

/**
 * Listener of a toolbar container's push button: it was clicked.
 */
public interface SapTBButtonListener extends EventListener
{
    public void handleClick(EventObject e);
}
