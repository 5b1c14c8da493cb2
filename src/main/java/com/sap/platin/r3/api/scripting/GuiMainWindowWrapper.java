package com.sap.platin.r3.api.scripting;

import com.sap.platin.r3.control.GuiMainWindow;

import java.security.PrivilegedAction;

import javax.security.auth.Subject;

/**
 * Scripting wrapper for a GuiMainWindow, the main window of a session.
 * It provides access to the size of the working pane.
 *
 * @see GuiFrameWindowWrapper
 * @see GuiModalWindowWrapper
 */
public class GuiMainWindowWrapper extends GuiFrameWindowWrapper {
    /**
     * standard constructor.
     */
    public GuiMainWindowWrapper(Object aObject, Object token) {
        super(aObject, token);
        // Overwrites the value set by the GuiFrameWindowWrapper constructor, which runs first.
        mTypeNum = 21;
    }

    /**
     * Returns the current width of the working pane.
     *
     * @return width of the working pane.
     * @see #getWorkingPaneHeight
     * @see #resizeWorkingPane
     */
    public int getWorkingPaneWidth() {
        //Log the call to trace
        traceExecution("getWorkingPaneWidth", null, "started");
        checkToken();

        if (mScriptObject == null) {
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        }

        // Read with the subject's permissions only; the null context keeps the calling script's
        // stack out of access checks.
        Integer result = Subject.doAsPrivileged(getSubject(),
                (PrivilegedAction<Integer>) () -> {
                    return ((GuiMainWindow) mScriptObject).getWorkingPaneWidth();
                },
                null);

        checkToken();
        traceExecution("getWorkingPaneWidth", null, "ended with " + result);

        return result;
    }

    /**
     * Returns the current height of the working pane.
     *
     * @return height of the working pane.
     * @see #getWorkingPaneWidth
     * @see #resizeWorkingPane
     */
    public int getWorkingPaneHeight() {
        //Log the call to trace
        traceExecution("getWorkingPaneHeight", null, "started");
        checkToken();

        if (mScriptObject == null) {
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        }

        Integer result = Subject.doAsPrivileged(getSubject(),
                (PrivilegedAction<Integer>) () -> {
                    return ((GuiMainWindow) mScriptObject).getWorkingPaneHeight();
                },
                null);

        checkToken();
        traceExecution("getWorkingPaneHeight", null, "ended with " + result);

        return result;
    }

    /**
     * Resizes the working pane to the given size.
     *
     * @param width       width to set the working pane to.
     * @param height      height to set the working pane to.
     * @param throwOnFail specifies whether a failed resize raises an exception.
     * @see #getWorkingPaneHeight
     * @see #getWorkingPaneWidth
     */
    public void resizeWorkingPane(int width, int height, boolean throwOnFail) {
        //Log the call to trace
        traceExecution("resizeWorkingPane", null, "started");
        checkToken();

        if (mScriptObject == null) {
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        }

        // throwOnFail is passed to the window unchanged; whether a failed resize throws is decided
        // there, not in this wrapper.
        Subject.doAsPrivileged(getSubject(),
                (PrivilegedAction<Object>) () -> {
                    ((GuiMainWindow) mScriptObject).resizeWorkingPane(width, height, throwOnFail);

                    return null;
                },
                null);

        // If resizeWorkingPane throws, this second token check and the end trace are skipped.
        checkToken();
        // Width, height and throwOnFail are recorded only here, after a successful call.
        traceExecution("resizeWorkingPane", "width: " + width + ",height: " + height + ",throwOnFail: " + throwOnFail, "ended ");
    }

}
