package com.sap.platin.r3.personas;

import java.util.Map;

/**
 * A component that takes Personas styles (by index, each a map of style keys to values).
 */
public interface PersonasStyleI {

    public void setPersonasStyles(Map<Integer, Map<Integer, String>> personasStyles);

    public Map<Integer, Map<Integer, String>> getPersonasStyles();
}
