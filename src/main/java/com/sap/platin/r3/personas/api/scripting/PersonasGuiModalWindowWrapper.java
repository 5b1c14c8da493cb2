package com.sap.platin.r3.personas.api.scripting;

import com.sap.platin.r3.control.GuiModalWindow;

/**
 * Dispatcher object redirecting scripting calls from the scripting engine to 
 * the appropriate basic component.
 */
public class PersonasGuiModalWindowWrapper extends PersonasGuiFrameWindowWrapper {

    public PersonasGuiModalWindowWrapper(Object _scriptObject, Object _sessionObject) {
        super(_scriptObject, _sessionObject);
    }

	/**
	 * @see GuiModalWindow.close()
	 */
	public void close() {
		// The token is checked before and after close(). A wrapped object other than
		// GuiModalWindow fails at the cast.
		checkToken();
		if (mScriptObject == null) throw new RuntimeException("script object is no no longer valid.");
		((GuiModalWindow)mScriptObject).close();
		checkToken();
	}
}
