/*
 * Opens the connection at a fixed position of the File menu's connection list, or clears the
 * recent connections when that position is negative. Depending on GuiLogonManager.isNewGLF, the
 * connection comes either from the recent connection documents or from a name held by GuiFileMenu.
 */
package com.sap.platin.base.menu;

import com.sap.platin.base.config.RecentConnections;
import com.sap.platin.base.logon.BasicConnectionDocument;
import com.sap.platin.base.logon.GuiLogonManager;
import com.sap.platin.trace.T;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens the connection at a position of the File menu's connection list; position -1
 * clears the list of recent connections.
 */
class OpenConnectionAction implements ActionListener
{
    /**
     * Position in the connection list; any negative value means clearing the list.
     */
    private final int mIndex;

    OpenConnectionAction(int index)
    {
        mIndex = index;
    }

    public void actionPerformed(ActionEvent e)
    {
        if (T.race("APP"))
            T.race("APP", "OpenConnectionAction.actionPerformed() " + mIndex);
        if (mIndex < 0)
        {
            RecentConnections.get().clearRecent();
            return;
        }
        // Two sources for the same position: connection documents in one case, plain connection
        // names in the other.
        if (GuiLogonManager.get().isNewGLF())
        {
            BasicConnectionDocument[] docs = RecentConnections.get().getRecent();
            // Guards against a list that has grown shorter since the menu was built; for example,
            // position 2 with two recent documents does nothing.
            if (mIndex < docs.length)
                GuiFileMenu.doConnect(docs[mIndex].getName(), docs[mIndex]);
        }
        else
        {
            String name = GuiFileMenu.getConnectionName(mIndex);
            // An empty name means nothing is connected.
            if (name.length() > 0)
                GuiFileMenu.doConnect(name);
        }
    }
}
