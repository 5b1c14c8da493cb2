package com.sap.platin.r3.api.scripting;

import com.sap.guiservices.scripting.base.GuiScriptWrapper;
import com.sap.platin.r3.util.GuiComboBoxEntry;

import java.security.PrivilegedAction;

import javax.security.auth.Subject;

/**
 * Scripting wrapper for a GuiComboBoxEntry, an individual entry of a drop down list box.
 *
 * @see GuiComboBoxEntry
 */
public class GuiComboBoxEntryWrapper extends GuiScriptWrapper {
    /**
     * standard constructor
     */
    public GuiComboBoxEntryWrapper(Object aObject, Object token) {
        // No mTypeNum is assigned here, unlike the component wrappers; this class extends
        // GuiScriptWrapper directly.
        super(aObject, token);
    }

    /**
     * Returns the key of the drop down box entry.
     *
     * @return key of the entry.
     * @see #getValue
     */

    public String getKey() {
        //Log the call to trace
        traceExecution("getKey", null, "started");
        // The token is checked before the null test, so a token failure takes precedence over the
        // "no longer valid" error.
        checkToken();

        if (mScriptObject == null) {
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        }

        // The key is read with the subject's permissions alone; the null context keeps the
        // caller's stack frames out of permission checks.
        String result = Subject.doAsPrivileged(
                getSubject(),
                (PrivilegedAction<String>) () -> {
                    return ((GuiComboBoxEntry) mScriptObject).getKey();
                },
                null);

        checkToken();
        traceExecution("getKey", null, "ended with " + result);

        return result;
    }

    /**
     * Gets the value of the drop down box entry.
     *
     * @return value of the entry.
     * @see #getKey
     */

    public String getValue() {
        //Log the call to trace
        traceExecution("getValue", null, "started");
        checkToken();

        if (mScriptObject == null) {
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        }

        String result = Subject.doAsPrivileged(
                getSubject(),
                (PrivilegedAction<String>) () -> {
                    // A ClassCastException results if the wrapped object is not a
                    // GuiComboBoxEntry.
                    return ((GuiComboBoxEntry) mScriptObject).getValue();
                },
                null);

        checkToken();
        traceExecution("getValue", null, "ended with " + result);

        return result;
    }

}
