/*
 * Passes the menu event unchanged to the logon pad, which carries out the workspace editing.
 */
package com.sap.platin.base.menu;

import com.sap.platin.base.logon.GuiLogonManager;
import com.sap.platin.trace.T;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Hands the editing of the workspaces to the logon pad.
 */
class EditWorkspacesAction implements ActionListener
{
    public void actionPerformed(ActionEvent e)
    {
        if (T.race("APP"))
            T.race("APP", "EditWorkspacesAction.actionPerformed() " + e);
        // If no logon frame exists, the event is dropped.
        if (GuiLogonManager.get().getLogonFrame() != null)
            GuiLogonManager.get().getLogonFrame().fireActionEvent(e);
    }
}
