package com.sap.platin.r3.personas;

/**
 * This class encapsulates basic Personas template functionality.
 *
 */
public class PersonasFlavorBase implements PersonasFlavorBaseI {
    /**
     * Stays null until setPropertyChangeCallback is called, so subclasses must check it before
     * use. The base initializeProperty ignores every name and value and never throws.
     */
    protected PersonasCallbackI mCallBack;

    /**
     * Sets the callback object for property changes.
     * @param callBack The callback.
     */
    @Override
    public void setPropertyChangeCallback(PersonasCallbackI callBack) {
        // Replaces any earlier callback; passing null clears it.
        mCallBack = callBack;
    }

    /**
     * This method is used by the Personas infrastructure to
     * initialize all exposed properties.
     *
     * @param name The property name.
     * @param value The property value.
     * @throws IllegalArgumentException Is thrown if the initialization failed.
     */
    @Override
    public void initializeProperty(String name, Object value) throws IllegalArgumentException {
    }
}
