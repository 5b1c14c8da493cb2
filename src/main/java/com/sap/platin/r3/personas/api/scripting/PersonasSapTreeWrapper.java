package com.sap.platin.r3.personas.api.scripting;

/**
 * Supports SAP Tree in scripting
 */
public class PersonasSapTreeWrapper extends PersonasGuiVComponentWrapper {

    /**
     * Constructor a new wrapper
     * 
     * @param tableComp The wrapped tree component
     */
    public PersonasSapTreeWrapper(Object tableComp, Object context) {
        // Both arguments go unchanged to the base wrapper; no tree-specific state is kept here.
        super(tableComp, context);
    }

}
