package com.sap.platin.r3.personas;

/**
 * A component that is handed a Personas resource once it is loaded.
 *
 * @param <T> the type of the loaded resource
 */
public interface PersonasResourceConsumerI<T> {

    public void setPersonasResourceCallback(String url, T resource, Object cookie);
}
