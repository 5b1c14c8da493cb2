package com.sap.platin.r3.personas;

import java.util.Map;

public interface PersonasDataI {
    
    /**
     * A string map, nested two levels deep and keyed by integers.
     */
    public Map<Integer, Map<Integer, String>> getPersonasData();
}
