package com.sap.platin.r3.guiserver;

import com.sap.platin.base.connection.GuiConnection;
import com.sap.platin.base.logon.BasicConnectionDocument;
import com.sap.platin.base.protocol.GuiCloseRequest;
import com.sap.platin.base.protocol.GuiCloseRequestI;
import com.sap.platin.base.protocol.GuiDataFromServerHandlerI;
import com.sap.platin.base.protocol.GuiDataFromServerI;
import com.sap.platin.base.protocol.GuiDataToServerHandlerI;
import com.sap.platin.base.protocol.GuiDataToServerI;
import com.sap.platin.base.protocol.GuiOpenRequest;
import com.sap.platin.base.protocol.GuiOpenRequestI;
import com.sap.platin.base.protocol.GuiProtocolParserI;
import com.sap.platin.base.util.GuiCompression;
import com.sap.platin.r3.logon.GuiConnectionDocument;
import com.sap.platin.trace.T;

/**
 * Compresses diag data from the server into cdiag and uncompresses
 * cdiag data to the server back into diag.
 */
public class GuiDiagToCDiagParser 
    implements GuiProtocolParserI {

    public final static String __PerforceId =
	"$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/guiserver/GuiDiagToCDiagParser.java#1 $";

    /**
     * Handler for data from server
     */
    private GuiDataFromServerHandlerI mDataFromServerHandler;

    /**
     * Handler for data to server
     */
    private GuiDataToServerHandlerI mDataToServerHandler;
        
    /**
     * Additional parser info (if any).
     */
    private byte[]                  mParserInfo;

    /**
     * Connection id.
     */
    private int mConnectionId = -1;

    /**
     * Creates the parser.
     */
    public GuiDiagToCDiagParser() 
      throws Exception {
        if (T.race("PAR"))
            T.race("PAR", "new GuiDiagToCDiagParser");
    }

    /**
     * Data from server.
     * Compresses byte data and forwards it to master as cdiag.
     *
     * @param dataFromServer data from server
     */
    @Override
    public synchronized void handleDataFromServer(GuiDataFromServerI dataFromServer)
      throws Exception {
        if (T.race("PDU"))
            T.race("PDU", "GuiDiagToCDiagParser: " + dataFromServer);

        // Packets from the server side must carry "diag". The same packet object is then changed
        // in place and passed on, so the caller's instance ends up holding the compressed data and
        // the "cdiag" label.
        if (!dataFromServer.getContentProtocol().equals("diag")) {
            throw new Exception("GuiDiagToCDiagParser.handleDataFromServer: invalid protocol '"
                + dataFromServer.getContentProtocol() + "'");
        }

	Object serverData = dataFromServer.getServerData();

	// Only byte payloads are compressed. Any other payload, including none, passes through
	// unchanged, but the packet is still relabelled "cdiag".
	if (serverData instanceof byte[])
	    dataFromServer.setServerData(GuiCompression.compress((byte[]) serverData));

	dataFromServer.setContentProtocol("cdiag");

	// Handler exceptions are not caught here and reach the caller, unlike the forwards in
	// GuiAutomationToXmlParser.
	mDataFromServerHandler.handleDataFromServer(dataFromServer); // Pass on
    }

    /**
     * Nothing to do.
     */
    public void processConnectionDestroy(int modusId,
                                         String errorText) {
    }

    /**
     * Data to server. Translate packet and pass on.
     *
     * @param dataToServer data to server
     */
    @Override
    public synchronized void handleDataToServer(GuiDataToServerI dataToServer)
      throws Exception {
        if (T.race("PDU"))
            T.race("PDU", "GuiDiagToCDiagParser: " + dataToServer);

        if (!dataToServer.getContentProtocol().equals("cdiag")) {
            throw new Exception("GuiDiagToCDiagParser.handleDataToServer: invalid protocol '"
                + dataToServer.getContentProtocol() + "'");
        }
	Object serverData = dataToServer.getServerData();

	// This mirrors handleDataFromServer: byte payloads are uncompressed and the same packet is
	// relabelled "diag" before it goes on.
	if (serverData instanceof byte[])
	    dataToServer.setServerData(GuiCompression.uncompress((byte[]) serverData));

	dataToServer.setContentProtocol("diag");
        mDataToServerHandler.handleDataToServer(dataToServer);
    }

    /**
     * Returns the content protocol.
     * 
     * @return Content protocol.
     * @see GuiProtocolParserI#getContentProtocol
     */
    @Override
    public String getContentProtocol() {
        return "diag";
    }

    /**
     * Returns the content protocol version.
     *
     * @return version of content protocol.
     * @see GuiProtocolParserI#getContentProtocolVersion
     */
    @Override
    public String getContentProtocolVersion() {
        return "1.0";
    }

    /**
     * Configuration.
     *
     * @param parserInfo Additional parser info (if any).
     * @param codePage code page id
     * @param contentEncoding Encoding.
     */
    @Override
    public void configure(Object parserInfo, int codePage, String contentEncoding)
      throws Exception {
        // codePage and contentEncoding are ignored. The bytes are stored as given and only
        // uncompressed later in createOpenRequest, so bad content fails there rather than here.
        if (!(parserInfo instanceof byte[])) {
            throw new Exception(
                "GuiDiagToCDiagParser.configure: illegal parser info type '"
                + (parserInfo == null ? "null" : parserInfo.getClass().getName()) + "'");
        }

        mParserInfo = (byte[]) parserInfo;
    }

    /**
     * Sets the content encoding. Does nothing.
     *
     * @param contentEncoding Encoding.
     */
    public void setContentEncoding(String contentEncoding) {}

    /**
     * Handler for data from server.
     */
    @Override
    public void setDataFromServerHandler(GuiDataFromServerHandlerI dataFromServerHandler) {
        mDataFromServerHandler = dataFromServerHandler;
    }

    /**
     * Handler for data to server.
     */
    @Override
    public void setDataToServerHandler(GuiDataToServerHandlerI dataToServerHandler) {
        mDataToServerHandler = dataToServerHandler;
    }

    /**
     * Creates the initial packet to send to server.
     * Puts the uncompressed mParserInfo in openRequest.
     *
     * @param basicConnectionDocument Connection document.
     * @return A GuiOpenRequestI.
     * @see GuiProtocolParserI#createOpenRequest
     */
    @Override
    public GuiOpenRequestI createOpenRequest(BasicConnectionDocument basicConnectionDocument)
      throws Exception {
	// The document must be a GuiConnectionDocument; any other BasicConnectionDocument fails here
	// with a ClassCastException.
	GuiConnectionDocument connectionDocument
	                          = (GuiConnectionDocument)basicConnectionDocument;
        GuiOpenRequestI openRequest = new GuiOpenRequest();
        openRequest.setContentProtocol("diag");
        openRequest.setConnectionDocument(connectionDocument);
	// configure must run first. mParserInfo is held compressed, and the server receives the
	// uncompressed bytes.
	openRequest.setServerData(GuiCompression.uncompress(mParserInfo));
        return openRequest;
    }
    
    /**
     * Creates the packet to send to server for a terminateSession request.
     *
     * @return A GuiCloseRequestI
     */
    @Override
    public GuiCloseRequestI createCloseRequest()
      throws Exception {
        GuiCloseRequestI closeRequest = new GuiCloseRequest();
        closeRequest.setContentProtocol("diag");
        return closeRequest;
    }
    
    /**
     * Sets the connection id.
     *
     * @param connId Id of the connection that uses this parser.
     */
    public void setConnectionId(int connId) {
        mConnectionId = connId;
    }

    /**
     * Returns connection id.
     * @return Connection id.
     */
    public int getConnectionId() {
        // Stays -1 until setConnectionId is called.
        return mConnectionId;
    }

    /**
     * Sets the main connection for this parser. Does nothing.
     *
     * @param connection The main connection part of this connection.
     */
    public void setConnection(GuiConnection connection) {
    }

}
