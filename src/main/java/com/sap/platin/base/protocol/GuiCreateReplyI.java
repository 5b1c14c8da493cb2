package com.sap.platin.base.protocol;

/**
 * GuiCreateReplyI Interface represents the transport protocol protocol unit of type create-reply.
 *
 */
public interface GuiCreateReplyI extends GuiProtocolUnitI {
    /**
     * Reply side of the create exchange. Unlike GuiCreateRequestI, it carries a transport id and
     * an error text and has no connection document. The content protocol name is not declared
     * here: GuiCreateReply reads it through getContentProtocol from the unit it extends, and only
     * the version has its own accessors. GuiCreateReply treats a null error text as success.
     */
    String __PerforceId = "$Id: //javagui/740_REL/src/java_base/com/sap/platin/base/protocol/GuiCreateReplyI.java#1 $";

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
     * Gets the id of the transport provider used for the connection.
     *
     * @return The id of the transport provider used for the connection.
     */
    String getTransportId();


    /**
     * Sets the id of the transport provider used for the connection.
     *
     * @param transportId The id of the transport provider used for the connection.
     */
    void setTransportId(String transportId);


    /**
     * Gets the error definition used when the connection creation fails.
     *
     * @return The error definition used when the connection creation fails.
     */
    String getErrorText();


    /**
     * Sets the error definition used when the connection creation fails.
     *
     * @param errorText The error definition used when the connection creation fails.
     */
    void setErrorText(String errorText);
}
