/*
 * Exposes a pushbutton to scripts through a single press operation. The operation traces its
 * start, calls checkToken, and rejects a wrapper whose script object is gone. It then forwards the
 * press under the wrapper's subject, calls checkToken again and traces its end.
 */
package com.sap.platin.r3.api.scripting;

import com.sap.platin.r3.control.GuiButton;

import java.security.PrivilegedAction;

import javax.security.auth.Subject;

/**
 * Scripting wrapper for a GuiButton (pushbutton).
 *
 * @see GuiButton
 */
public class GuiButtonWrapper extends GuiVComponentWrapper {

    /**
     * standard constructor
     */
    public GuiButtonWrapper(Object aObject, Object token) {
        super(aObject, token);
        mTypeNum = 40;
    }

    /**
     * Presses the button.
     */

    public void press() {
        //Log the call to trace
        traceExecution("press", null, "started");
        checkToken();

        if (mScriptObject == null) {
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        }

        // The null context runs the press with only the subject's permissions, not those of the
        // calling script's stack.
        Subject.doAsPrivileged(
                getSubject(),
                (PrivilegedAction<Object>) () -> {
                    ((GuiButton) mScriptObject).press();

                    return null;
                },
                null);

        checkToken();
        traceExecution("press", null, "ended ");
    }

}
