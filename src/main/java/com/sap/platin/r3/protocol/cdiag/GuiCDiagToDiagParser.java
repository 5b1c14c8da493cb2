package com.sap.platin.r3.protocol.cdiag;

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
import com.sap.platin.trace.T;

/**
 * This class realizes the protocol DIAG C-module based communication. All data
 * from this parser is sent to the next protocol stage as protocol type "diag".
 * Data to the parser are received with protocol type "diag" too. The "cdiag"
 * protocol transports compressed byte streams.
 */
public class GuiCDiagToDiagParser 
	implements GuiProtocolParserI
	{
	
static final public String __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/protocol/cdiag/GuiCDiagToDiagParser.java#1 $";

    /**
     * The parser info received from the server. It is sent back compressed
     * with the open request. */
    private byte[] mParserInfo;

    /**
     * The handler to forward data received from the server to. */
    private GuiDataFromServerHandlerI mDataFromServerHandler;
    
    /**
     * The handler to forward data that is to be sent to the server. */
    private GuiDataToServerHandlerI mDataToServerHandler;

    /**
     * Caches the connection ID of the connection this parser is used in */
	private int mConnectionId = -1;

    /**
     * Constructs the parser. */
    public GuiCDiagToDiagParser() throws Exception {
        super();
        if (T.race("PAR"))
            T.race ("PAR", "new GuiCDiagToDiagParser");
    
    }

    /**
     * This method is invoked by the protocol stack to inform the parser about
     * new data received from the server.
     * 
     * @param dataFromServer The new data from the server.
     */
    public synchronized void handleDataFromServer(
            GuiDataFromServerI dataFromServer)
            throws Exception {

		// Checking the trace flag first avoids building the trace string when the "PDU" channel is
		// off.
		if (T.race("PDU"))
            T.race ("PDU", "GuiCDiagToDiagParser: " + dataFromServer);

        // Only "cdiag" data is accepted from below; anything else throws before the payload is
        // touched or forwarded.
        if (!dataFromServer.getContentProtocol().equals("cdiag")) {
            throw new Exception(
                    "GuiCDiagToDiagParser.handleDataFromServer: " +
                    "invalid protocol '" + dataFromServer.getContentProtocol() + "'");
        }
        
        // Retrieve the server data and uncompress it.
        Object serverData = dataFromServer.getServerData();
        // Only byte arrays are uncompressed; any other payload passes through unchanged but is
        // still relabeled "diag".
        if (serverData instanceof byte[]) {
            serverData = 
                GuiCompression.uncompress((byte[])serverData);
            // The payload is replaced in the same object, so the uncompressed data travels up the
            // stack in the received container.
            dataFromServer.setServerData(serverData);
        }

        // Set the protocol type to 'diag' and forward the data to the the next
        // protocol handler.
        dataFromServer.setContentProtocol("diag");
        
        // setDataFromServerHandler must have been called first; with no handler set, this line
        // throws a NullPointerException after the data was already relabeled.
        mDataFromServerHandler.handleDataFromServer(dataFromServer);
    }

    /**
     * Handles a destroyed connection. This parser does nothing here.
     *
     * @param connectionId  The id of the connection this parser belongs to
     * @param errorText  An error text.
     */
    public void processConnectionDestroy(int connectionId, String errorText) {
    }

    /**
     * This method is invoked by the protocol stack to inform the parser about
     * new data sent to the server.
     * 
     * @param dataToServer The new data for the server.
     */
    public synchronized void handleDataToServer(GuiDataToServerI dataToServer)
        throws Exception {

		// Checking the trace flag first avoids building the trace string when the "PDU" channel is
		// off.
		if (T.race("PDU"))
            T.race ("PDU", "GuiCDiagToDiagParser: " + dataToServer);

        // Outgoing data must arrive as "diag", mirroring the "cdiag" check on incoming data.
        if (!dataToServer.getContentProtocol().equals("diag")) {
            throw new Exception(
                    "GuiCDiagToDiagParser.handleDataToServer: " +
                    "invalid protocol '" + dataToServer.getContentProtocol() + "'");
        }
        
        // Retrieve the server data and compress it.
        Object serverData = dataToServer.getServerData();
        // Only byte arrays are compressed; any other payload is forwarded as is, yet still labeled
        // "cdiag".
        if (serverData instanceof byte[]) {
            dataToServer.setServerData(GuiCompression.compress((byte[])serverData));
        }

        // Set the protocol type to 'cdiag' and forward the data to the the next
        // protocol handler.
        dataToServer.setContentProtocol("cdiag");
        
        // setDataToServerHandler must have been called first; with no handler set, this line
        // throws a NullPointerException.
        mDataToServerHandler.handleDataToServer(dataToServer);
    }

    /**
     * Gets the name of the protocol the objects in this stage should send to
     * and receive from the next protocol layer.
     *
     * @return An instance of String denoting the protocol name.
     */
    public String getContentProtocol() {
        // This name matches the label put on outgoing data and on open and close requests.
        return "cdiag";
    }

    /**
     * Gets the version of the protocol the objects in this stage should send to
     * and receive from the next protocol layer.
     *
     * @return An instance of String denoting the protocol version.
     */
    public String getContentProtocolVersion() {
        return "1.0";
    }

	/**
	 * Sets the content encoding. This parser ignores the content encoding.
     *
     * @param contentEncoding The content encoding to set.
	 */
	public void setContentEncoding(java.lang.String contentEncoding) {
		// do nothing
	}

    /**
     * Sets up the parser's internal state according to information received
     * from the server. The passed-in object must be a byte array.
     *
     * @param parserInfo An Object reference pointing to the server's parser 
     * configuration.
     * @param clientCodePage The client code page; not used by this parser.
     * @param contentEncoding The contentEncoding used by the client; not used
     *  by this parser.
     */
    public void configure(Object parserInfo, int clientCodePage, String contentEncoding) 
        throws Exception {
        
    	// Only byte arrays are accepted, because createOpenRequest compresses this value as bytes.
    	if (!(parserInfo instanceof byte[])) {
            throw new Exception(
                "GuiCDiagToDiagParser.configure: " + 
                "illegal parser info type '" + parserInfo.getClass().getName() + "'");
        }
        
        // The array is stored by reference, so later changes by the caller show up in the next
        // open request.
        mParserInfo = (byte[])parserInfo;
    }

    /**
     * Sets up the protocol parser's DataFromServerHandler object. The 
     * DataFromServerHandler receives the data that has been propagated up 
     * the protocol stack by the GuiProtocolParser object.
     * 
     * @param dataFromServerHandler Handler for the data transferred via the
     * GuiProtocolParser.
     */
    public void setDataFromServerHandler(GuiDataFromServerHandlerI 
                                         dataFromServerHandler) {
        mDataFromServerHandler = dataFromServerHandler;
    }

    /**
     * Sets up the protocol parser's DataToServerHandler object. The 
     * DataToServerHandler receives the data that is to be written to the 
     * underlying communication socket.
     * 
     * @param dataToServerHandler Handler for the data transferred via the
     * GuiProtocolParser.
     */
    public void setDataToServerHandler(GuiDataToServerHandlerI 
                                       dataToServerHandler) {
        mDataToServerHandler = dataToServerHandler;
    }

    /**
     * Creates an open request which carries the connection document and the
     * compressed parser info for the server-side partner of this parser
     * object.<br>
     *
     * @param connectionDocument The object that provides the connection
     * information.
     *
     * @return The newly created open request.
     */
    public GuiOpenRequestI createOpenRequest(BasicConnectionDocument connectionDocument) 
        throws Exception {
        
        GuiOpenRequestI openRequest = (GuiOpenRequestI)new GuiOpenRequest();
    
        openRequest.setContentProtocol("cdiag");
        openRequest.setConnectionDocument(connectionDocument);
        // This relies on configure having stored the parser info first; until then mParserInfo is
        // null.
        openRequest.setServerData(GuiCompression.compress(mParserInfo));
        
        return openRequest;
    }

    /**
     * Creates a close request which may be used to control the closure of the
     * connection between the client and the server.
     *
     * @return The newly created close request.
     */
    public GuiCloseRequestI createCloseRequest() 
        throws 
            Exception {

        GuiCloseRequestI closeRequest = new GuiCloseRequest();
    
        closeRequest.setContentProtocol("cdiag");
        
        return closeRequest;
    }

    /**
     * The id is only cached here for getConnectionId; it stays -1 until this is called.
     */
    public void setConnectionId(int connId) {
    	mConnectionId = connId;
    }

    public int getConnectionId() {
    	return mConnectionId;
    }

	/*
	 * @see com.sap.platin.base.protocol.GuiProtocolParserI#setConnection(com.sap.platin.base.connection.GuiConnection)
	 */
	public void setConnection(GuiConnection connection) {
	}
}
