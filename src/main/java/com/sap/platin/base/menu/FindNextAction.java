package com.sap.platin.base.menu;

import com.sap.platin.base.logon.GuiLogonManager;
import com.sap.platin.trace.T;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Selects the next connection of the logon pad that matches the filter.
 */
class FindNextAction implements ActionListener
{
    public void actionPerformed(ActionEvent e)
    {
        if (T.race("APP"))
            T.race("APP", "FindNextAction.actionPerformed() " + e);
        if (GuiLogonManager.get().getLogonFrame() != null)
            GuiLogonManager.get().getLogonFrame().fireNextConnection();
    }
}
