/*
 * Sends the close-connection command string to the session of the active main window, but only
 * when that window is a classic session window (type 1); the call is made by reflection through
 * Dynamic.callMethod.
 */
package com.sap.platin.base.menu;

import com.sap.platin.base.util.GuiWindowManager;
import com.sap.platin.micro.Dynamic;
import com.sap.platin.trace.T;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Closes the server connection of the active session.
 */
class CloseConnectionAction implements ActionListener
{
    public void actionPerformed(ActionEvent e)
    {
        // The trace text is built only when APP tracing is on.
        if (T.race("APP"))
            T.race("APP", "CloseConnectionAction.actionPerformed() " + e);
        Object theWindow = GuiWindowManager.getWindowManager().getActiveMainWindow();
        // only classic session windows (type 1) have a session to command
        if (theWindow instanceof GuiWindowMenuI && ((GuiWindowMenuI) theWindow).getWindowType() == 1)
        {
            Object session = GuiFileMenu.getSession((GuiWindowMenuI) theWindow);
            // With no session behind the window the item does nothing; otherwise sendCommand is
            // looked up on the session by name and called with one String argument.
            if (session != null)
                Dynamic.callMethod(session, "sendCommand", new Class[] { String.class }, new Object[] { GuiFileMenu.kCloseConnectionString });
        }
    }
}
