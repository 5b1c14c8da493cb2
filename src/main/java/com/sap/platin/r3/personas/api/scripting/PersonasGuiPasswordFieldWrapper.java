package com.sap.platin.r3.personas.api.scripting;

import com.sap.platin.r3.control.GuiPasswordField;

/**
 * Dispatcher object redirecting scripting calls from the scripting engine to 
 * the appropriate basic component.
 */
public class PersonasGuiPasswordFieldWrapper extends PersonasGuiTextFieldWrapper {

    public PersonasGuiPasswordFieldWrapper(Object _scriptObject, Object _sessionObject) {
        super(_scriptObject, _sessionObject);
    }

	/**
	 * @see GuiPasswordField.setText()
	 */
	@Override
	public void setText(String _text) {
		// Overrides the inherited setText to go through GuiPasswordField. A wrapped object of
		// another type fails at the cast instead of falling back to the superclass.
		checkToken();
		if (mScriptObject == null) throw new RuntimeException("script object is no no longer valid.");
		((GuiPasswordField)mScriptObject).setText(_text);
		checkToken();
	}
}
