package com.sap.platin.landscape.common;

import java.util.UUID;

/**
 * Shared accessors for an identified landscape element; the id may be null and names need not be
 * unique.
 */
public interface SAPGUIConfigElementI {

    /**
     * Returns the Id
     * @return The Id - can be null
     */
    public UUID getId();

    /**
     * Returns the element name
     * @return The element name - not unique
     *
     */
    public String getName();

    /**
     * Returns the element description
     * @return The element description - can be null if not set
     *
     */
    public String getDescription();

}
