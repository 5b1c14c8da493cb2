package com.sap.platin.base.protocol;

/**
 * GuiDataFromServerI represents the transport protocol protocol unit of type data-from-server.
 *
 */
public interface GuiDataFromServerI extends GuiProtocolUnitI {
    /**
     * TYPE_NONE is -1, the same start value GuiDataFromServer gives both its type and its modus
     * id, so an unset unit reads as having no type. The other four types run from 0 to 3. These
     * are the only values GuiDataFromServer names when printing; anything else prints as UNKNOWN.
     */
    String __PerforceId = "$Id: //javagui/740_REL/src/java_base/com/sap/platin/base/protocol/GuiDataFromServerI.java#1 $";
    /**
     * Value designating that no type has been set.
     */
    final int TYPE_NONE = -1;

    /**
     * Value designating that the server just created a session for the given modus id.
     */
    final int TYPE_SESSION_CREATE = 0;

    /**
     * Value designating that the server just destroyed the session associated with the given modus id.
     */
    final int TYPE_SESSION_DESTROY = 1;

    /**
     * Value designating that the server just sent data to the given modus id.
     */
    final int TYPE_SESSION_DATA = 2;

    /**
     * Value designating that the whole connection goes down.
     */
    final int TYPE_CONNECTION_DESTROY = 3;

    /**
     * Gets the modus id of the destination server.
     *
     * @return The modus id of the destination server.
     */
    int getModusId();


    /**
     * Sets the modus id of the destination server.
     *
     * @param modusId The modus id of the destination server.
     */
    void setModusId(int modusId);


    /**
     * Gets the type of the data.
     *
     * @return The type of the data.
     */
    int getType();


    /**
     * Sets the type of the data.
     *
     * @param type The type of the data.
     */
    void setType(int type);


    /**
     * Gets the data received from the server.
     *
     * @return The data received from the server.
     */
    Object getServerData();


    /**
     * Sets the data received from the server to be sent by the parser to the application.
     *
     * @param serverData The data received from the server to be sent by the parser to the application.
     */
    void setServerData(Object serverData);


    /**
     * Internal use.
     */
    Object getCookie();


    /**
     * Internal use.
     */
    void setCookie(Object cookie);

}
