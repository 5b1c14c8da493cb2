package com.sap.platin.r3.personas.api.scripting;

import com.sap.platin.r3.control.GuiMenu;

/**
 * Dispatcher object redirecting scripting calls from the scripting engine to 
 * the appropriate basic component.
 */
public class PersonasGuiMenuWrapper extends PersonasGuiVContainerWrapper {

    public PersonasGuiMenuWrapper(Object _scriptObject, Object _sessionObject) {
        super(_scriptObject, _sessionObject);
    }

	/**
	 * @see GuiMenu.getMenuType()
	 */
	public int getMenuType() {
		checkToken();
		if (mScriptObject == null) throw new RuntimeException("script object is no no longer valid.");
		// The cast fails with ClassCastException if the wrapped object is not a GuiMenu; the type
		// value is returned unchanged.
		int retVal = ((GuiMenu)mScriptObject).getMenuType();
		checkToken();
		return retVal;
	}
}
