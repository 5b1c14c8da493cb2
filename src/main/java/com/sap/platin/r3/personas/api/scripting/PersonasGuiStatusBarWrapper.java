/*
 * Gives scripts read access to the status bar message: its type, number, id, text, indexed
 * parameters and whether it is shown as a popup. Each getter casts mScriptObject to GuiStatusBar,
 * reads one value between two checkToken calls and returns it unchanged; a null script object
 * raises a RuntimeException before any read, and nothing can be written through this wrapper.
 */
package com.sap.platin.r3.personas.api.scripting;

import com.sap.platin.r3.control.GuiStatusBar;

/**
 * Dispatcher object redirecting scripting calls from the scripting engine to 
 * the appropriate basic component.
 */
public class PersonasGuiStatusBarWrapper extends PersonasGuiVComponentWrapper {

    public PersonasGuiStatusBarWrapper(Object _scriptObject, Object _sessionObject) {
        super(_scriptObject, _sessionObject);
    }
    
	/**
	 * @see GuiStatusBar.getMessageType()
	 */
	public String getMessageType() {
		checkToken();
		if (mScriptObject == null) throw new RuntimeException("script object is no no longer valid.");
		String retval = ((GuiStatusBar)mScriptObject).getMessageType();
		checkToken();
		return retval;
	}

	/**
	 * @see GuiStatusBar.getMessageNumber()
	 */
	public String getMessageNumber() {
		checkToken();
		if (mScriptObject == null) throw new RuntimeException("script object is no no longer valid.");
		// The message number is returned as a String, not as a number, just as GuiStatusBar
		// supplies it.
		String retval = ((GuiStatusBar)mScriptObject).getMessageNumber();
		checkToken();
		return retval;
	}

	/**
	 * @see GuiStatusBar.getMessageId()
	 */
	public String getMessageId() {
		checkToken();
		if (mScriptObject == null) throw new RuntimeException("script object is no no longer valid.");
		String retval = ((GuiStatusBar)mScriptObject).getMessageId();
		checkToken();
		return retval;
	}

	/**
	 * @see GuiStatusBar.isMessageAsPopup()
	 */
	public boolean isMessageAsPopup() {
		checkToken();
		if (mScriptObject == null) throw new RuntimeException("script object is no no longer valid.");
		boolean retval = ((GuiStatusBar)mScriptObject).isMessageAsPopup();
		checkToken();
		return retval;
	}

	/**
	 * @see GuiStatusBar.getMessageParameter()
	 */
	public String getMessageParameter(int index) {
		checkToken();
		if (mScriptObject == null) throw new RuntimeException("script object is no no longer valid.");
		// index is forwarded unchecked, so the valid range and the outcome for an index outside it
		// are decided by GuiStatusBar.getMessageParameter.
		String retval = ((GuiStatusBar)mScriptObject).getMessageParameter(index);
		checkToken();
		return retval;
	}

	/**
	 * @see GuiStatusBar.getMessageText()
	 */
	public String getMessageText() {
		checkToken();
		if (mScriptObject == null) throw new RuntimeException("script object is no no longer valid.");
		String retval = ((GuiStatusBar)mScriptObject).getMessageText();
		checkToken();
		return retval;
	}
}
