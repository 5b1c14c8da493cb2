package com.sap.guiservices.misc;

import java.util.Hashtable;

/**
 * Interface definition of an generic properties instance.
 */
public interface GuiGenericPropertiesI
{
    /**
     * Check, if some properties should be set to the server.
     * The method should return <code>null</code> if nothing special should be send to the server.
     *
     * @return Properties as keys which should set to the server
     */
    Hashtable checkForGenericProperties();

    /**
     * This method will be called before the properties would set to the server.
     */
    void beforeGenericProperties();
}
