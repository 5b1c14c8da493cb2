/*
 * Opens the page setup dialog for the frame of the active main window.
 */
package com.sap.platin.base.menu;

import com.sap.platin.base.util.GuiPrint;
import com.sap.platin.base.util.GuiWindowManager;
import com.sap.platin.trace.T;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens the page setup dialog.
 */
class PageSetupAction implements ActionListener
{
    public void actionPerformed(ActionEvent e)
    {
        if (T.race("APP"))
            T.race("APP", "PageSetupAction.actionPerformed() " + e);
        Object theWindow = GuiWindowManager.getWindowManager().getActiveMainWindow();
        // If the active window is not a GuiWindowMenuI, the dialog gets null instead of a frame.
        GuiPrint.doPageSetup(theWindow instanceof GuiWindowMenuI ? ((GuiWindowMenuI) theWindow).getMainWindowFrame() : null, true);
    }
}
