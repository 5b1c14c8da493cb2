/*
 * Reads and sets the selection flag of the GuiTableRow held in mScriptObject. Each call runs
 * checkToken before and after the delegate and throws a RuntimeException if the wrapped object is
 * null.
 */
package com.sap.platin.r3.api.scripting;

import com.sap.platin.base.api.scripting.GuiCollectionWrapper;
import com.sap.platin.r3.control.GuiTableRow;

public class GuiTableRowWrapper extends GuiCollectionWrapper
{
    public GuiTableRowWrapper(Object _mScriptObject, Object _mParent)
    {
        super(_mScriptObject, _mParent);
        // Replaces the superclass's mTypeNum with 82.
        mTypeNum = 82;
    }

    public boolean isSelected()
    {
        checkToken();
        if ( mScriptObject == null )
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        boolean retval = ((GuiTableRow)mScriptObject).isSelected();
        checkToken();
        return retval;
    }
	
    /**
     * Returns no result; callers read the flag back through isSelected.
     */
    public void setSelected(boolean _selected)
    {
        checkToken();
        if ( mScriptObject == null )
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        ((GuiTableRow)mScriptObject).setSelected(_selected);
        checkToken();
    }
	
}
