/*
 * Exposes a table control to scripts. Every public method traces its start, checks the token, and
 * fails with a RuntimeException when mScriptObject is null. It then runs the one matching
 * GuiTableControl call inside Subject.doAsPrivileged under getSubject(), checks the token again,
 * and traces the end with arguments and result. Object results (cells, columns, rows, scrollbars)
 * pass through wrap() before reaching the script, while int and void results come back directly.
 * Two count methods map to differently named control calls: getVisibleRowCount reads getRowCount,
 * and getRowCount reads getTotalNumberOfRows.
 */
package com.sap.platin.r3.api.scripting;

import com.sap.platin.r3.control.GuiTableControl;

import java.security.PrivilegedAction;

import javax.security.auth.Subject;

/**
 * Scripting wrapper that forwards calls to a GuiTableControl under the session's subject.
 */
public class GuiTableControlWrapper extends GuiVContainerWrapper {

    public static final int NO_SELECTION = 0;

    public static final int SINGLE_SELECTION = 1;

    public static final int MULTIPLE_INTERVAL_SELECTION = 2;


    /**
     * The superclass stores the script object and executer; the type number inherited from it is
     * then replaced with this class's value.
     */
    public GuiTableControlWrapper(Object scriptObject, Object scriptExecuter) {
        super(scriptObject, scriptExecuter);
        mTypeNum = 80L;
    }

    /**
     * The string is handed to the control unchanged. It is logged, labelled as the permutation,
     * only in the end trace, because the start trace carries no arguments.
     */
    public void reorderTable(final String baseCollumnId /* permutation*/) {
        traceExecution("reorderTable", null, "started");
        checkToken();
        // The null check comes before any privileged call, so the control cast inside the lambda
        // never sees a null object. The message names the concrete wrapper class.
        if (mScriptObject == null) {
            throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
        }

        // doAsPrivileged with a null context runs the lambda with the permissions of the subject
        // alone, not those of the script caller's stack. The lambda returns null because even a
        // void call needs a PrivilegedAction result.
        Subject.doAsPrivileged(getSubject(), (PrivilegedAction<Object>)() -> {
            ((GuiTableControl)mScriptObject).reorderTable(baseCollumnId);
            return null;

        }, null);

        // The token is checked a second time after the control call, so anything checkToken
        // detects that arose during the call surfaces before the end trace is written.
        checkToken();
        traceExecution("reorderTable", "permutation: " + baseCollumnId, "ended " );
    }

    public void configureLayout() {
        traceExecution("configureLayout", null, "started");
        checkToken();
        if (mScriptObject == null) {
            throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
        }

        Subject.doAsPrivileged(getSubject(), (PrivilegedAction<Object>)() -> {
            ((GuiTableControl)mScriptObject).configureLayout();
            return null;

        }, null);

        checkToken();
        traceExecution("configureLayout", null, "ended " );
    }

    public Object getCell(final long row, final long column) {
        traceExecution("getCell", null, "started");
        checkToken();
        if (mScriptObject == null) {
            throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
        }

        // The cell goes through wrap() so scripts get a scripting object rather than the raw
        // control value. Row and column appear only in the end trace, for example "row: 2,column:
        // 5".
        Object retval = Subject.doAsPrivileged(getSubject(), (PrivilegedAction<Object>)() -> wrap(((GuiTableControl)mScriptObject).getCell(row, column)), null);

        checkToken();
        traceExecution("getCell", "row: " + row + ",column: " + column, "ended with " + retval);
        return retval;
    }

    public Object getColumns() {
        traceExecution("getColumns", null, "started");
        checkToken();
        if (mScriptObject == null) {
            throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
        }

        // The control's column collection is wrapped the same way as a single cell.
        Object retval = Subject.doAsPrivileged(getSubject(), (PrivilegedAction<Object>)() -> wrap(((GuiTableControl)mScriptObject).getColumns()), null);

        checkToken();
        traceExecution("getColumns", null, "ended with " + retval);
        return retval;
    }

