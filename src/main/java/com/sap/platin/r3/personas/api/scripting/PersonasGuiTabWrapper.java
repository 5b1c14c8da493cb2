package com.sap.platin.r3.personas.api.scripting;

import com.sap.platin.r3.control.GuiTab;

/**
 * Dispatcher object redirecting scripting calls from the scripting engine to 
 * the appropriate basic component.
 */
public class PersonasGuiTabWrapper extends PersonasGuiVContainerWrapper {

    public PersonasGuiTabWrapper(Object _scriptObject, Object _sessionObject) {
        super(_scriptObject, _sessionObject);
    }

	/**
	 * @see GuiTab.select()
	 */
	public void select() {
		// The token is checked before and after select(). A wrapped object that is not a GuiTab
		// fails at the cast.
		checkToken();
		if (mScriptObject == null) throw new RuntimeException("script object is no no longer valid.");
		((GuiTab)mScriptObject).select();
		checkToken();
	}
}
