/*
 * Gives scripts read-only access to details of a session: program, screen number, transaction,
 * system name, application server, client, user, language and codepage. Unlike the other wrappers
 * here it extends PersonasScriptWrapper directly. Each getter follows one pattern: checkToken,
 * throw a RuntimeException if mScriptObject is null, cast to GuiSessionInfo and read a single
 * value, checkToken again, then return it. The wrapper keeps no copy of any value, so each call
 * goes back to GuiSessionInfo.
 */
package com.sap.platin.r3.personas.api.scripting;

import com.sap.guiservices.scripting.base.PersonasScriptWrapper;
import com.sap.platin.r3.session.GuiSessionInfo;

/**
 * Dispatcher object redirecting scripting calls from the scripting engine to 
 * the appropriate basic component.
 */
public class PersonasGuiSessionInfoWrapper extends PersonasScriptWrapper {

    /**
     * Both arguments go unchanged to the superclass constructor; the getters later rely on
     * mScriptObject being a GuiSessionInfo, otherwise each cast throws ClassCastException.
     */
    public PersonasGuiSessionInfoWrapper(Object _destObj, Object _sessionObject) {
        super(_destObj, _sessionObject);
    }

	/**
	 * @see GuiSessionInfo.getProgram()
	 */
	public String getProgram() {
		checkToken();
		// This null check is reached only after the first checkToken returns.
		if (mScriptObject == null) throw new RuntimeException("script object is no no longer valid.");
		// The value is held in retval so that the second checkToken runs after the read but before
		// the value leaves the wrapper.
		String retval = ((GuiSessionInfo)mScriptObject).getProgram();
		checkToken();
		return retval;
	}

	/**
	 * @see GuiSessionInfo.getScreenNumber()
	 */
	public long getScreenNumber() {
		checkToken();
		if (mScriptObject == null) throw new RuntimeException("script object is no no longer valid.");
		// Screen number and codepage come back as long, exactly as GuiSessionInfo supplies them.
		long retval = ((GuiSessionInfo)mScriptObject).getScreenNumber();
		checkToken();
		return retval;
	}

	/**
	 * @see GuiSessionInfo.getTransaction()
	 */
	public String getTransaction() {
		checkToken();
		if (mScriptObject == null) throw new RuntimeException("script object is no no longer valid.");
		String retval = ((GuiSessionInfo)mScriptObject).getTransaction();
		checkToken();
		return retval;
	}

	/**
	 * @see GuiSessionInfo.getSystemName()
	 */
	public String getSystemName() {
		checkToken();
		if (mScriptObject == null) throw new RuntimeException("script object is no no longer valid.");
		String retval = ((GuiSessionInfo)mScriptObject).getSystemName();
		checkToken();
		return retval;
	}

	/**
	 * @see GuiSessionInfo.getApplicationServer()
	 */
	public String getApplicationServer() {
		checkToken();
		if (mScriptObject == null) throw new RuntimeException("script object is no no longer valid.");
		String retval = ((GuiSessionInfo)mScriptObject).getApplicationServer();
		checkToken();
		return retval;
	}

	/**
	 * @see GuiSessionInfo.getClient()
	 */
	public String getClient() {
		checkToken();
		if (mScriptObject == null) throw new RuntimeException("script object is no no longer valid.");
		String retval = ((GuiSessionInfo)mScriptObject).getClient();
		checkToken();
		return retval;
	}

	/**
	 * @see GuiSessionInfo.getUser()
	 */
	public String getUser() {
		checkToken();
		if (mScriptObject == null) throw new RuntimeException("script object is no no longer valid.");
		String retval = ((GuiSessionInfo)mScriptObject).getUser();
		checkToken();
		return retval;
	}

	/**
	 * @see GuiSessionInfo.getLanguage()
	 */
	public String getLanguage() {
		checkToken();
		if (mScriptObject == null) throw new RuntimeException("script object is no no longer valid.");
		String retval = ((GuiSessionInfo)mScriptObject).getLanguage();
		checkToken();
		return retval;
	}

	/**
	 * @see GuiSessionInfo.getCodepage()
	 */
	public long getCodepage() {
		checkToken();
		if (mScriptObject == null) throw new RuntimeException("script object is no no longer valid.");
		long retval = ((GuiSessionInfo)mScriptObject).getCodepage();
		checkToken();
		return retval;
	}


}
