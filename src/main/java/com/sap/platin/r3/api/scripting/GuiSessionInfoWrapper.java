/*
 * Exposes read-only session details to scripts by forwarding each getter to the GuiSessionInfo
 * held in mScriptObject. It extends GuiScriptWrapper directly rather than a container wrapper and
 * offers no setters. Every getter calls checkToken, throws a RuntimeException naming the runtime
 * class if mScriptObject is null, reads one value through a cast, and calls checkToken again
 * before returning. No value is wrapped or cached, so Strings, longs and the boolean come back as
 * GuiSessionInfo supplies them on each call.
 */
package com.sap.platin.r3.api.scripting;

import com.sap.guiservices.scripting.base.GuiScriptWrapper;
import com.sap.platin.r3.session.GuiSessionInfo;

public class GuiSessionInfoWrapper extends GuiScriptWrapper
{
    public GuiSessionInfoWrapper(Object _mScriptObject, Object _mParent)
    {
        super(_mScriptObject, _mParent);
        // Set after super(...), so 121 overrides any superclass value of mTypeNum.
        mTypeNum = 121;
    }

    public String getMessageServer()
    {
        // This runs before the null test, and the error message uses getClass(), so it names the
        // runtime class rather than this declared one.
        checkToken();
        if ( mScriptObject == null )
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        // The String is returned as given, null included, with no trimming or formatting.
        String retval = ((GuiSessionInfo)mScriptObject).getMessageServer();
        checkToken();
        // retval holds the value so the second checkToken runs before control returns to the
        // script.
        return retval;
    }
    	
    public String getGroup()
    {
        checkToken();
        if ( mScriptObject == null )
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        String retval = ((GuiSessionInfo)mScriptObject).getGroup();
        checkToken();
        return retval;
    }
	
    public long getSystemNumber()
    {
        checkToken();
        if ( mScriptObject == null )
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        // Returned as a long, unlike the name fields, so callers that need text must format it
        // themselves.
        long retval = ((GuiSessionInfo)mScriptObject).getSystemNumber();
        checkToken();
        return retval;
    }
	
    public long getResponseTime()
    {
        checkToken();
        if ( mScriptObject == null )
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        // Response time, interpretation time, round trips and flushes each come from their own
        // delegate call, so values read one after another are not taken together.
        long retval = ((GuiSessionInfo)mScriptObject).getResponseTime();
        checkToken();
        return retval;
    }
	
    public long getInterpretationTime()
    {
        checkToken();
        if ( mScriptObject == null )
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        long retval = ((GuiSessionInfo)mScriptObject).getInterpretationTime();
        checkToken();
        return retval;
    }
	
    public long getRoundTrips()
    {
        checkToken();
        if ( mScriptObject == null )
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        long retval = ((GuiSessionInfo)mScriptObject).getRoundTrips();
        checkToken();
        return retval;
    }
	
    public long getFlushes()
    {
        checkToken();
        if ( mScriptObject == null )
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        // Read independently of getRoundTrips; this wrapper offers no combined snapshot of the
        // counters.
        long retval = ((GuiSessionInfo)mScriptObject).getFlushes();
        checkToken();
        return retval;
    }
	
    public String getProgram()
    {
        checkToken();
        if ( mScriptObject == null )
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        String retval = ((GuiSessionInfo)mScriptObject).getProgram();
        checkToken();
        return retval;
    }
	
    public long getScreenNumber()
    {
        checkToken();
        if ( mScriptObject == null )
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        // Fetched separately from getProgram, and nothing here ties the two reads to the same
        // screen.
        long retval = ((GuiSessionInfo)mScriptObject).getScreenNumber();
        checkToken();
        return retval;
    }
	
    public String getTransaction()
    {
        checkToken();
        if ( mScriptObject == null )
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        // The transaction comes back as a String straight from GuiSessionInfo, with no lookup or
        // normalisation.
        String retval = ((GuiSessionInfo)mScriptObject).getTransaction();
        checkToken();
        return retval;
    }
	
    public String getSystemName()
    {
        checkToken();
        if ( mScriptObject == null )
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        String retval = ((GuiSessionInfo)mScriptObject).getSystemName();
        checkToken();
        return retval;
    }
	
    public String getApplicationServer()
    {
        checkToken();
        if ( mScriptObject == null )
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        String retval = ((GuiSessionInfo)mScriptObject).getApplicationServer();
        checkToken();
        return retval;
    }
	
    public String getClient()
    {
        checkToken();
        if ( mScriptObject == null )
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        // The client is a String rather than a number, so whatever form GuiSessionInfo uses is
        // kept.
        String retval = ((GuiSessionInfo)mScriptObject).getClient();
        checkToken();
        return retval;
    }
	
    public String getUser()
    {
        checkToken();
        if ( mScriptObject == null )
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        String retval = ((GuiSessionInfo)mScriptObject).getUser();
        checkToken();
        return retval;
    }
	
    public String getLanguage()
    {
        checkToken();
        if ( mScriptObject == null )
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        String retval = ((GuiSessionInfo)mScriptObject).getLanguage();
        checkToken();
        return retval;
    }
	
    public long getCodepage()
    {
        checkToken();
        if ( mScriptObject == null )
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        // The codepage is returned as a long, with no conversion to a character-set name or
        // object.
        long retval = ((GuiSessionInfo)mScriptObject).getCodepage();
        checkToken();
        return retval;
    }
	
    public String getSystemSessionId()
    {
        checkToken();
        if ( mScriptObject == null )
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        // The session id String is handed back unchanged; this wrapper neither stores nor compares
        // it.
        String retval = ((GuiSessionInfo)mScriptObject).getSystemSessionId();
        checkToken();
        return retval;
    }
	
    public String getTheme()
    {
        checkToken();
        if ( mScriptObject == null )
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        String retval = ((GuiSessionInfo)mScriptObject).getTheme();
        checkToken();
        return retval;
    }
	
    public String getSignatureColor()
    {
        checkToken();
        if ( mScriptObject == null )
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        String retval = ((GuiSessionInfo)mScriptObject).getSignatureColor();
        checkToken();
        return retval;
    }
	
    public boolean isIsLowSpeedConnection()
    {
        checkToken();
        if ( mScriptObject == null )
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        // Forwards to the delegate method with the same doubled name and returns the boolean
        // unchanged.
        boolean retval = ((GuiSessionInfo)mScriptObject).isIsLowSpeedConnection();
        checkToken();
        return retval;
    }
	
}
