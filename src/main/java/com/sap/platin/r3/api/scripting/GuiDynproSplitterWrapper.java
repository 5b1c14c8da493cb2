package com.sap.platin.r3.api.scripting;

import com.sap.platin.r3.control.GuiDynproSplitter;

import java.security.PrivilegedAction;

import javax.security.auth.Subject;

/**
 * Scripting wrapper for a GuiDynproSplitter.
 * It provides access to the splitter orientation and sash position.
 */

public class GuiDynproSplitterWrapper extends GuiVContainerWrapper {
    /**
     * standard constructor
     */
    public GuiDynproSplitterWrapper(Object aObject, Object token) {
        super(aObject, token);

        // Assigned after super(), replacing the value set by the GuiVContainerWrapper constructor
        // chain.
        mTypeNum = 75;
    }

    /**
     * Gets a value indicating whether the splitter layout is vertical or not.
     *
     * @return value indicating whether the splitter layout is vertical or not.
     */


    public boolean isVertical() {
        //Log the call to trace
        traceExecution("isVertical", null, "started");
        checkToken();

        if (mScriptObject == null) {
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        }

        // Runs under the subject alone; the result is boxed to Boolean by the lambda and unboxed
        // at the return.
        Boolean result = Subject.doAsPrivileged(
                getSubject(),
                (PrivilegedAction<Boolean>) () -> {
                    return ((GuiDynproSplitter) mScriptObject).isVertical();
                },
                null);

        checkToken();
        traceExecution("isVertical", null, "ended with " + result);

        return result;
    }

    /**
     * Gets the sash position of the splitter.
     *
     * @return sash position.
     * @see #setSashPosition
     */


    public int getSashPosition() {
        //Log the call to trace
        traceExecution("getSashPosition", null, "started");
        checkToken();

        if (mScriptObject == null) {
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        }

        // The int from getSashPosition is boxed into an Integer here and unboxed when returned.
        Integer result = Subject.doAsPrivileged(
                getSubject(),
                (PrivilegedAction<Integer>) () -> {
                    return ((GuiDynproSplitter) mScriptObject).getSashPosition();
                },
                null);

        checkToken();
        traceExecution("getSashPosition", null, "ended with " + result);

        return result;
    }

    /**
     * Sets the sash position of the splitter.
     *
     * @param _sashPosition sash position of the splitter.
     * @see #getSashPosition
     */


    public void setSashPosition(int _sashPosition) {
        //Log the call to trace
        traceExecution("setSashPosition", null, "started");
        checkToken();

        if (mScriptObject == null) {
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        }

        // This wrapper applies no range check; _sashPosition goes to the splitter as given,
        // including negative values.
        Subject.doAsPrivileged(
                getSubject(),
                (PrivilegedAction<Object>) () -> {
                    ((GuiDynproSplitter) mScriptObject).setSashPosition(_sashPosition);

                    return null;
                },
                null);

        checkToken();
        // The position appears only in the end trace; if the action throws, neither this trace nor
        // the second token check runs.
        traceExecution("setSashPosition", "_sashPosition: " + _sashPosition, "ended ");
    }

}
