/*
 * Builds the Help menu with two items, Keyboard Helper and About, through GuiMenuBarManager. Each
 * item gets an inline listener: one opens the help window through HelpWindowManager, the other
 * opens the About box. The class is used only through its static createMenu.
 */
package com.sap.platin.base.menu;

import com.sap.platin.base.control.usability.HelpWindowManager;
import com.sap.platin.base.util.AboutDialog;
import com.sap.platin.trace.T;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenu;

/**
 * Class GuiHelpMenu builds the Help menu: the keyboard help and the About box.
 */
public class GuiHelpMenu
{
    /**
     * Action commands of the two items, under which GuiMenuBarManager creates them.
     */
    public static final String kKEYBOARDHELP = "mi_GuiHelpMenu_KEYBOARD";
    public static final String kABOUT = "mi_GuiHelpMenu_ABOUT";

    /**
     * Private, so the class is never instantiated.
     */
    private GuiHelpMenu()
    {
    }

    public static JMenu createMenu(GuiWindowMenuI inWindow)
    {
        // The menu's action command kHELP marks it as the Help menu.
        JMenu menu = GuiMenuBarManager.createMenu(inWindow, "Help", "Help");
        menu.setActionCommand(GuiMenuBarManager.kHELP);
        GuiMenuBarManager.createItem(inWindow, menu, kKEYBOARDHELP, "tf_keyAnalyzerButton", "Keyboard Helper", new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                if (T.race("APP"))
                    T.race("APP", "GuiHelpMenu: keyboard help");
                HelpWindowManager.openHelpWindow();
            }
        }, 0, 0);
        GuiMenuBarManager.createItem(inWindow, menu, kABOUT, "ad_about", "About", new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // Same call that the macOS About handler makes, so both ways lead to the same
                // About box.
                AboutDialog.openAboutBox(null);
            }
        }, 0, 0);
        return menu;
    }
}
