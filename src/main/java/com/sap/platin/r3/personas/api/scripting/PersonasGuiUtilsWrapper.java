/*
 * Script-facing entry point to GuiUtils for opening URLs, showing message boxes, running other
 * scripts by id, switching flavors, logging, sending HTTP requests and looking up scripts. Each
 * method runs checkToken, rejects a null mScriptObject with a RuntimeException, casts to GuiUtils,
 * delegates with its arguments unchanged, then runs checkToken again.
 */
package com.sap.platin.r3.personas.api.scripting;

import com.sap.platin.r3.personas.GuiUtils;

public class PersonasGuiUtilsWrapper extends PersonasBasicComponentWrapper {
	public PersonasGuiUtilsWrapper(Object obj, Object session) {
		super(obj, session);
	}

	public void openUrl(String url) {
		checkToken();
		if (mScriptObject == null)
			throw new RuntimeException("script object " + getClass().getName() + " is no no longer valid.");
		((GuiUtils)mScriptObject).openUrl(url);
		checkToken();
	}

	/**
	 * msgIcon and msgType are passed as long values with no range check here; what they mean is
	 * left to GuiUtils.showMessageBox.
	 */
	public void showMessageBox(String title, String text, long msgIcon, long msgType) {
		checkToken();
		if (mScriptObject == null)
			throw new RuntimeException("script object " + getClass().getName() + " is no no longer valid.");
		((GuiUtils)mScriptObject).showMessageBox(title, text, msgIcon, msgType);
		checkToken();
	}

	/**
	 * The script id is forwarded without lookup or validation in this wrapper.
	 */
	public void executeScript(String scriptId) {
		checkToken();
		if (mScriptObject == null)
			throw new RuntimeException("script object " + getClass().getName() + " is no no longer valid.");
		((GuiUtils)mScriptObject).executeScript(scriptId);
		checkToken();
	}

	public void changeFlavor(String flavorId) {
		checkToken();
		if (mScriptObject == null)
			throw new RuntimeException("script object " + getClass().getName() + " is no no longer valid.");
		((GuiUtils)mScriptObject).changeFlavor(flavorId);
		checkToken();
	}

	public void log(String message) {
		checkToken();
		if (mScriptObject == null)
			throw new RuntimeException("script object " + getClass().getName() + " is no no longer valid.");
		((GuiUtils)mScriptObject).log(message);
		checkToken();
	}

	/**
	 * url, username and passwd go to GuiUtils.sendRequest as given. Its string reply is returned
	 * only if the trailing checkToken passes.
	 */
	public String sendRequest(String url, String username, String passwd) {
		checkToken();
		if (mScriptObject == null)
			throw new RuntimeException("script object " + getClass().getName() + " is no no longer valid.");
		String retval = 
			((GuiUtils)mScriptObject).sendRequest(url, username, passwd);
		checkToken();
		return retval;
	} //> sendRequest

	public String getScriptById(String scriptId) {
		checkToken();
		if (mScriptObject == null)
			throw new RuntimeException("script object " + getClass().getName() + " is no no longer valid.");
		String retval = 
			((GuiUtils)mScriptObject).getScriptById(scriptId);
		checkToken();
		return retval;
	}
}
