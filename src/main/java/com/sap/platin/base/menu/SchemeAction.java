/*
 * Turns a menu selection into a local menu event that the application handles. When the active
 * main window is a menu window of type 1, it reads the system info through
 * GuiFileMenu.getSystemInfo and attaches it to a GuiLocalMenuEvent named "mi_GuiFileMenu_SCEME".
 * That event goes to the current application's guiEventOccurred. Any other active window is
 * ignored.
 */
package com.sap.platin.base.menu;

import com.sap.platin.base.application.GuiApplication;
import com.sap.platin.base.cfw.BasicComponentI;
import com.sap.platin.base.cfw.event.GuiLocalMenuEvent;
import com.sap.platin.base.util.GuiWindowManager;
import com.sap.platin.trace.T;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Asks the application for the system color scheme of the active session's system.
 */
class SchemeAction implements ActionListener
{
    public void actionPerformed(ActionEvent e)
    {
        // Checking first means the trace message is built only while the APP trace is on.
        if (T.race("APP"))
            T.race("APP", "SchemeAction.actionPerformed() " + e);
        Object theWindow = GuiWindowManager.getWindowManager().getActiveMainWindow();
        // only for classic session windows
        if (theWindow instanceof GuiWindowMenuI && ((GuiWindowMenuI) theWindow).getWindowType() == 1)
        {
            try
            {
                String[] info = GuiFileMenu.getSystemInfo((GuiWindowMenuI) theWindow);
                // The window is also cast to BasicComponentI here, so a menu window that is not
                // one throws a ClassCastException, and the catch below traces it.
                GuiLocalMenuEvent localMenuEvent = new GuiLocalMenuEvent((BasicComponentI) theWindow, "mi_GuiFileMenu_SCEME");
                localMenuEvent.setAdditionalInfo(info);
                GuiApplication.currentApplication().guiEventOccurred(localMenuEvent);
            }
            catch (Exception ex)
            {
                // An Exception from reading the info or from dispatching is only traced and never
                // reaches the caller.
                T.raceError("SchemeAction.actionPerformed(ActionEvent)" + ex);
            }
        }
    }
}
