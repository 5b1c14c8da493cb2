package com.sap.platin.base.menu;

import com.sap.platin.trace.T;

import java.awt.Component;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

/**
 * Class GuiWindowMenu builds the Window menu: it lists the windows that have a menu bar
 * of the client and brings the chosen one to the front.
 */
public class GuiWindowMenu
{
    private static final List<GuiWindowMenuI> sWindows = new ArrayList<GuiWindowMenuI>();
    private static final List<JMenu> sMenus = new ArrayList<JMenu>();

    private GuiWindowMenu()
    {
    }

    /**
     * Creates the Window menu of a window; the window is listed in the Window menus from now on.
     */
    public static synchronized JMenu createMenu(final GuiWindowMenuI inWindow)
    {
        final JMenu menu = GuiMenuBarManager.createMenu(inWindow, "Window", "Window");
        menu.setActionCommand(GuiMenuBarManager.kWINDOWMENU);
        if (inWindow != null && !sWindows.contains(inWindow))
            sWindows.add(inWindow);
        sMenus.add(menu);
        // a window is dropped from the lists when it is closed (before it is shown it is not displayable yet)
        Component frame = (inWindow != null) ? inWindow.getMainWindowFrame() : null;
        if (frame instanceof java.awt.Window)
        {
            ((java.awt.Window) frame).addWindowListener(new java.awt.event.WindowAdapter()
            {
                public void windowClosed(java.awt.event.WindowEvent e)
                {
                    synchronized (GuiWindowMenu.class)
                    {
                        sWindows.remove(inWindow);
                        sMenus.remove(menu);
                    }
                    updateWindowList();
                }
            });
        }
        updateWindowList();
        return menu;
    }

    /**
     * Rebuilds the window lists of all Window menus.
     */
    public static synchronized void updateWindowList()
    {
        for (JMenu menu : sMenus)
        {
            menu.removeAll();
            for (final GuiWindowMenuI window : sWindows)
            {
                String title = window.getDelegateTitle();
                JMenuItem mi = new GuiMenuItemWrap(title == null || title.length() == 0 ? window.getName() : title);
                mi.addActionListener(new ActionListener()
                {
                    public void actionPerformed(ActionEvent e)
                    {
                        windowToFront(window);
                    }
                });
                menu.add(mi);
            }
            menu.setEnabled(menu.getItemCount() > 0);
        }
    }

    /**
     * Brings the window to the front, out of the dock if it was iconified.
     */
    public static void windowToFront(GuiWindowMenuI window)
    {
        if (T.race("APP"))
            T.race("APP", "GuiWindowMenu.windowToFront() " + window);
        if (window == null)
            return;
        fixIconifiedToNormal(window);
        Component frame = window.getMainWindowFrame();
        if (frame instanceof java.awt.Window)
        {
            ((java.awt.Window) frame).toFront();
            frame.requestFocus();
        }
    }

    /**
     * Shows an iconified window normal again.
     */
    public static void fixIconifiedToNormal(Object window)
    {
        Object frame = window instanceof GuiWindowMenuI ? ((GuiWindowMenuI) window).getMainWindowFrame() : window;
        if (frame instanceof Frame && (((Frame) frame).getExtendedState() & Frame.ICONIFIED) != 0)
            ((Frame) frame).setExtendedState(((Frame) frame).getExtendedState() & ~Frame.ICONIFIED);
    }
}
