/*
 * Lets scripts drive a session: fetch the active window, session info and utilities, look
 * components up by id, test whether an id exists, and send transaction codes and commands. Getters
 * that return session objects pass them through wrap before returning them. Every method brackets
 * its work between two checkToken calls and throws a RuntimeException when mScriptObject is null.
 */
package com.sap.platin.r3.personas.api.scripting;

import com.sap.platin.r3.session.GuiSession;
import com.sap.platin.trace.T;

/**
 * Dispatcher object redirecting scripting calls from the scripting engine to 
 * the appropriate basic component.
 */
public class PersonasGuiSessionWrapper extends PersonasGuiComponentWrapper {

    public PersonasGuiSessionWrapper(Object _scriptObject, Object _sessionObject) {
        super(_scriptObject, _sessionObject);
    }

	/**
	 * @see GuiSession.getActiveWindow()
	 */
	public Object getActiveWindow() {
		checkToken();
		if (mScriptObject == null) throw new RuntimeException("script object is no longer valid.");
		// Unlike findById, no null test precedes wrap here, so whatever getActiveWindow returns,
		// null included, goes straight to wrap.
		Object retval = wrap(((GuiSession)mScriptObject).getActiveWindow());
		checkToken();
		return retval;
	}

	/**
	 * @see GuiSession.getInfo()
	 */
	public Object getInfo() {
		checkToken();
		if (mScriptObject == null) throw new RuntimeException("script object is no longer valid.");
		Object retval = wrap(((GuiSession)mScriptObject).getInfo());
		checkToken();
		return retval;
	}

	/**
	 * @see GuiSession.getUtils()
	 */
	public Object getUtils() {
		checkToken();
		if (mScriptObject == null) throw new RuntimeException("script object is no longer valid.");
		Object retval = wrap(((GuiSession)mScriptObject).getUtils());
		checkToken();
		return retval;
	}

	/**
	 * @see GuiSession.findById()
	 */
	public Object findById(String componentId) {
		Object retval = null;
		checkToken();
		if (mScriptObject == null) throw new RuntimeException("script object is no longer valid.");
		// When findById yields null, wrap is skipped, the id is passed to T.raceError, and null is
		// returned to the script rather than an exception, so callers should test the result or
		// ask idExists first.
		Object originalObject = ((GuiSession)mScriptObject).findById(componentId);
		if (originalObject != null) {
			retval = wrap(originalObject);
		}
		else
			T.raceError("can't find original object for id: " + componentId);
		checkToken();
		return retval;
	}

	/**
	 * @see GuiSession.idExists()
	 */
	public boolean idExists(String componentId) {
		boolean retval = false;
		checkToken();
		if (mScriptObject == null) throw new RuntimeException("script object is no longer valid.");
		retval = ((GuiSession)mScriptObject).idExists(componentId);
		checkToken();
		return retval;
	}

	/**
	 * @see GuiSession.startTransaction()
	 */
	public void startTransaction(String OKCode) {
		// startTransaction, callTransaction and sendCommand each forward the OK code string
		// unchanged; no check for null or empty codes happens in the wrapper.
		checkToken();
		if (mScriptObject == null) throw new RuntimeException("script object is no longer valid.");
		((GuiSession)mScriptObject).startTransaction(OKCode);
		checkToken();
	}

	/**
	 * @see GuiSession.callTransaction()
	 */
	public void callTransaction(String OKCode) {
		checkToken();
		if (mScriptObject == null) throw new RuntimeException("script object is no longer valid.");
		((GuiSession)mScriptObject).callTransaction(OKCode);
		checkToken();
	}

	/**
	 * @see GuiSession.sendCommand()
	 */
	public void sendCommand(String OKCode) {
		checkToken();
		if (mScriptObject == null) throw new RuntimeException("script object is no longer valid.");
		((GuiSession)mScriptObject).sendCommand(OKCode);
		checkToken();
	}
}
