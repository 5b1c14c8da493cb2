package com.sap.platin.r3.protocol.ni;

import com.sap.platin.base.protocol.GuiCloseRequestHandlerI;
import com.sap.platin.base.protocol.GuiCloseRequestI;
import com.sap.platin.base.protocol.GuiDataToServerHandlerI;
import com.sap.platin.base.protocol.GuiDataToServerI;
import com.sap.platin.base.util.GuiProfileData;
import com.sap.platin.r3.util.GuiJniDataBlock;
import com.sap.platin.trace.T;

/**
 * NI writer: passes data and close requests to the AgCom adaptor.
 *
 */
public class GuiNiWriter implements GuiDataToServerHandlerI, GuiCloseRequestHandlerI {

    /**
     * Version info for the Perforce source configuration management system.
     */
    final static public String __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/protocol/ni/GuiNiWriter.java#1 $";

    ////////////////////////////////////////////////////////////////////////////
    // PRIVATE INSTANCE VARIABLES
    ////////////////////////////////////////////////////////////////////////////

    /**
     * Id for this connection
     */
    private int mConnectionId = -1;

    /**
     * This adaptor is shared, not owned: a close request passed to this writer closes the adaptor
     * itself.
     */
    private JniAgComAdaptor mAgComAdaptor;

    ////////////////////////////////////////////////////////////////////////////
    // PUBLIC INSTANCE METHODS (STATIC FACTORIES)
    // PUBLIC INSTANCE METHODS (ACCESSORS)
    ////////////////////////////////////////////////////////////////////////////

    /**
     * Called to create the writer
     * @param agComAdaptor an adaptor to AgCom
     * @param connId id for the connection
     */
    public GuiNiWriter(JniAgComAdaptor agComAdaptor, int connId) {
        if (T.race("NET")) {
            T.race("NET", "new GuiNiWriter");
        }
        // The connection id is used only to look up the profile data when a block is written.
        mConnectionId = connId;
        mAgComAdaptor = agComAdaptor;
    }

    ///////////////////////////////////////////////////////////////////////////
    // PUBLIC INSTANCE METHODS(GuiDataToServerHandlerI INTERFACE)
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Handle data from GUI core to server.
     * @param dataToServer data to server
     */
    public void handleDataToServer(GuiDataToServerI dataToServer)
        throws Exception {
        if (T.race("PDU")) {
            T.race("PDU", "GuiNiWriter: " + dataToServer);
        }
        processDataToServer(dataToServer);
    }

    ////////////////////////////////////////////////////////////////////////////
    // PRIVATE INSTANCE METHODS (GuiDataToServerHandlerI INTERFACE)
    ////////////////////////////////////////////////////////////////////////////

    /**
     * Handle a datatToServer message
     * @param dataToServer data to server
     */
    private void processDataToServer(GuiDataToServerI dataToServer) {
        if (T.race("NET")) {
            T.race("NET", "GuiNiWriter.processDataToServer");
        }

        // Stamp the block write in the profile data
        GuiProfileData pd = GuiProfileData.getProfileData(getConnectionId(),
                                dataToServer.getModusId());
        // The write is stamped before the type check and the write, so a block counts as written
        // even when sending it then fails.
        pd.stampBlockWrite();

        GuiJniDataBlock serverData = null;
        // Two payload forms are accepted. A native block is passed on unchanged, and a byte array
        // is wrapped in a new native block on every call. With any other type, serverData stays
        // null and only the trace reports it.
        if (dataToServer.getServerData() instanceof GuiJniDataBlock) {
            // native JNI blob
            serverData = (GuiJniDataBlock)dataToServer.getServerData();
        } else if (dataToServer.getServerData() instanceof byte[]) {
            // byte array -> wrap in a new JNI blob
            serverData = mAgComAdaptor.wrapBlob((byte[])dataToServer.getServerData());
        } else {
            // something else - we don't know how to handle it
            T.raceError("GuiNiWriter.processDataToServer: invalid server data type '" + dataToServer.getServerData().getClass().getName() + "'");
        }

        // Every exception from the write is traced and passed on, so handleDataToServer reports
        // a failed send to its caller.
        try {
            mAgComAdaptor.write(serverData);
        } catch (Exception ex) {
            T.raceError("GuiNiWriter: write failed");
            throw new RuntimeException("GuiNiWriter: write failed", ex);
        }
    }

    ////////////////////////////////////////////////////////////////////////////
    // PUBLIC INSTANCE METHODS (GuiCloseRequestHandlerI INTERFACE)
    ////////////////////////////////////////////////////////////////////////////

    /**
     * Handle close request
     * @param closeRequest  close request
     */
    public void handleCloseRequest(GuiCloseRequestI closeRequest)
        throws Exception {
        if (T.race("PDU")) {
            T.race("PDU", "GuiNiWriter: " + closeRequest);
        }
        processCloseRequest(closeRequest);
    }


    ////////////////////////////////////////////////////////////////////////////
    // PRIVATE INSTANCE METHODS (GuiCloseRequestHandlerI INTERFACE)
    ////////////////////////////////////////////////////////////////////////////

    /**
     * Handle a close request
     * @param closeRequest close request
     */
    private void processCloseRequest(GuiCloseRequestI closeRequest) {
        if (T.race("NET")) {
            T.race("NET", "GuiNiWriter.processCloseRequest");
        }
        // The close request's content is never read. Any close request closes the whole adaptor
        // connection.
        mAgComAdaptor.close();
    }

    ////////////////////////////////////////////////////////////////////////////
    // PRIVATE INSTANCE METHODS
    ////////////////////////////////////////////////////////////////////////////

    /**
     * Get the id for this connection
     * @return id of this connection
     */
    private int getConnectionId() {
        return mConnectionId;
    }

}
