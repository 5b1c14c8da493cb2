package com.sap.platin.base.menu;

import com.sap.platin.base.logon.GuiLogonI;
import com.sap.platin.base.logon.GuiLogonManager;
import com.sap.platin.trace.T;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenu;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

/**
 * Class GuiViewMenu builds the View menu of the logon pad: the kind of list (tree, combined,
 * list with tiles or table), the memo column, the hidden entries and the workspaces. The
 * logon pad carries out the items and sets their states when the menu opens.
 */
public class GuiViewMenu
{
    private GuiViewMenu()
    {
    }

    /**
     * Creates the View menu of the window; only the logon pad (window type 3) has one.
     */
    public static JMenu createMenu(GuiWindowMenuI inWindow)
    {
        if (inWindow.getWindowType() != 3)
            return null;
        JMenu menu = GuiMenuBarManager.createMenu(inWindow, "View", "View");
        menu.setActionCommand(GuiMenuBarManager.kVIEWMENU);
        ActionListener l = new ViewAction();
        GuiMenuBarManager.createToggleItem(inWindow, menu, GuiLogonI.kVTCom_Tree, GuiLogonI.kVTCom_Tree, "Tree View", l, 0, 0);
        GuiMenuBarManager.createToggleItem(inWindow, menu, GuiLogonI.kVTCom_Combi, GuiLogonI.kVTCom_Combi, "Combined View", l, 0, 0);
        GuiMenuBarManager.createToggleItem(inWindow, menu, GuiLogonI.kVTCom_Flat, GuiLogonI.kVTCom_Flat, "List View", l, 0, 0);
        menu.addSeparator();
        GuiMenuBarManager.createToggleItem(inWindow, menu, GuiLogonI.kVTCom_Box, GuiLogonI.kVTCom_Box, "Tiles", l, 0, 0);
        GuiMenuBarManager.createToggleItem(inWindow, menu, GuiLogonI.kVTCom_Table, GuiLogonI.kVTCom_Table, "Table", l, 0, 0);
        menu.addSeparator();
        GuiMenuBarManager.createItem(inWindow, menu, GuiLogonI.kComEditDesc, "glf_memo", "Memo", l, 0, 0);
        GuiMenuBarManager.createItem(inWindow, menu, GuiLogonI.kComShowHidden, GuiLogonI.kComHiddenEntry, "Hidden Entries", l, 0, 0);
        menu.addMenuListener(new ViewMenuListener());
        return menu;
    }

    /** Hands the items to the logon pad. */
    private static class ViewAction implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            if (T.race("APP"))
                T.race("APP", "GuiViewMenu.ViewAction.actionPerformed() " + e.getActionCommand());
            GuiLogonI logon = GuiLogonManager.get().getLogonFrame();
            if (logon != null)
            {
                logon.fireActionEvent(e);
                logon.updateViewMenu();
            }
        }
    }

    /** Lets the logon pad set the states of the items when the menu opens. */
    private static class ViewMenuListener implements MenuListener
    {
        public void menuSelected(MenuEvent e)
        {
            GuiLogonI logon = GuiLogonManager.get().getLogonFrame();
            if (logon != null)
                logon.updateViewMenu();
        }

        public void menuDeselected(MenuEvent e)
        {
        }

        public void menuCanceled(MenuEvent e)
        {
        }
    }
}
