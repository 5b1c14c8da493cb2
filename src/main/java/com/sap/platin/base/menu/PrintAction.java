/*
 * Prints the frame of the active main window through GuiPrint.
 */
package com.sap.platin.base.menu;

import com.sap.platin.base.util.GuiPrint;
import com.sap.platin.base.util.GuiWindowManager;
import com.sap.platin.trace.T;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Prints the active window.
 */
class PrintAction implements ActionListener
{
    public void actionPerformed(ActionEvent e)
    {
        if (T.race("APP"))
            T.race("APP", "PrintAction.actionPerformed() " + e);
        Object theWindow = GuiWindowManager.getWindowManager().getActiveMainWindow();
        // If the active window is not a GuiWindowMenuI, nothing is printed.
        if (theWindow instanceof GuiWindowMenuI)
            GuiPrint.doPrint(((GuiWindowMenuI) theWindow).getMainWindowFrame());
    }
}
