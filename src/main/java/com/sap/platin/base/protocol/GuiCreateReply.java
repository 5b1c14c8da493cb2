package com.sap.platin.base.protocol;

/**
 * GuiCreateReply represents the transport protocol protocol unit of type create-reply.
 *
 */
public class GuiCreateReply extends GuiProtocolUnit
    implements GuiCreateReplyI {
    public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_base/com/sap/platin/base/protocol/GuiCreateReply.java#1 $";
  /** Field mContentProtocolVersion */
    private String mContentProtocolVersion;
    /** Field mTransportProtocol */
    private String mTransportProtocol;
    /** Field mTransportProtocolVersion */
    private String mTransportProtocolVersion;
    /** Field mTransportId */
    private String mTransportId;
    /** Field mErrorText */
    private String mErrorText;

    /**
     * Gets the version of the content protocol that is used to pack/unpack
     * the content.
     *
     * @return The version of the content protocol that is used to pack/unpack
     * the content.
     */
    public String getContentProtocolVersion() {
        // Every field starts null and stays so until its setter runs. String concatenation in
        // toString prints unset fields as null.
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
        // Only the version is held here; the content protocol name itself comes from the
        // superclass.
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
     * Gets the id of the transport provider used for the connection.
     *
     * @return The id of the transport provider used for the connection.
     */
    public String getTransportId() {
        return mTransportId;
    }


    /**
     * Sets the id of the transport provider used for the connection.
     *
     * @param transportId The id of the transport provider used for the connection.
     */
    public void setTransportId(String transportId) {
        mTransportId = transportId;
    }


    /**
     * Gets the error definition used when the connection creation fails.
     *
     * @return The error definition used when the connection creation fails.
     */
    public String getErrorText() {
        // Returns null while no error was set, which toString treats as success.
        return mErrorText;
    }


    /**
     * Sets the error definition used when the connection creation fails.
     *
     * @param errorText The error definition used when the connection creation fails.
     */
    public void setErrorText(String errorText) {
        mErrorText = errorText;
    }


    /**
     * Returns a String representation of the object.
     *
     * @return A string describing the object.
     */
    public String toString() {
        // A null error text prints as OK. The content protocol comes from the inherited getter,
        // its version from this class.
        return "-> GuiCreateReply[" + super.toString() + ": " + mTransportId + ", " +
        mTransportProtocol + "/" + mTransportProtocolVersion + ", " +
        getContentProtocol() + "/" + mContentProtocolVersion + ", {" +
        (mErrorText == null ? "OK" : mErrorText) + "}]";
    }
}
