package com.sap.platin.r3.personas.api.scripting;

/**
 * Supports SAPTextEdit in scripting
 */
public class PersonasSapTextEditWrapper extends PersonasGuiVComponentWrapper {

    /**
     * Constructor a new wrapper
     * 
     * @param tableComp The wrapped text edit component
     */
    public PersonasSapTextEditWrapper(Object tableComp, Object context) {
        // Both arguments go unchanged to the base wrapper; this class keeps no state of its own.
        super(tableComp, context);
    }

    /**
     * Returns the value property of this component.
     * 
     * @return The value property of this component.
     */
    public String getValue() {
        return null;
    }
}
