package com.sap.platin.r3.personas.api.scripting;

/**
 * Dispatcher object redirecting scripting calls from the scripting engine to 
 * the appropriate basic component.
 */
public class PersonasGuiMainWindowWrapper extends PersonasGuiFrameWindowWrapper {

    /**
     * Adds no members; every scripting call is handled by PersonasGuiFrameWindowWrapper.
     */
    public PersonasGuiMainWindowWrapper(Object _scriptObject, Object _sessionObject) {
        super(_scriptObject, _sessionObject);
    }
}
