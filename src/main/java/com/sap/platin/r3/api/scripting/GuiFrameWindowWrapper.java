package com.sap.platin.r3.api.scripting;

import com.sap.platin.r3.control.GuiFrameWindow;

import java.security.PrivilegedAction;

import javax.security.auth.Subject;

/**
 * Scripting wrapper for a GuiFrameWindow, the base class for SAP GUI windows.
 *
 * @see GuiMainWindowWrapper
 * @see GuiModalWindowWrapper
 */

public class GuiFrameWindowWrapper extends GuiVContainerWrapper {

    /**
     * standard constructor
     */
    public GuiFrameWindowWrapper(Object aObject, Object token) {
        super(aObject, token);

        // GuiMainWindowWrapper and GuiModalWindowWrapper call this constructor and then overwrite
        // this value with 21 and 22.
        mTypeNum = 20;
    }

    /**
     * Returns the component which has the system focus, wrapped for scripting.
     *
     * @return Component which has the focus.
     */

    public Object getSystemFocus() {
        //Log the call to trace
        traceExecution("getSystemFocus", null, "started");
        checkToken();

        if (mScriptObject == null) {
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        }

        Object result = Subject.doAsPrivileged(
                getSubject(),
                (PrivilegedAction<Object>) () -> {
                    // The focused component is wrapped inside the privileged action, so callers
                    // never get the raw focus object from this method.
                    return wrap(((GuiFrameWindow) mScriptObject).getSystemFocus());
                },
                null);

        checkToken();
        traceExecution("getSystemFocus", null, "ended with " + result);

        return result;
    }

    /**
     * Gets a value indicating whether the given VKey is allowed.
     *
     * @param vKey VKey number.
     * @return value indicating whether the Vkey is allowed or not.
     * @see #sendVKey
     */

    public boolean isVKeyAllowed(int vKey) {
        //Log the call to trace
        traceExecution("isVKeyAllowed", null, "started");
        checkToken();

        if (mScriptObject == null) {
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        }

        // vKey is forwarded without any range check; the window alone decides whether it is
        // allowed.
        Boolean result = Subject.doAsPrivileged(
                getSubject(),
                (PrivilegedAction<Boolean>) () -> {
                    return ((GuiFrameWindow) mScriptObject).isVKeyAllowed(vKey);
                },
                null);

        checkToken();
        traceExecution("isVKeyAllowed", "vKey: " + vKey, "ended with " + result);

        return result;
    }

    /**
     * Sends a VKey (function key) to the window.
     *
     * @param vKey VKey number.
     * @see #isVKeyAllowed
     */

    public void sendVKey(int vKey) {
        //Log the call to trace
        traceExecution("sendVKey", null, "started");
        checkToken();

        if (mScriptObject == null) {
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        }

        // sendVKey does not consult isVKeyAllowed; a caller that wants that check must call
        // isVKeyAllowed first.
        Subject.doAsPrivileged(
                getSubject(),
                (PrivilegedAction<Object>) () -> {
                    ((GuiFrameWindow) mScriptObject).sendVKey(vKey);

                    return null;
                },
                null);

        checkToken();
        traceExecution("sendVKey", "vKey: " + vKey, "ended ");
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
                    ((GuiFrameWindow) mScriptObject).close();

                    return null;
                },
                null);

        checkToken();
        traceExecution("close", null, "ended ");
    }

    /**
     * Shows a message box over the frame.
     *
     * @param title     title bar text.
     * @param text      displayed text.
     * @param msgType   message type.
     * @param msgOption button option.
     * @return identifier of the button which was pressed by the user.
     */

    public long showMessageBox(String title, String text, long msgType, long msgOption) {
        //Log the call to trace
        traceExecution("showMessageBox", null, "started");
        checkToken();

        if (mScriptObject == null) {
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        }

        // The button identifier comes back as a Long and is unboxed to long at the return
        // statement.
        Long result = Subject.doAsPrivileged(
                getSubject(),
                (PrivilegedAction<Long>) () -> {
                    return ((GuiFrameWindow) mScriptObject).showMessageBox(title, text, msgType, msgOption);
                },
                null);

        checkToken();
        // All four arguments appear only in the end trace, so a message box that throws leaves no
        // record of them.
        traceExecution("showMessageBox", "title: " + title + ",text: " + text + ",msgType: " + msgType + ",msgOption: " + msgOption, "ended with " + result);

        return result;
    }

    /**
     * Sets the element visualization mode for the screens of the window.
     *
     * @param mode visualization mode.
     */

    public void setElementVisualizationMode(boolean mode) {
        //Log the call to trace
        traceExecution("setElementVisualizationMode", null, "started");
        checkToken();

        if (mScriptObject == null) {
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        }

        // The mode applies to the window's screens; it is forwarded unchanged under the subject's
        // permissions only.
        Subject.doAsPrivileged(
                getSubject(),
                (PrivilegedAction<Object>) () -> {
                    ((GuiFrameWindow) mScriptObject).setElementVisualizationMode(mode);

                    return null;
                },
                null);

        checkToken();
        traceExecution("setElementVisualizationMode", "mode: " + mode, "ended ");
    }

}
