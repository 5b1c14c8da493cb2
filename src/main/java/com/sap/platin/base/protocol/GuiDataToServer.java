package com.sap.platin.base.protocol;

/**
 * GuiDataToServer represents the transport protocol protocol unit of type data-to-server.
 *
 */
public class GuiDataToServer extends GuiProtocolUnit
    implements GuiDataToServerI {
    public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_base/com/sap/platin/base/protocol/GuiDataToServer.java#1 $";
  /** Field mModusId */
    private int mModusId = -1;


    /** Field mServerData */
    private Object mServerData;


    /**
     * Field mMoreDataIndicator flag that indicates that more data
     * follows this protocol unit.
     */
    private boolean mMoreDataIndicator;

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
     * Gets the data to be sent to the server.
     *
     * @return The data to be sent to the server.
     */
    public Object getServerData() {
        return mServerData;
    }


    /**
     * Sets the data to be sent to the server.
     *
     * @param serverData The data to be sent to the server.
     */
    public void setServerData(Object serverData) {
        mServerData = serverData;
    }


    /**
     * Returns the indicator for more follow up of a protocol unit.
     *
     * @return The indicator if there is more follow up or not.
     */
    public boolean getMoreDataIndicator() {
        // False by default. True marks that more protocol units follow this one.
        return mMoreDataIndicator;
    }


    /**
     * Sets the indicator for more follow up of a protocol unit.
     *
     * @param moreDataIndicator Denotes if there is more follow up of the protocol unit.
     */
    public void setMoreDataIndicator(boolean moreDataIndicator) {
        mMoreDataIndicator = moreDataIndicator;
    }


    /**
     * Returns a String representation of the object.
     *
     * @return A string describing the object.
     */
    public String toString() {
        // Server data goes through the same helper as GuiDataFromServer, so byte arrays show only
        // their length.
        return "<- GuiDataToServer[" + super.toString() + ": " + mModusId + ", " +
        mMoreDataIndicator + ", {" +
        GuiDataFromServer.serverDataToString(mServerData) + "}]";
    }
}
