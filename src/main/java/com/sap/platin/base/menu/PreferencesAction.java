/*
 * Opens the preferences through GuiFileMenu.doPreferences, as the macOS Preferences handler does.
 */
package com.sap.platin.base.menu;


import com.sap.platin.trace.T;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens the preferences.
 */
class PreferencesAction implements ActionListener
{
    public void actionPerformed(ActionEvent e)
    {
        if (T.race("APP"))
            T.race("APP", "PreferencesAction.actionPerformed() " + e);
        GuiFileMenu.doPreferences();
    }
}
