package com.sap.platin.base.protocol;

import com.sap.platin.base.logon.BasicConnectionDocument;

/**
 * GuiCreateRequestI Interface represents the transport protocol protocol unit of type create-request.
 *
 */
public interface GuiCreateRequestI extends GuiProtocolUnitI {
    /**
     * Request side of the create exchange. It carries the connection document, while the matching
     * GuiCreateReplyI has a transport id and an error text instead. In GuiCreateRequest every
     * getter returns null until its setter has run. The content protocol name is not declared
     * here; GuiCreateRequest reads it from the unit it extends.
     */
    String __PerforceId = "$Id: //javagui/740_REL/src/java_base/com/sap/platin/base/protocol/GuiCreateRequestI.java#1 $";

    /**
     * Gets the version of the content protocol that is used to pack/unpack
     * the content.
     *
     * @return The version of the content protocol that is used to pack/unpack
     * the content.
     */
    String getContentProtocolVersion();


    /**
     * Sets the version of the content protocol that is used to pack/unpack
     * the content.
     *
     * @param contentProtocolVersion The version of the content protocol that is used to pack/unpack
     * the content.
     */
    void setContentProtocolVersion(String contentProtocolVersion);


    /**
     * Gets the transport protocol used for the connection.
     *
     * @return The transport protocol used for the connection.
     */
    String getTransportProtocol();


    /**
     * Sets the transport protocol used for the connection.
     *
     * @param transportProtocol The transport protocol used for the connection.
     */
    void setTransportProtocol(String transportProtocol);


    /**
     * Gets the transport protocol version used for the connection.
     *
     * @return The transport protocol version used for the connection.
     */
    String getTransportProtocolVersion();


    /**
     * Sets the transport protocol version used for the connection.
     *
     * @param transportProtocolVersion The transport protocol version used for the connection.
     */
    void setTransportProtocolVersion(String transportProtocolVersion);


    /**
     * Gets the connection document used for the connection. A
     * connection document is containing all informations which are
     * needed to create the connection.
     *
     * @return The connection document used for the connection.
     */
    BasicConnectionDocument getConnectionDocument();


    /**
     * Sets the connection document used for the connection. A
     * connection document is containing all informations which are
     * needed to create the connection.
     *
     * @param connectionDocument The connection document used for the connection.
     */
    void setConnectionDocument(
        BasicConnectionDocument connectionDocument);
}
