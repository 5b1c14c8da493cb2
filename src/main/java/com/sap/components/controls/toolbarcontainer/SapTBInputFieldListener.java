package com.sap.components.controls.toolbarcontainer;

import java.util.EventListener;
import java.util.EventObject;

/**
 * Listener of a toolbar container's input field: its text was submitted.
 */
public interface SapTBInputFieldListener extends EventListener
{
    public void handleSubmit(EventObject e);
}
