package com.sap.platin.base.awt.applet;

import java.util.EventListener;

/**
 * Interface AppletListener follows the state of the applet of an AppletPanel.
 */
public interface AppletListener extends EventListener
{
    public void appletStateChanged(AppletEvent evt);
}
