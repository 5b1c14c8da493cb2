package com.sap.platin.r3.personas;

/**
 * This interface has to be implemented by all Personas base classes.
 *
 */
public interface PersonasFlavorBaseI {

    public void setPropertyChangeCallback(PersonasCallbackI callBack);


    /**
     * Implementations reject a name or value by throwing IllegalArgumentException.
     */
    public void initializeProperty(String name, Object value) throws IllegalArgumentException;
}
