package com.sap.platin.r3.api.scripting;

import com.sap.platin.base.cfw.BasicContainerI;

import java.security.PrivilegedAction;

import javax.security.auth.Subject;

/**
 * Scripting wrapper for container components.
 * It provides access to the components the container includes.
 *
 * @see BasicContainerI
 */

public class GuiContainerWrapper extends GuiComponentWrapper {

    /**
     * standard constructor
     */
    public GuiContainerWrapper(Object aObject, Object token) {
        super(aObject, token);
        // Assigned after super(), replacing the value set by the GuiComponentWrapper constructor
        // chain.
        mTypeNum = 70;
    }

    /**
     * Returns the children of this container, wrapped for scripting.
     *
     * @return the child components.
     * @see #findById
     */
    public Object getChildren() {
        //Log the call to trace
        traceExecution("getChildren", null, "started");
        checkToken();

        if (mScriptObject == null) {
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        }

        Object result = Subject.doAsPrivileged(
                getSubject(),
                (PrivilegedAction<Object>) () -> {
                    // The children are wrapped before leaving the privileged block, so callers
                    // receive wrapped objects rather than the raw container children.
                    return wrap(((BasicContainerI) mScriptObject).getChildren());
                },
                null);

        checkToken();
        traceExecution("getChildren", null, "ended with " + result);

        return result;
    }

    /**
     * Finds an item in the container using its ID.
     *
     * @param id Id of the item to be found.
     * @return the wrapped element in this container identified by its ID.
     * @see #getChildren
     */
    public Object findById(String id) {
        //Log the call to trace
        traceExecution("findById", null, "started");
        checkToken();

        if (mScriptObject == null) {
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        }

        Object result = Subject.doAsPrivileged(
                getSubject(),
                (PrivilegedAction<Object>) () -> {
                    // The id is passed through without checks; a null id reaches findById as is,
                    // and the end trace records it as "null".
                    return wrap(((BasicContainerI) mScriptObject).findById(id));
                },
                null);

        checkToken();
        traceExecution("findById", "id: " + id, "ended with " + result);

        return result;
    }

}
