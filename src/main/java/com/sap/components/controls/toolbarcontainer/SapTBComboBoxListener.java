package com.sap.components.controls.toolbarcontainer;

import java.util.EventListener;
import java.util.EventObject;

/**
 * Listener of a toolbar container's combo box: an entry was selected.
 */
public interface SapTBComboBoxListener extends EventListener
{
    public void handleSelected(EventObject e);
}
