package com.sap.platin.base.menu;

import com.sap.platin.base.cfw.BasicComponentI;
import com.sap.platin.base.cfw.BasicContainerI;
import com.sap.platin.base.cfw.event.GuiLocalMenuEvent;
import com.sap.platin.base.scripting.javaScript.GuiJavaScriptEventHandler;
import com.sap.platin.base.util.GuiWindowManager;
import com.sap.platin.trace.T;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenu;

/**
 * Class GuiScriptingMenu builds the Scripting menu of the session windows: it opens the
 * script window of the application's script handler, or else asks the window's session for
 * its own.
 */
public class GuiScriptingMenu
{
    // the command that the session (GuiSession) answers with its script window
    public static final String kSCRIPTWINDOW = "mi_GSM_SCRIPTING";

    private GuiScriptingMenu()
    {
    }

    /**
     * Creates the Scripting menu of the window; only session windows have one.
     */
    public static JMenu createMenu(GuiWindowMenuI inWindow)
    {
        int winType = inWindow.getWindowType();
        if (!GuiWindowManager.isR3Window(winType) && !GuiWindowManager.isWDPWindow(winType))
            return null;
        JMenu menu = GuiMenuBarManager.createMenu(inWindow, "Scripting", "Scripting");
        menu.setActionCommand(GuiMenuBarManager.kSCRIPTSMENU);
        GuiMenuBarManager.createItem(inWindow, menu, kSCRIPTWINDOW, "gsw_scriptWindow", "Script Window...", new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                if (T.race("APP"))
                    T.race("APP", "GuiScriptingMenu: open script window");
                GuiJavaScriptEventHandler handler = GuiJavaScriptEventHandler.getGlobalHandler();
                Object session = GuiFileMenu.getSession(inWindow);
                if (handler != null)
                    handler.openScriptWindow();
                else if (session instanceof BasicContainerI && inWindow instanceof BasicComponentI)
                    ((BasicContainerI) session).guiEventOccurred(new GuiLocalMenuEvent((BasicComponentI) inWindow, kSCRIPTWINDOW));
            }
        }, 0, 0);
        return menu;
    }
}
