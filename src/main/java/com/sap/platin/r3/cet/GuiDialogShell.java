package com.sap.platin.r3.cet;

import com.sap.platin.trace.T;

/**
 * A container shell that the server shows as a dialog box of its own. Closing it is reported to
 * the server as the shell's close event.
 */
public class GuiDialogShell extends GuiContainerShell {

    public GuiDialogShell(GuiCtlMgr controlManager, int id, int style, int parentContainerID) {
        super(controlManager, id, style, parentContainerID);
        if (T.race("CET")) T.race("CET", "new GuiDialogShell(" + id + ")");
    }

    /** Closes the dialog: the server gets the close event, if it registered it. */
    public void close() {
        if (fireShellEventAllowed(kEVENT_CLOSE)) {
            fireShellEvent(kEVENT_CLOSE, null, null);
        }
    }
}
