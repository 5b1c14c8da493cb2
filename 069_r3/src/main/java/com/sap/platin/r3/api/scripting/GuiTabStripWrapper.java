/*
 * Gives scripts the leftmost tab and the selected tab of the GuiTabStrip in mScriptObject, each
 * passed through wrap. Each call runs checkToken before and after the delegate call and throws a
 * RuntimeException if the wrapped object is null.
 */
package com.sap.platin.r3.api.scripting;

import com.sap.platin.r3.control.GuiTabStrip;

public class GuiTabStripWrapper extends GuiVContainerWrapper
{
    public GuiTabStripWrapper(Object _mScriptObject, Object _mParent)
    {
        super(_mScriptObject, _mParent);
        // Runs after super(...), so 90 is the value left in mTypeNum.
        mTypeNum = 90;
    }

    public Object getLeftTab()
    {
        checkToken();
        if ( mScriptObject == null )
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        Object retval = wrap(((GuiTabStrip)mScriptObject).getLeftTab());
        checkToken();
        return retval;
    }

    public Object getSelectedTab()
    {
        checkToken();
        if ( mScriptObject == null )
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        Object retval = wrap(((GuiTabStrip)mScriptObject).getSelectedTab());
        checkToken();
        return retval;
    }

}
