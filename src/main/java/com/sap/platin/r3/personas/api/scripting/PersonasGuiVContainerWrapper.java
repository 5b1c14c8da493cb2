package com.sap.platin.r3.personas.api.scripting;

import com.sap.platin.r3.cfw.GuiVContainer;

public class PersonasGuiVContainerWrapper extends PersonasGuiVComponentWrapper {
	public PersonasGuiVContainerWrapper(Object obj, Object session) {
		super(obj, session);
	}

	/**
	 * The found object is passed through wrap(), as the table wrapper's getColumns does. A missing
	 * id gives null.
	 */
	public Object findById(String id) {
		checkToken();
		if (mScriptObject == null)
			throw new RuntimeException("script object " + getClass().getName() + " is no no longer valid.");
		Object retval = 
			((GuiVContainer)mScriptObject).findById(id);
		checkToken();
		return (retval != null) ? wrap(retval) : null;
	}
}
