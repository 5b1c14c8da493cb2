/*
 * Reads and changes the title, fixed state, selection and width of the GuiTableColumn held in
 * mScriptObject. Unlike the container wrappers, it extends GuiCollectionWrapper from the base
 * package. Each accessor calls checkToken, throws a RuntimeException naming the runtime class if
 * mScriptObject is null, delegates through a cast, and calls checkToken again before returning.
 * All values are plain types and none are wrapped.
 */
package com.sap.platin.r3.api.scripting;

import com.sap.platin.base.api.scripting.GuiCollectionWrapper;
import com.sap.platin.r3.control.GuiTableColumn;

public class GuiTableColumnWrapper extends GuiCollectionWrapper
{
    public GuiTableColumnWrapper(Object _mScriptObject, Object _mParent)
    {
        super(_mScriptObject, _mParent);
        // Set after super(...), so 81 takes the place of any value the superclass stored.
        mTypeNum = 81;
    }

    public String getTitle()
    {
        checkToken();
        if ( mScriptObject == null )
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        String retval = ((GuiTableColumn)mScriptObject).getTitle();
        checkToken();
        return retval;
    }
	
    public boolean isFixed()
    {
        checkToken();
        if ( mScriptObject == null )
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        boolean retval = ((GuiTableColumn)mScriptObject).isFixed();
        checkToken();
        return retval;
    }
	
    public boolean isSelected()
    {
        checkToken();
        if ( mScriptObject == null )
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        boolean retval = ((GuiTableColumn)mScriptObject).isSelected();
        checkToken();
        return retval;
    }
	
    /**
     * Returns nothing and keeps no flag here; a later isSelected call asks the column again.
     */
    public void setSelected(boolean _selected)
    {
        checkToken();
        if ( mScriptObject == null )
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        ((GuiTableColumn)mScriptObject).setSelected(_selected);
        checkToken();
    }
	
    public int getWidth()
    {
        checkToken();
        if ( mScriptObject == null )
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        int retval = ((GuiTableColumn)mScriptObject).getWidth();
        checkToken();
        return retval;
    }
	
    /**
     * No bounds are checked, so zero or negative widths reach GuiTableColumn unchanged.
     */
    public void setWidth(int _width)
    {
        checkToken();
        if ( mScriptObject == null )
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        ((GuiTableColumn)mScriptObject).setWidth(_width);
        checkToken();
    }
	
}
