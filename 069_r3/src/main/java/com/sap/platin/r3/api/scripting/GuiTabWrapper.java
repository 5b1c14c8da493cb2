/*
 * Forwards two actions, scrolling left and selecting, to the GuiTab in mScriptObject. Neither
 * returns a value, and each is guarded by checkToken on both sides and by a null test that throws
 * a RuntimeException.
 */
package com.sap.platin.r3.api.scripting;

import com.sap.platin.r3.control.GuiTab;

public class GuiTabWrapper extends GuiVContainerWrapper
{
    public GuiTabWrapper(Object _mScriptObject, Object _mParent)
    {
        super(_mScriptObject, _mParent);
        // Overrides the superclass's mTypeNum with 91.
        mTypeNum = 91;
    }

    public void scrollToLeft()
    {
        checkToken();
        if ( mScriptObject == null )
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        ((GuiTab)mScriptObject).scrollToLeft();
        checkToken();
    }
    
    public void select()
    {
        checkToken();
        if ( mScriptObject == null )
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        ((GuiTab)mScriptObject).select();
        checkToken();
    }


}
