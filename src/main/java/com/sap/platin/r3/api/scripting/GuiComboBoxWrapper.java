package com.sap.platin.r3.api.scripting;

import com.sap.platin.r3.control.GuiComboBox;

import java.security.PrivilegedAction;

import javax.security.auth.Subject;

/**
 * Scripting wrapper for a GuiComboBox, a drop down list box with key and value.
 *
 * @see GuiComboBox
 */

public class GuiComboBoxWrapper extends GuiVComponentWrapper {
    /**
     * standard constructor
     */
    public GuiComboBoxWrapper(Object aObject, Object token) {
        super(aObject, token);
        // Assigned after super(), so it replaces whatever the GuiVComponentWrapper constructor
        // chain set.
        mTypeNum = 34;
    }

    /**
     * Gets a value indicating whether an entry is required.
     *
     * @return required value.
     * @see #isRecommended
     */

    public boolean isRequired() {
        //Log the call to trace
        traceExecution("isRequired", null, "started");
        checkToken();

        if (mScriptObject == null) {
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        }

        // If the action ever yielded null, unboxing at the return would throw NullPointerException
        // after the end trace was written.
        Boolean result = Subject.doAsPrivileged(
                getSubject(),
                (PrivilegedAction<Boolean>) () -> {
                    return ((GuiComboBox) mScriptObject).isRequired();
                },
                null);

        checkToken();
        traceExecution("isRequired", null, "ended with " + result);

        return result;
    }

    /**
     * Gets a value indicating whether an entry is recommended.
     *
     * @return recommended value.
     * @see #isRequired
     */

    public boolean isRecommended() {
        //Log the call to trace
        traceExecution("isRecommended", null, "started");
        checkToken();

        if (mScriptObject == null) {
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        }

        Boolean result = Subject.doAsPrivileged(
                getSubject(),
                (PrivilegedAction<Boolean>) () -> {
                    return ((GuiComboBox) mScriptObject).isRecommended();
                },
                null);

        checkToken();
        traceExecution("isRecommended", null, "ended with " + result);

        return result;
    }

    /**
     * Returns the key of the selected entry.
     *
     * @return key of the combobox entry.
     * @see #getValue
     * @see #getEntries
     */

    public String getKey() {
        //Log the call to trace
        traceExecution("getKey", null, "started");
        // Token check first, then the null test; both run before any access to the control.
        checkToken();

        if (mScriptObject == null) {
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        }

        // Read under the subject only; the null access control context gives the calling code's
        // stack no part in permission checks.
        String result = Subject.doAsPrivileged(
                getSubject(),
                (PrivilegedAction<String>) () -> {
                    return ((GuiComboBox) mScriptObject).getKey();
                },
                null);

        checkToken();
        traceExecution("getKey", null, "ended with " + result);

        return result;
    }

    /**
     * Selects the entry with the given key.
     *
     * @param _key key of the entry.
     * @see #getKey
     * @see #setValue
     * @see #getEntries
     */

    public void setKey(String _key) {
        //Log the call to trace
        traceExecution("setKey", null, "started");
        checkToken();

        if (mScriptObject == null) {
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        }

        // The lambda captures _key, which is effectively final; it is passed to the control
        // unchanged, with no check for null or empty here.
        Subject.doAsPrivileged(
                getSubject(),
                (PrivilegedAction<Object>) () -> {
                    ((GuiComboBox) mScriptObject).setKey(_key);

                    return null;
                },
                null);

        checkToken();
        // The key appears only in the end trace; string concatenation prints a null key as "null".
        traceExecution("setKey", "_key: " + _key, "ended ");
    }

    /**
     * Gets the value of the selected entry.
     *
     * @return value of the combobox entry.
     * @see #getKey
     * @see #getEntries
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
                    return ((GuiComboBox) mScriptObject).getValue();
                },
                null);

        checkToken();
        traceExecution("getValue", null, "ended with " + result);

        return result;
    }

    /**
     * Sets the value of the combobox.
     *
     * @param _value value of the combobox entry.
     * @see #setKey
     * @see #getValue
     * @see #getEntries
     */

    public void setValue(String _value) {
        //Log the call to trace
        traceExecution("setValue", null, "started");
        checkToken();

        if (mScriptObject == null) {
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        }

        // Same privileged pattern as setKey; _value is forwarded as given and no lookup or
        // validation happens in this wrapper.
        Subject.doAsPrivileged(
                getSubject(),
                (PrivilegedAction<Object>) () -> {
                    ((GuiComboBox) mScriptObject).setValue(_value);

                    return null;
                },
                null);

        // Checked again after the control was changed, before the end trace.
        checkToken();
        // Only written if setValue returned normally; an exception skips this trace and the second
        // token check.
        traceExecution("setValue", "_value: " + _value, "ended ");
    }

    /**
     * Gets the entries of the combobox, wrapped for scripting.
     *
     * @return the entries of a drop down listbox.
     * @see #getValue
     * @see #getKey
     */

    public Object getEntries() {
        //Log the call to trace
        traceExecution("getEntries", null, "started");
        checkToken();

        if (mScriptObject == null) {
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        }

        // wrap() runs inside the privileged action, so building the wrapper for the entries uses
        // the same permissions as reading them.
        Object result = Subject.doAsPrivileged(
                getSubject(),
                (PrivilegedAction<Object>) () -> {
                    return wrap(((GuiComboBox) mScriptObject).getEntries());
                },
                null);

        checkToken();
        // The trace shows the wrapped result through string concatenation, i.e. its toString
        // output.
        traceExecution("getEntries", null, "ended with " + result);

        return result;
    }

}
