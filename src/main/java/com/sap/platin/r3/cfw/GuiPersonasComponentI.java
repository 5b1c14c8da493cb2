package com.sap.platin.r3.cfw;

import com.sap.platin.base.cfw.BasicComponentI;

/**
 * Interface with methods required by a Personas component.
 *
 */
public interface GuiPersonasComponentI {

    /**
     * Gets the direct parent of the Personas component.
     *
     * @return parent of the object or null
     */
    public BasicComponentI getParent();

    /**
     * Returns the persona id. Used for all communication with Personas.
     * @return persona id.
     */
    public String getPersonasId();

    /**
     * Gets personas id from parent.
     * @return Personas id of the parent. If not exist, return null String.
     */
    public abstract String getPersonasParentId();


    /**
     * GuiComponent implements this as a no-op. Components that handle web requests must override
     * it.
     */
    void executeWebRequest(String requestMethod, String request, String requestArgs, String requestContent,
	    String requestParams);

}
