/*
 * Shows the logon pad through the shared GuiLogonManager when the menu item fires.
 */
package com.sap.platin.base.menu;

import com.sap.platin.base.logon.GuiLogonManager;
import com.sap.platin.trace.T;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Shows the logon pad.
 */
class OpenLogonWindowAction implements ActionListener
{
    public void actionPerformed(ActionEvent e)
    {
        if (T.race("APP"))
            T.race("APP", "OpenLogonWindowAction.actionPerformed() " + e);
        // Counterpart of CloseLogonWindowAction, which passes false.
        GuiLogonManager.get().setVisibleLogonFrame(true);
    }
}
