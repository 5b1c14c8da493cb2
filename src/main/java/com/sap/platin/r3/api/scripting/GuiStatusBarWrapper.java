/*
 * Gives scripts the current message of the GuiStatusBar in mScriptObject: its type, number, id,
 * parameters and popup flag. It also triggers the status bar's click actions. Every method calls
 * checkToken, throws a RuntimeException naming the runtime class when mScriptObject is null,
 * delegates through a cast, and calls checkToken again. Getters return Strings and booleans
 * unwrapped, and the click methods return nothing.
 */
package com.sap.platin.r3.api.scripting;

import com.sap.platin.r3.control.GuiStatusBar;

public class GuiStatusBarWrapper extends GuiVComponentWrapper
{
    public GuiStatusBarWrapper(Object _mScriptObject, Object _mParent)
    {
        super(_mScriptObject, _mParent);
        // Set after super(...), so 103 is the final mTypeNum.
        mTypeNum = 103;
    }

    public String getMessageType()
    {
        checkToken();
        if ( mScriptObject == null )
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        String retval = ((GuiStatusBar)mScriptObject).getMessageType();
        checkToken();
        return retval;
    }
	
    public String getMessageNumber()
    {
        checkToken();
        if ( mScriptObject == null )
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        // The message number comes back as a String, so it is neither parsed nor range-checked
        // here.
        String retval = ((GuiStatusBar)mScriptObject).getMessageNumber();
        checkToken();
        return retval;
    }
	
    public String getMessageId()
    {
        checkToken();
        if ( mScriptObject == null )
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        String retval = ((GuiStatusBar)mScriptObject).getMessageId();
        checkToken();
        return retval;
    }
	
    public boolean isMessageAsPopup()
    {
        checkToken();
        if ( mScriptObject == null )
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        boolean retval = ((GuiStatusBar)mScriptObject).isMessageAsPopup();
        checkToken();
        return retval;
    }
	
	
    /**
     * index is passed unchanged; bounds, and the result for an index without a parameter, are left
     * to GuiStatusBar.
     */
    public String getMessageParameter(int index)
    {
        checkToken();
        if ( mScriptObject == null )
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        String retval = ((GuiStatusBar)mScriptObject).getMessageParameter(index);
        checkToken();
        return retval;
    }
	
	
    /**
     * doubleClick, serviceRequestClick and createSupportMessageClick each make one delegate call
     * and return nothing, so any effect shows only through later getter calls.
     */
    public void doubleClick()
    {
        checkToken();
        if ( mScriptObject == null )
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        ((GuiStatusBar)mScriptObject).doubleClick();
        checkToken();
    }

    public boolean isServiceRequest()
    {
        checkToken();
        if ( mScriptObject == null )
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        // The boolean is returned as is; serviceRequestClick below does not test it before
        // delegating.
        boolean retval = ((GuiStatusBar)mScriptObject).isServiceRequest();
        checkToken();
        return retval;
    }

    public void serviceRequestClick()
    {
        checkToken();
        if ( mScriptObject == null )
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        ((GuiStatusBar)mScriptObject).serviceRequestClick();
        checkToken();
    }

    public void createSupportMessageClick()
    {
        checkToken();
        if ( mScriptObject == null )
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        ((GuiStatusBar)mScriptObject).createSupportMessageClick();
        checkToken();
    }

}
