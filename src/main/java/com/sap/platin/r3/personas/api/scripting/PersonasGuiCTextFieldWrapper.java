package com.sap.platin.r3.personas.api.scripting;

/**
 * Dispatcher object redirecting scripting calls from the scripting engine to
 * the appropriate basic component: a text field with value help (GuiCTextField), whose
 * members come from PersonasGuiTextFieldWrapper.
 */
public class PersonasGuiCTextFieldWrapper extends PersonasGuiTextFieldWrapper {

    public PersonasGuiCTextFieldWrapper(Object _scriptObject, Object _sessionObject) {
        super(_scriptObject, _sessionObject);
    }
}
