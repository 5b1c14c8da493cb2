package com.sap.platin.base.menu.util;

import com.sap.platin.base.menu.GuiWindowMenuI;
import com.sap.platin.trace.T;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Hands the script items of the File and Edit menus (open, save, close, insert) to the
 * script window whose menu holds them.
 */
public class ScriptWindowAction implements ActionListener
{
    private final GuiWindowMenuI mWindow;

    public ScriptWindowAction(GuiWindowMenuI window)
    {
        mWindow = window;
    }

    public void actionPerformed(ActionEvent e)
    {
        if (T.race("APP"))
            T.race("APP", "ScriptWindowAction.actionPerformed() " + e.getActionCommand());
        if (mWindow instanceof ActionListener)
            ((ActionListener) mWindow).actionPerformed(e);
    }
}
