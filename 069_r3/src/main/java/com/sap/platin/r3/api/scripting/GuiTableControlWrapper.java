/*
 * Lets scripts reorder, lay out and navigate the GuiTableControl held in mScriptObject. Cells,
 * columns, rows, absolute rows and both scrollbars come back through wrap, while counts and
 * selection modes are returned as ints. Every method checks the token before and after the
 * delegate call and throws a RuntimeException when mScriptObject is null. Two counts are renamed
 * on the way through: getVisibleRowCount reads the control's getRowCount, and getRowCount reads
 * getTotalNumberOfRows.
 */
package com.sap.platin.r3.api.scripting;

import com.sap.platin.r3.control.GuiTableControl;

public class GuiTableControlWrapper extends GuiVContainerWrapper
{
    /**
     * These are public constants with values 0, 1 and 2; the mode getters below return the
     * delegate's int unchanged and do no mapping to them.
     */
    static public final int NO_SELECTION = 0;
    static public final int SINGLE_SELECTION = 1;
    static public final int MULTIPLE_INTERVAL_SELECTION = 2;

    public GuiTableControlWrapper(Object _mScriptObject, Object _mParent)
    {
        super(_mScriptObject, _mParent);
        // Assigned after the superclass constructor, so 80 is the value left in mTypeNum.
        mTypeNum = 80;
    }

    /**
     * The permutation String is forwarded unparsed, so its format and validation rest with
     * GuiTableControl.
     */
    public void reorderTable(String permutation)
    {
        checkToken();
        if ( mScriptObject == null )
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        ((GuiTableControl)mScriptObject).reorderTable(permutation);
        checkToken();
    }

    public void configureLayout()
    {
        checkToken();
        if ( mScriptObject == null )
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        ((GuiTableControl)mScriptObject).configureLayout();
        checkToken();
    }

    /**
     * row and column are longs passed without range checks, and the returned cell is wrapped.
     */
    public Object getCell(long row, long column)
    {
        checkToken();
        if ( mScriptObject == null )
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        Object retval = wrap(((GuiTableControl)mScriptObject).getCell(row, column));
        checkToken();
        return retval;
    }

    public Object getColumns()
    {
        checkToken();
        if ( mScriptObject == null )
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        Object retval = wrap(((GuiTableControl)mScriptObject).getColumns());
        checkToken();
        return retval;
    }

    public Object getRows()
    {
        checkToken();
        if ( mScriptObject == null )
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        Object retval = wrap(((GuiTableControl)mScriptObject).getRows());
        checkToken();
        return retval;
    }

    public int getVisibleRowCount()
    {
        checkToken();
        if ( mScriptObject == null )
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        // Calls the delegate's getRowCount, not a method named for visible rows; keep this pairing
        // when renaming either side.
        int retval = ((GuiTableControl)mScriptObject).getRowCount();
        checkToken();
        return retval;
    }

    public int getRowCount()
    {
        checkToken();
        if ( mScriptObject == null )
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        // Reads getTotalNumberOfRows, so the two wrapper counts come from different delegate
        // methods despite the matching name here.
        int retval = ((GuiTableControl)mScriptObject).getTotalNumberOfRows();
        checkToken();
        return retval;
    }

    public int getColSelectMode()
    {
        checkToken();
        if ( mScriptObject == null )
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        // The int comes straight from the delegate, so any value outside 0 to 2 would also be
        // passed on.
        int retval = ((GuiTableControl)mScriptObject).getColSelectMode();
        checkToken();
        return retval;
    }

    public int getRowSelectMode()
    {
        checkToken();
        if ( mScriptObject == null )
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        int retval = ((GuiTableControl)mScriptObject).getRowSelectMode();
        checkToken();
        return retval;
    }

    /**
     * Takes an int index, unlike getCell's longs, and passes it through unchanged before wrapping
     * the row.
     */
    public Object getAbsoluteRow(int index)
    {
        checkToken();
        if ( mScriptObject == null )
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        Object retval = wrap(((GuiTableControl)mScriptObject).getAbsoluteRow(index));
        checkToken();
        return retval;
    }

    public Object getHorizontalScrollbar()
    {
        checkToken();
        if ( mScriptObject == null )
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        Object retval = wrap(((GuiTableControl)mScriptObject).getHorizontalScrollbar());
        checkToken();
        return retval;
    }

    public Object getVerticalScrollbar()
    {
        checkToken();
        if ( mScriptObject == null )
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        Object retval = wrap(((GuiTableControl)mScriptObject).getVerticalScrollbar());
        checkToken();
        return retval;
    }

}
