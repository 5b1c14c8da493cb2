package com.sap.platin.base.menu;

import java.awt.Component;

/**
 * Interface GuiWindowMenuI is implemented by the windows that carry the client's menu bar
 * (logon pad, session windows, trace and preferences windows ...). The window type tells
 * the menus which items they offer.
 */
public interface GuiWindowMenuI
{
    /**
     * Returns the type of the window (for example 1 for a classic session window).
     */
    public int getWindowType();

    /**
     * Returns the language of the window.
     */
    public String getWindowLanguage();

    /**
     * Gives the window its default size.
     */
    public void setDefaultSize();

    /**
     * Returns the AWT frame of the window.
     */
    public Component getMainWindowFrame();

    /**
     * Returns the title of the window.
     */
    public String getDelegateTitle();

    /**
     * Closes the window.
     */
    public void closeWindow();

    public String getName();
}
