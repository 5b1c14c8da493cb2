package com.sap.platin.r3.personas;

public interface PersonasCallbackI {

    /**
     * Receives the name of a method and its argument array.
     */
    public void callback(String methodName, Object[] args);
}
