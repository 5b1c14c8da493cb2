/*
 * Exposes a session to scripts by forwarding each call to the GuiSession held in mScriptObject.
 * Every method follows one sequence: checkToken, then a null test on mScriptObject that throws a
 * RuntimeException naming the wrapper's runtime class, then the cast and delegate call, then
 * checkToken again before returning. Object results (info, active window, position lookups) pass
 * through the inherited wrap method. Primitives and Strings are returned as the session gives
 * them, and nothing is cached between calls.
 */
package com.sap.platin.r3.api.scripting;

import com.sap.platin.r3.session.GuiSession;

public class GuiSessionWrapper extends GuiContainerWrapper
{
    public GuiSessionWrapper(Object _mScriptObject, Object _mParent)
    {
        super(_mScriptObject, _mParent);
        // Assigned after super(...) has run, so 12 replaces whatever the superclass constructor
        // left in mTypeNum.
        mTypeNum = 12;
    }

    public Object getInfo()
    {
        // The check comes before the null test, so it runs even when the wrapped object has been
        // cleared.
        checkToken();
        if ( mScriptObject == null )
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        // The wrapped value is held in retval so that the second checkToken runs between the
        // delegate call and the return.
        Object retval = wrap(((GuiSession)mScriptObject).getInfo());
        checkToken();
        return retval;
    }

    public long getTestToolMode()
    {
        checkToken();
        if ( mScriptObject == null )
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        // The long is passed straight through with no range check, and setTestToolMode below
        // forwards its argument just as unchecked.
        long retval = ((GuiSession)mScriptObject).getTestToolMode();
        checkToken();
        return retval;
    }
    
    public void setTestToolMode(long _testToolMode)
    {
        checkToken();
        if ( mScriptObject == null )
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        ((GuiSession)mScriptObject).setTestToolMode(_testToolMode);
        checkToken();
    }

	
    public Object getActiveWindow()
    {
        checkToken();
        if ( mScriptObject == null )
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        Object retval = wrap(((GuiSession)mScriptObject).getActiveWindow());
        checkToken();
        return retval;
    }
	
	
    /**
     * okCode reaches the session unchanged, null included, and nothing is returned, so callers see
     * the effect only through later calls.
     */
    public void sendCommand(String okCode)
    {
        checkToken();
        if ( mScriptObject == null )
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        ((GuiSession)mScriptObject).sendCommand(okCode);
        checkToken();
    }
	
	
    public void createSession()
    {
        checkToken();
        if ( mScriptObject == null )
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        ((GuiSession)mScriptObject).createSession();
        checkToken();
    }
	
	
    public void startTransaction(String transaction)
    {
        checkToken();
        if ( mScriptObject == null )
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        ((GuiSession)mScriptObject).startTransaction(transaction);
        checkToken();
    }
	
	
    public void endTransaction()
    {
        checkToken();
        if ( mScriptObject == null )
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        ((GuiSession)mScriptObject).endTransaction();
        checkToken();
    }
	
	
    /**
     * vKey is a long passed without bounds checking, and the description String is returned
     * unwrapped.
     */
    public String getVKeyDescription(long vKey)
    {
        checkToken();
        if ( mScriptObject == null )
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        String retval = ((GuiSession)mScriptObject).getVKeyDescription(vKey);
        checkToken();
        return retval;
    }
	
	
    /**
     * The coordinates and _raiseDialogs go to the session unchanged, and whatever object it finds
     * is wrapped before returning.
     */
    public Object findByPosition(long _x, long _y, boolean _raiseDialogs)
    {
        checkToken();
        if ( mScriptObject == null )
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        Object retval = wrap(((GuiSession)mScriptObject).findByPosition(_x, _y, _raiseDialogs));
        checkToken();
        return retval;
    }
	
}
