package com.sap.platin.base.menu;

import com.sap.platin.base.logon.GuiLogonManager;
import com.sap.platin.trace.T;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Puts the focus into the filter field of the logon pad.
 */
class TargetFilterAction implements ActionListener
{
    public void actionPerformed(ActionEvent e)
    {
        if (T.race("APP"))
            T.race("APP", "TargetFilterAction.actionPerformed() " + e);
        if (GuiLogonManager.get().getLogonFrame() != null)
            GuiLogonManager.get().getLogonFrame().fireTargetFilter();
    }
}