    public Object getRows() {
        traceExecution("getRows", null, "started");
        checkToken();
        if (mScriptObject == null) {
            throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
        }

        Object retval = Subject.doAsPrivileged(getSubject(), (PrivilegedAction<Object>)() -> wrap(((GuiTableControl)mScriptObject).getRows()), null);

        checkToken();
        traceExecution("getRows", null, "ended with " + retval);
        return retval;
    }

    public int getVisibleRowCount() {
        traceExecution("getVisibleRowCount", null, "started");
        checkToken();
        if (mScriptObject == null) {
            throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
        }

        // The visible count comes from the control's getRowCount. The Integer from the privileged
        // action is unboxed to the int return.
        Integer retval = Subject.doAsPrivileged(getSubject(), (PrivilegedAction<Integer>)() -> ((GuiTableControl)mScriptObject).getRowCount(), null);

        checkToken();
        traceExecution("getVisibleRowCount", null, "ended with " + retval);
        return retval;
    }

    public int getRowCount() {
        traceExecution("getRowCount", null, "started");
        checkToken();
        if (mScriptObject == null) {
            throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
        }

        // Unlike getVisibleRowCount, this reads the control's getTotalNumberOfRows, so the two
        // script-facing counts come from different control methods.
        Integer retval = Subject.doAsPrivileged(getSubject(), (PrivilegedAction<Integer>)() -> ((GuiTableControl)mScriptObject).getTotalNumberOfRows(), null);

        checkToken();
        traceExecution("getRowCount", null, "ended with " + retval);
        return retval;
    }

    public int getColSelectMode() {
        traceExecution("getColSelectMode", null, "started");
        checkToken();
        if (mScriptObject == null) {
            throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
        }

        // The control's mode number is returned as is; the constants above give names to the
        // values 0, 1 and 2.
        Integer retval = Subject.doAsPrivileged(getSubject(), (PrivilegedAction<Integer>)() -> ((GuiTableControl)mScriptObject).getColSelectMode(), null);

        checkToken();
        traceExecution("getColSelectMode", null, "ended with " + retval);
        return retval;
    }

    public int getRowSelectMode() {
        traceExecution("getRowSelectMode", null, "started");
        checkToken();
        if (mScriptObject == null) {
            throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
        }

        Integer retval = Subject.doAsPrivileged(getSubject(), (PrivilegedAction<Integer>)() -> ((GuiTableControl)mScriptObject).getRowSelectMode(), null);

        checkToken();
        traceExecution("getRowSelectMode", null, "ended with " + retval);
        return retval;
    }

    public Object getAbsoluteRow(final int /* index*/ absoluteRowIndex) {
        traceExecution("getAbsoluteRow", null, "started");
        checkToken();
        if (mScriptObject == null) {
            throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
        }

        // The index goes straight to the control with no range check in this wrapper, and the
        // resulting row is wrapped for the script.
        Object retval = Subject.doAsPrivileged(getSubject(), (PrivilegedAction<Object>)() -> wrap(((GuiTableControl)mScriptObject).getAbsoluteRow(absoluteRowIndex)), null);

        checkToken();
        traceExecution("getAbsoluteRow", "index: " + absoluteRowIndex, "ended with " + retval);
        return retval;
    }

    public Object getHorizontalScrollbar() {
        traceExecution("getHorizontalScrollbar", null, "started");
        checkToken();
        if (mScriptObject == null) {
            throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
        }

        // Both scrollbar getters follow the same wrap-and-trace path as getCell.
        Object retval = Subject.doAsPrivileged(getSubject(), (PrivilegedAction<Object>)() -> wrap(((GuiTableControl)mScriptObject).getHorizontalScrollbar()), null);

        checkToken();
        traceExecution("getHorizontalScrollbar", null, "ended with " + retval);
        return retval;
    }

    public Object getVerticalScrollbar() {
        traceExecution("getVerticalScrollbar", null, "started");
        checkToken();
        if (mScriptObject == null) {
            throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
        }

        Object retval = Subject.doAsPrivileged(getSubject(), (PrivilegedAction<Object>)() -> wrap(((GuiTableControl)mScriptObject).getVerticalScrollbar()), null);

        checkToken();
        traceExecution("getVerticalScrollbar", null, "ended with " + retval);
        return retval;
    }

}
