/*
 * Exposes one table row to scripts, reading and setting its selection state on a GuiTableRow
 * through Subject.doAsPrivileged under getSubject(). Each method checks the token before and after
 * the call, throws a RuntimeException if mScriptObject is null, and traces start and end; the
 * collection behaviour comes from GuiCollectionWrapper.
 */
package com.sap.platin.r3.api.scripting;

import com.sap.platin.base.api.scripting.GuiCollectionWrapper;
import com.sap.platin.r3.control.GuiTableRow;

import java.security.PrivilegedAction;

import javax.security.auth.Subject;

/**
 * Scripting wrapper that forwards calls to a GuiTableRow under the session's subject.
 */
public class GuiTableRowWrapper extends GuiCollectionWrapper {


    public GuiTableRowWrapper(Object scriptObject, Object scriptExecuter) {
        super(scriptObject, scriptExecuter);
        mTypeNum = 82L;
    }

    public boolean isSelected() {
        traceExecution("isSelected", null, "started");
        checkToken();
        if (mScriptObject == null) {
            throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
        }

        // The Boolean produced by the privileged action is unboxed to the primitive return value.
        Boolean retval = Subject.doAsPrivileged(getSubject(), (PrivilegedAction<Boolean>)() -> ((GuiTableRow)mScriptObject).isSelected(), null);

        checkToken();
        traceExecution("isSelected", null, "ended with " + retval);
        return retval;
    }

    public void setSelected(final boolean selected) {
        traceExecution("setSelected", null, "started");
        checkToken();
        if (mScriptObject == null) {
            throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
        }

        // The lambda captures the final selected flag and returns null, since setSelected yields
        // nothing. The flag is logged as "_selected" only in the end trace.
        Subject.doAsPrivileged(getSubject(), (PrivilegedAction<Object>)() -> {
            ((GuiTableRow)mScriptObject).setSelected(selected);
            return null;

        }, null);

        checkToken();
        traceExecution("setSelected", "_selected: " + selected, "ended " );
    }

}
