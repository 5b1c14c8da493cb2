package com.sap.platin.base.menu;

import javax.swing.JMenu;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

/**
 * Updates the Edit menu when it opens: Cut, Copy and Paste are enabled as the focused
 * component allows.
 */
class EditMenuListener implements MenuListener
{
    private final GuiWindowMenuI mWindow;

    EditMenuListener(GuiWindowMenuI window)
    {
        mWindow = window;
    }

    public void menuSelected(MenuEvent e)
    {
        GuiEditMenu.enableCCP((JMenu) e.getSource());
    }

    public void menuDeselected(MenuEvent e)
    {
    }

    public void menuCanceled(MenuEvent e)
    {
    }
}
