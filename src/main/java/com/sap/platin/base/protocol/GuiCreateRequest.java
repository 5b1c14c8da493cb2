package com.sap.platin.base.protocol;

import com.sap.platin.base.logon.BasicConnectionDocument;

/**
 * GuiCreateRequest represents the transport protocol protocol unit of type create-request.
 *
 */
public class GuiCreateRequest extends GuiProtocolUnit
    implements GuiCreateRequestI {
    public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_base/com/sap/platin/base/protocol/GuiCreateRequest.java#1 $";
  /** Field mContentProtocolVersion */
    private String mContentProtocolVersion;
    /** Field mTransportProtocol */
    private String mTransportProtocol;
    /** Field mTransportProtocolVersion */
    private String mTransportProtocolVersion;
    /** Field mConnectionDocument */
    private BasicConnectionDocument mConnectionDocument;

    /**
     * Gets the version of the content protocol that is used to pack/unpack
     * the content.
     *
     * @return The version of the content protocol that is used to pack/unpack
     * the content.
     */
    public String getContentProtocolVersion() {
        // All fields start null. Only the content protocol version is held here; the protocol name
        // comes from the superclass.
        return mContentProtocolVersion;
    }


    /**
     * Sets the version of the content protocol that is used to pack/unpack
     * the content.
     *
     * @param contentProtocolVersion The version of the content protocol that is used to pack/unpack
     * the content.
     */
    public void setContentProtocolVersion(String contentProtocolVersion) {
        mContentProtocolVersion = contentProtocolVersion;
    }


    /**
     * Gets the transport protocol used for the connection.
     *
     * @return The transport protocol used for the connection.
     */
    public String getTransportProtocol() {
        return mTransportProtocol;
    }


    /**
     * Sets the transport protocol used for the connection.
     *
     * @param transportProtocol The transport protocol used for the connection.
     */
    public void setTransportProtocol(String transportProtocol) {
        mTransportProtocol = transportProtocol;
    }


    /**
     * Gets the transport protocol version used for the connection.
     *
     * @return The transport protocol version used for the connection.
     */
    public String getTransportProtocolVersion() {
        return mTransportProtocolVersion;
    }


    /**
     * Sets the transport protocol version used for the connection.
     *
     * @param transportProtocolVersion The transport protocol version used for the connection.
     */
    public void setTransportProtocolVersion(String transportProtocolVersion) {
        mTransportProtocolVersion = transportProtocolVersion;
    }


    /**
     * Gets the connection document used for the connection..
     *
     * @return The connection document used for the connection.
     */
    public BasicConnectionDocument getConnectionDocument() {
        return mConnectionDocument;
    }


    /**
     * Sets the connection document used for the connection..
     *
     * @param connectionDocument The connection document used for the connection.
     */
    public void setConnectionDocument(BasicConnectionDocument connectionDocument) {
        // The reference is stored as given, so later changes to that document object are seen
        // through this request.
        mConnectionDocument = connectionDocument;
    }


    /**
     * Returns a String representation of the object.
     *
     * @return A string describing the object.
     */
    public String toString() {
        // A null connection document prints as null without calling its toString. The trailing
        // empty braces keep the layout of GuiCreateReply, where the braces hold the error text.
        return "<- GuiCreateRequest[" + super.toString() + ": " + mTransportProtocol + "/" +
        mTransportProtocolVersion + ", " + getContentProtocol() + "/" +
        mContentProtocolVersion + ", " +
        (mConnectionDocument == null ? "null" : mConnectionDocument.toString()) + ", {}]";
    }
}
