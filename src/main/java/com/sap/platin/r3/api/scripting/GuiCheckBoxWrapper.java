package com.sap.platin.r3.api.scripting;

import com.sap.platin.r3.control.GuiCheckBox;

import java.security.PrivilegedAction;

import javax.security.auth.Subject;

/**
 * Scripting wrapper for a GuiCheckBox, a UI element which can be selected or not.
 *
 * @see GuiCheckBox
 */

public class GuiCheckBoxWrapper extends GuiToggleButtonWrapper {

    public GuiCheckBoxWrapper(Object aObject, Object token) {
        super(aObject, token);
        // Assigned after super(), so it replaces the value set by the GuiToggleButtonWrapper
        // constructor chain.
        mTypeNum = 42;
    }

    /**
     * Returns a value indicating whether the CheckBox state is 'selected' or not.
     *
     * @return value indicating whether this is selected.
     */


    public boolean isSelected() {
        //Log the call to trace
        traceExecution("isSelected", null, "started");
        checkToken();

        if (mScriptObject == null) {
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        }

        // The Boolean is traced in boxed form and unboxed only at the return statement.
        Boolean result = Subject.doAsPrivileged(
                getSubject(),
                (PrivilegedAction<Boolean>) () -> {
                    return ((GuiCheckBox) mScriptObject).isSelected();
                },
                null);

        // The second token check comes after the state is read, so the value is traced and
        // returned only once this check has also run.
        checkToken();
        traceExecution("isSelected", null, "ended with " + result);

        return result;
    }

    /**
     * Sets a value indicating whether the checkbox is selected.
     *
     * @param _selected value indicating whether the checkbox is selected.
     * @see #isSelected
     */


    public void setSelected(boolean _selected) {
        //Log the call to trace
        traceExecution("setSelected", null, "started");
        checkToken();

        if (mScriptObject == null) {
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        }

        Subject.doAsPrivileged(
                getSubject(),
                (PrivilegedAction<Object>) () -> {
                    ((GuiCheckBox) mScriptObject).setSelected(_selected);

                    return null;
                },
                null);

        checkToken();
        // The argument appears only in the end trace; if the action throws, no trace line records
        // the requested state.
        traceExecution("setSelected", "_selected: " + _selected, "ended ");
    }

}
