package com.sap.platin.base.protocol;

/**
 * GuiDataFromServer represents the transport protocol protocol unit of type data-from-server.
 *
 */
public class GuiDataFromServer extends GuiProtocolUnit
    implements GuiDataFromServerI {
    public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_base/com/sap/platin/base/protocol/GuiDataFromServer.java#1 $";
  /** Field mModusId */
    private int mModusId = -1;
    /** Field mType */
    private int mType = -1;
    /** Field mServerData */
    private Object mServerData;
    /**
     * Cookie is used by parser internals and should not be set or get by any
     * parser client.
     */
    private Object mCookie;

    /**
     * Gets the modus id of the destination server.
     *
     * @return The modus id of the destination server.
     */
    public int getModusId() {
        // Returns -1 until setModusId runs.
        return mModusId;
    }


    /**
     * Sets the modus id of the destination server.
     *
     * @param modusId The modus id of the destination server.
     */
    public void setModusId(int modusId) {
        mModusId = modusId;
    }


    /**
     * Gets the type of the data.
     *
     * @return The type of the data.
     */
    public int getType() {
        // Starts at -1, which equals TYPE_NONE.
        return mType;
    }


    /**
     * Sets the type of the data.
     *
     * @param type The type of the data.
     */
    public void setType(int type) {
        mType = type;
    }


    /**
     * Gets the data received from the server.
     *
     * @return The data received from the server.
     */
    public Object getServerData() {
        return mServerData;
    }


    /**
     * Sets the data received from the server to be sent by the parser to the application.
     *
     * @param serverData The data received from the server to be sent by the parser to the application.
     */
    public void setServerData(Object serverData) {
        mServerData = serverData;
    }

    /**
     * Cookie is used by parser internals and should not be set or get by any
     * parser client.
     */
    public void setCookie(Object cookie) {
        // Stored and returned as given; nothing in this class reads it.
        mCookie = cookie;
    }

    /**
     * Cookie is used by parser internals and should not be set or get by any
     * parser client.
     */
    public Object getCookie() {
        return mCookie;
    }

    /**
     * Returns a String representation of the object.
     *
     * @return A string describing the object.
     */
    public String toString() {
        return "-> GuiDataFromServer[" + super.toString() + ": " + mModusId + ", " +
               getTypeAsString() + ", {" + serverDataToString(mServerData) + "}]";
    }

    private String getTypeAsString() {
        // TYPE_NONE and any value outside the four known types fall through to UNKNOWN.
        switch (mType) {
        case TYPE_SESSION_CREATE:
            return "SESSION_CREATE";
        case TYPE_SESSION_DESTROY:
            return "SESSION_DESTROY";
        case TYPE_SESSION_DATA:
            return "SESSION_DATA";
        case TYPE_CONNECTION_DESTROY:
            return "CONNECTION_DESTROY";
        }
        return "UNKNOWN";
    }

    /**
     * Shared with GuiDataToServer.toString. Byte arrays print only their length, so a 512-byte
     * array shows as byte[512] and trace lines stay short.
     */
    public static String serverDataToString(Object pServerData) {
        if (pServerData == null)
            return "null";
        if (pServerData instanceof byte[]) {
            return "byte[" + ((byte[])pServerData).length + "]";
        }
        // Matching by class name instead of instanceof means this class needs no compile-time
        // dependency on that type.
        if (pServerData.getClass().getName().equals(
            "com.sap.platin.r3.util.GuiJniDataBlock")) {
            return "JNI-Blob[" + pServerData.toString() + "]";
        }
        if (pServerData instanceof String) {
            return "\"" + (String)pServerData + "\"";
        }
        return pServerData.toString();
    }
}
