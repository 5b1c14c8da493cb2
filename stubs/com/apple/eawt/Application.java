/*
 * Stand-in for the macOS-only library com.apple.eawt (Apple's Java extensions), which no
 * registry serves. It holds the application's dock menu and default menu bar as the client
 * sets them; off macOS there is no dock that would show them.
 */
package com.apple.eawt;

import java.awt.PopupMenu;

import javax.swing.JMenuBar;

public class Application
{
    private static Application sApplication;

    private PopupMenu mDockMenu;
    private JMenuBar mDefaultMenuBar;

    public static synchronized Application getApplication()
    {
        if (sApplication == null)
            sApplication = new Application();
        return sApplication;
    }

    public void setDockMenu(PopupMenu menu)
    {
        mDockMenu = menu;
    }

    public void setDefaultMenuBar(JMenuBar menuBar)
    {
        mDefaultMenuBar = menuBar;
    }
}
