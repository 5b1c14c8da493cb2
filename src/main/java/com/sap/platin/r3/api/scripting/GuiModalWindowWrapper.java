package com.sap.platin.r3.api.scripting;

import com.sap.platin.r3.control.GuiModalWindow;

import java.security.PrivilegedAction;

import javax.security.auth.Subject;

/**
 * Scripting wrapper for a GuiModalWindow, a modal dialog window.
 *
 * @see GuiMainWindowWrapper
 * @see GuiFrameWindowWrapper
 */
public class GuiModalWindowWrapper extends GuiFrameWindowWrapper {
    /**
     * standard constructor.
     */
    public GuiModalWindowWrapper(Object aObject, Object token) {
        super(aObject, token);
        // Overwrites the value set by the GuiFrameWindowWrapper constructor, which runs first.
        mTypeNum = 22;
    }

    /**
     * Returns the current width of the working pane of the modal window.
     *
     * @return width of the working pane.
     * @see #getWorkingPaneHeight
     */
    public int getWorkingPaneWidth() {
        //Log the call to trace
        traceExecution("getWorkingPaneWidth", null, "started");
        checkToken();

        if (mScriptObject == null) {
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        }

        // This class and GuiMainWindowWrapper are siblings under GuiFrameWindowWrapper, so these
        // getters are declared separately and cast to GuiModalWindow; no resize method is offered
        // here.
        Integer result = Subject.doAsPrivileged(getSubject(),
                (PrivilegedAction<Integer>) () -> {
                    return ((GuiModalWindow) mScriptObject).getWorkingPaneWidth();
                },
                null);

        checkToken();
        traceExecution("getWorkingPaneWidth", null, "ended with " + result);

        return result;
    }

    /**
     * Returns the current height of the working pane of the modal window.
     *
     * @return height of the working pane.
     * @see #getWorkingPaneWidth
     */
    public int getWorkingPaneHeight() {
        //Log the call to trace
        traceExecution("getWorkingPaneHeight", null, "started");
        checkToken();

        if (mScriptObject == null) {
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        }

        // The Integer is unboxed at the return; it is traced in boxed form first.
        Integer result = Subject.doAsPrivileged(getSubject(),
                (PrivilegedAction<Integer>) () -> {
                    return ((GuiModalWindow) mScriptObject).getWorkingPaneHeight();
                },
                null);

        checkToken();
        traceExecution("getWorkingPaneHeight", null, "ended with " + result);

        return result;
    }

}
