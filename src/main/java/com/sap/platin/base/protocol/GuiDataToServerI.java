package com.sap.platin.base.protocol;

/**
 * GuiDataToServerI represents the transport protocol protocol unit of type data-to-server.
 *
 */
public interface GuiDataToServerI extends GuiProtocolUnitI {
    /**
     * Unlike GuiDataFromServerI, there is no type code or cookie. An outgoing unit carries only a
     * modus id, the data and the more-data flag.
     */
    String __PerforceId = "$Id: //javagui/740_REL/src/java_base/com/sap/platin/base/protocol/GuiDataToServerI.java#1 $";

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
     * Gets the data to be sent to the server.
     *
     * @return The data to be sent to the server.
     */
    Object getServerData();


    /**
     * Sets the data to be sent to the server.
     *
     * @param serverData The data to be sent to the server.
     */
    void setServerData(Object serverData);


    /**
     * Returns the indicator for more follow up of a protocol unit.
     *
     * @return The indicator if there is more follow up or not.
     */
    boolean getMoreDataIndicator();


    /**
     * Sets the indicator for more follow up of a protocol unit.
     *
     * @param moreDataIndicator Denotes if there is more follow up of the protocol unit.
     */
    void setMoreDataIndicator(boolean moreDataIndicator);
}
