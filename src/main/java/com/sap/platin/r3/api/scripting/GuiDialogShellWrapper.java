/*
 * Exposes a dialog window to scripts by adding a close operation to the container-shell wrapper it
 * extends. Close follows the order the other wrappers use: trace, token check, validity check,
 * privileged call, second token check, end trace.
 */
package com.sap.platin.r3.api.scripting;

import com.sap.platin.r3.cet.GuiDialogShell;

import java.security.PrivilegedAction;

import javax.security.auth.Subject;

/**
 * Scripting wrapper for a GuiDialogShell, a dialog window.
 *
 * @see GuiDialogShell
 */
public class GuiDialogShellWrapper extends GuiContainerShellWrapper {
    /**
     * standard constructor.
     */
    public GuiDialogShellWrapper(Object aObject, Object token) {
        super(aObject, token);
        // This is set after super returns, so it replaces any value the parent constructors
        // assigned.
        mTypeNum = 125;
    }

    /**
     * Closes the window.
     */
    public void close() {
        //Log the call to trace
        traceExecution("close", null, "started");
        checkToken();

        if (mScriptObject == null) {
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        }

        Subject.doAsPrivileged(
                getSubject(),
                (PrivilegedAction<Object>) () -> {
                    ((GuiDialogShell) mScriptObject).close();

                    return null;
                },
                null);

        checkToken();
        traceExecution("close", null, "ended ");
    }

}
