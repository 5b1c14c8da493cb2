/*
 * Starts the client's quit through GuiFileMenu.doQuit when the menu item fires.
 */
package com.sap.platin.base.menu;


import com.sap.platin.trace.T;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Quits the application (after confirmation).
 */
class QuitAction implements ActionListener
{
    public void actionPerformed(ActionEvent e)
    {
        if (T.race("APP"))
            T.race("APP", "QuitAction.actionPerformed() " + e);
        // The result of doQuit is ignored here, unlike in the macOS quit handler.
        GuiFileMenu.doQuit();
    }
}
