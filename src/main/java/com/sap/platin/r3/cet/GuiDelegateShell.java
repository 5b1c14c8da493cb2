package com.sap.platin.r3.cet;

import com.sap.platin.trace.T;

import java.awt.Point;

/**
 * A shell without a control of its own that stands for a frame window: the server registers
 * shell events on it (e.g. the context menu request) and the window fires them through it.
 */
public class GuiDelegateShell extends GuiShell {

    public GuiDelegateShell(int shellId) {
        // visible, no control manager, screen level 0
        super(null, shellId, 0x10000000, 0);
        if (T.race("CET")) T.race("CET", "new GuiDelegateShell: ID " + shellId);
    }

    /**
     * Asks the server for the context menu at the given screen position, if it registered the
     * context menu request on this shell.
     */
    public void fireContextMenuRequest(Point screenPosition) {
        if (fireShellEventAllowed(kEVENT_CONTEXTMENU_REQUEST)) {
            Object[] params = { Integer.valueOf(screenPosition.x), Integer.valueOf(screenPosition.y) };
            fireShellEvent(kEVENT_CONTEXTMENU_REQUEST, params, null);
        }
    }
}
