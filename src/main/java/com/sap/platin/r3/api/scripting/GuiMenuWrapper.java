package com.sap.platin.r3.api.scripting;

import com.sap.platin.r3.control.GuiMenu;

import java.security.PrivilegedAction;

import javax.security.auth.Subject;

/**
 * Scripting wrapper for a GuiMenu, a menu (submenu) item.
 *
 * @see GuiMenu
 */
public class GuiMenuWrapper extends GuiVContainerWrapper {

    /**
     * standard constructor
     */
    public GuiMenuWrapper(Object aObject, Object token) {
        super(aObject, token);
        // Assigned after super(), replacing the value set by the GuiVContainerWrapper constructor
        // chain.
        mTypeNum = 110;
    }

    /**
     * Selects the menu item.
     */

    public void select() {
        //Log the call to trace
        traceExecution("select", null, "started");
        checkToken();

        if (mScriptObject == null) {
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        }

        // select runs with only the subject's permissions because the access control context is
        // null.
        Subject.doAsPrivileged(
                getSubject(),
                (PrivilegedAction<Object>) () -> {
                    ((GuiMenu) mScriptObject).select();

                    return null;
                },
                null);

        checkToken();
        traceExecution("select", null, "ended ");
    }

}
