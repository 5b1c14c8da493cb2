/*
 * Hides the logon pad through the shared GuiLogonManager when the menu item fires.
 */
package com.sap.platin.base.menu;

import com.sap.platin.base.logon.GuiLogonManager;
import com.sap.platin.trace.T;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Hides the logon pad.
 */
class CloseLogonWindowAction implements ActionListener
{
    public void actionPerformed(ActionEvent e)
    {
        if (T.race("APP"))
            T.race("APP", "CloseLogonWindowAction.actionPerformed() " + e);
        // Only hides the logon frame; it is not closed.
        GuiLogonManager.get().setVisibleLogonFrame(false);
    }
}
