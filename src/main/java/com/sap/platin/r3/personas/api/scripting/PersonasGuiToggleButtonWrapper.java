/*
 * Toggle button wrapper whose isFlushing reads GuiToggleButton.isFlushing between two checkToken
 * calls, and throws RuntimeException when mScriptObject is null.
 */
package com.sap.platin.r3.personas.api.scripting;

import com.sap.platin.r3.control.GuiToggleButton;

public class PersonasGuiToggleButtonWrapper extends PersonasGuiVComponentWrapper {
	public PersonasGuiToggleButtonWrapper(Object obj, Object session) {
		super(obj, session);
	}

	public boolean isFlushing() {
		checkToken();
		if (mScriptObject == null)
			throw new RuntimeException("script object " + getClass().getName() + " is no no longer valid.");
		boolean retval = 
			((GuiToggleButton)mScriptObject).isFlushing();
		checkToken();
		return retval;
	}
}
