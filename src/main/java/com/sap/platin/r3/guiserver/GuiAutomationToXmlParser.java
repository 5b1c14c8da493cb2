/*
 * Bridges the "automation" and "R3xml" content protocols for one stream of sessions. Packets
 * coming from the server side must be "automation"; they are re-issued to the from-server handler
 * as new "R3xml" packets, and call lists are serialized into compressed XML bytes on the way.
 * Packets going toward the server must be "R3xml"; their compressed XML payload is decoded into a
 * result list and an optional event list, which are forwarded to the to-server handler as
 * "automation" packets. configure must store the parser info before createOpenRequest decodes it,
 * and both handlers should be set before traffic flows, because every forward method catches and
 * only logs handler failures, including a missing handler.
 */
package com.sap.platin.r3.guiserver;

import com.sap.platin.base.automation.GuiAutomationCallList;
import com.sap.platin.base.automation.GuiAutomationId;
import com.sap.platin.base.automation.GuiAutomationResult;
import com.sap.platin.base.automation.GuiAutomationResultList;
import com.sap.platin.base.cfw.event.GuiEventList;
import com.sap.platin.base.cfw.event.GuiExternalEvent;
import com.sap.platin.base.connection.GuiConnection;
import com.sap.platin.base.logon.BasicConnectionDocument;
import com.sap.platin.base.protocol.GuiCloseRequest;
import com.sap.platin.base.protocol.GuiCloseRequestI;
import com.sap.platin.base.protocol.GuiDataFromServer;
import com.sap.platin.base.protocol.GuiDataFromServerHandlerI;
import com.sap.platin.base.protocol.GuiDataFromServerI;
import com.sap.platin.base.protocol.GuiDataToServer;
import com.sap.platin.base.protocol.GuiDataToServerHandlerI;
import com.sap.platin.base.protocol.GuiDataToServerI;
import com.sap.platin.base.protocol.GuiOpenRequest;
import com.sap.platin.base.protocol.GuiOpenRequestI;
import com.sap.platin.base.protocol.GuiProtocolParserI;
import com.sap.platin.r3.protocol.xml.XMLTranslator;
import com.sap.platin.trace.T;

/**
 * Takes automation calls and translates them to XML.
 *
 */
public class GuiAutomationToXmlParser implements GuiProtocolParserI {

    public final static String __PerforceId =
	"$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/guiserver/GuiAutomationToXmlParser.java#1 $";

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
    public GuiAutomationToXmlParser() throws Exception {
        // The one-argument call acts as a guard, so the trace message string is only built when it
        // returns true; the same pattern appears throughout the class.
        if (T.race("PAR"))
            T.race("PAR", "new GuiAutomationToXmlParser");
    }

    /**
     * Data from server.
     * 
     * @param dataFromServer data from server
     */
    @Override
    public synchronized void handleDataFromServer(GuiDataFromServerI dataFromServer)
      throws Exception {
        if (T.race("PDU"))
            T.race("PDU", "GuiAutomationToXmlParser: " + dataFromServer);

        // Only "automation" packets are accepted from the server side. A mismatch is thrown back
        // to the caller rather than logged, unlike failures in the forward methods.
        if (!dataFromServer.getContentProtocol().equals("automation")) {
            throw new Exception(
                "GuiAutomationToXmlParser.handleDataFromServer: invalid protocol '"
               + dataFromServer.getContentProtocol() + "'");
        }

        // Only the modus id, packet type and payload are passed on. The incoming packet object
        // itself is never forwarded; each forward method builds a fresh packet.
        processDataFromServer(dataFromServer.getModusId(),
	   dataFromServer.getType(),
	   dataFromServer.getServerData());
    }

    /**
     * Data to server.
     * 
     * @param dataToServer data to server
     */
    @Override
    public synchronized void handleDataToServer(GuiDataToServerI dataToServer)
      throws Exception {
        if (T.race("PDU"))
            T.race("PDU", "GuiAutomationToXmlParser: " + dataToServer);

        // Traffic toward the server arrives in "R3xml", the protocol this parser emits upward, and
        // is turned back into "automation" below.
        if (!dataToServer.getContentProtocol().equals("R3xml")) {
            throw new Exception(
                "GuiAutomationToXmlParser.handleDataToServer: invalid protocol '"
                + dataToServer.getContentProtocol() + "'");
        }

        // processDataToServer is synchronized on the same instance, and Java monitors are
        // reentrant, so this nested call does not block.
        processDataToServer(dataToServer.getModusId(),
	    dataToServer.getServerData());
    }

    /**
     * Returns the content protocol.
     * 
     * @return "automation" content protocol.
     * @see GuiProtocolParserI#getContentProtocol
     */
    @Override
    public String getContentProtocol() {
        // Names the protocol this parser consumes from the server side, not the "R3xml" it
        // produces.
        return "automation";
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
        // Only a byte array is accepted as parser info; codePage and contentEncoding are ignored.
        if (!(parserInfo instanceof byte[])) {
            throw new Exception(
                "GuiAutomationToXmlParser.configure: illegal parser info type '"
                + parserInfo.getClass().getName() + "'");
        }

        // The array is kept by reference, not copied, and is decoded only later in
        // createOpenRequest, so configure has to run before that call.
        mParserInfo = (byte[]) parserInfo;
    }

    /**
     * Sets the content encoding. Does nothing.
     *
     * @param contentEncoding Encoding.
     */
    public void setContentEncoding(String contentEncoding) { }

    /**
     * Handler for data from server.
     */
    @Override
    public void setDataFromServerHandler(GuiDataFromServerHandlerI dataFromServerHandler) {
        // Used by every forward method that sends packets upward; while it is null, those forwards
        // log an error and drop the packet instead of throwing.
        mDataFromServerHandler = dataFromServerHandler;
    }

    /**
     * Handler for data to server.
     */
    @Override
    public void setDataToServerHandler(GuiDataToServerHandlerI dataToServerHandler) {
        // Target of forwardAutomationResultList, forwardEventList and forwardPoll; a null handler
        // makes those forwards log and drop the packet.
        mDataToServerHandler = dataToServerHandler;
    }

    /**
     * Creates the initial packet to send to server.
     *
     * @param connectionDocument Connection document.
     * @return A GuiOpenRequestI.
     */
    @Override
    public GuiOpenRequestI createOpenRequest(BasicConnectionDocument connectionDocument)
      throws Exception {
        GuiOpenRequestI openRequest = new GuiOpenRequest();
        openRequest.setContentProtocol("automation");
        openRequest.setConnectionDocument(connectionDocument);
        // The stored parser info is compressed XML that must decode to a GuiAutomationId; that
        // object becomes the open request's server data.
        XMLTranslator xmlTranslator = XMLTranslator.createTranslator();
	Object resultObject = xmlTranslator.fromCompressedXML(mParserInfo);
	if (resultObject instanceof GuiAutomationId) {
	    openRequest.setServerData(resultObject);
	} else {
	    throw new Exception(
		"GuiAutomationToXmlParser.configure: illegal parser info '"
		+ resultObject.getClass().getName() + "'");
	}
        return openRequest;
    }
    
    /**
     * Creates the packet to send to server for a terminateSession request.
     *
     * @return A GuiCloseRequestI
     */
    @Override
    public GuiCloseRequestI createCloseRequest() throws Exception {
        // The close request carries only the protocol name and no server data.
        GuiCloseRequestI closeRequest = new GuiCloseRequest();
        closeRequest.setContentProtocol("automation");
        return closeRequest;
    }
    
    /**
     * Process the request from the server.
     * @param modusId Modus id
     * @param type Packet type.
     * @param serverData Data from server
     * @exception Exception Error processing server data.
     */
    private void processDataFromServer(int modusId,
		    		       int type,
				       Object serverData)
      throws Exception
    {
	// Each case maps a server-side packet type onto the matching "R3xml" packet; only session data
	// needs a payload conversion.
	switch(type) {
	    case GuiDataFromServerI.TYPE_SESSION_CREATE :
		forwardSessionCreate(modusId);
		break;

	    case GuiDataFromServerI.TYPE_SESSION_DESTROY :
		forwardSessionDestroy(modusId);
		break;

	    case GuiDataFromServerI.TYPE_SESSION_DATA :
		// Session data must be a GuiAutomationCallList; any other payload type is thrown back to
		// the caller.
		if (!(serverData instanceof GuiAutomationCallList))
		    throw new Exception(
			"GuiAutomationToXmlParser.processDataFromServer: "
			+ "invalid server data type '"
			+ serverData.getClass().getName() + "'");
			
		processAutomationCallList(modusId, 
		    (GuiAutomationCallList) serverData);
		break;

	    case GuiDataFromServerI.TYPE_CONNECTION_DESTROY :
		// The payload is cast to String as the error text, so a non-String payload fails here with
		// a ClassCastException to the caller.
		forwardConnectionDestroy(modusId, (String) serverData);
		break;

	    default :
		// Unknown types are only logged, not thrown, so the packet is dropped while the caller
		// sees a normal return.
		T.raceError(
		    "GuiAutomationToXmlParser.processDataFromServer: "
		    + "illegal request type '" + type + "'");
	}
    }

    /**
     * Processes an automation call list.
     */
    private void processAutomationCallList(int modusId,
					   GuiAutomationCallList automationCallList) 
      throws Exception {
        if (T.race("PAR"))
	    T.race("PAR", "GuiAutomationToXmlParser.processAutomationCallList()");

	// A new translator is created for each call list rather than shared between calls.
	XMLTranslator xmlTranslator = XMLTranslator.createTranslator();
	// The whole call list becomes one compressed XML byte array, which is the payload of a single
	// session-data packet.
	byte[] xmlData = xmlTranslator.toCompressedXML(automationCallList);

	forwardSessionData(modusId, xmlData);
    }

    /**
     * Data to server.
     * 
     * @param modusId Modus id
     * @param serverData Data to server
     */
    private synchronized void processDataToServer(int modusId, Object serverData)
      throws Exception {
        // A packet with no payload is treated as a poll and forwarded as an empty "automation"
        // packet for the same modus.
        if (serverData == null) {
	    forwardPoll(modusId);
	    return;
	}

        if (!(serverData instanceof byte[])) {
            throw new Exception(
                "GuiAutomationToXmlParser.handleDataToServer: invalid server data type '"
                + serverData.getClass().getName() + "'");
        }

        XMLTranslator xmlTranslator = XMLTranslator.createTranslator();
	// The decoded object decides the path: either an array holding results and events, or a bare
	// result list.
	Object resultObject = xmlTranslator.fromCompressedXML((byte[]) serverData);

	if (resultObject instanceof Object[]) {
	    Object[] resultObjectArray = (Object[]) resultObject;

	    // The array form must be exactly [GuiAutomationResultList, GuiEventList]; any other length
	    // or element type is rejected.
	    if (resultObjectArray.length != 2
		|| !(resultObjectArray[0] instanceof GuiAutomationResultList)
		|| !(resultObjectArray[1] instanceof GuiEventList)) {
		throw new Exception(
		    "GuiAutomationToXmlParser.handleDataToServer: invalid parse result :"
		    + resultObjectArray.length + ", "
		    + resultObjectArray[0].getClass().getName() + ", "
		    + resultObjectArray[1].getClass().getName());
	    }

	    // Results are forwarded before events, as two separate packets with the same modus id.
	    forwardAutomationResultList(modusId, (GuiAutomationResultList) resultObjectArray[0]);
	    forwardEventList(modusId, (GuiEventList) resultObjectArray[1]);
	} else if (resultObject instanceof GuiAutomationResultList) {
	    // A bare result list produces only the result packet, with no event packet following it.
	    forwardAutomationResultList(modusId, (GuiAutomationResultList) resultObject);
	} else {
	    throw new Exception(
		"GuiAutomationToXmlParser.processDataToServer: invalid parse result :"
		+ resultObject.getClass().getName());
	}
    }

    /**
     * Forwards an automation result list to the server.
     */
    private void forwardAutomationResultList(int modusId,
		    			     GuiAutomationResultList automationResultList) 
      throws Exception {
        if (T.race("PAR"))
            T.race("PAR", "GuiAutomationToXmlParser.forwardAutomationResultList(" + modusId + ")");

	// Read here only for tracing; the list object itself, not this array, is what gets forwarded.
	GuiAutomationResult[] automationResults = automationResultList.getAutomationResults();

	// Each entry is traced in one of three forms: a null entry prints "(void)", return code 0
	// prints the result object, and any other code prints the exception text after "***". For
	// example, a list of [null, ok, failed] traces as void, value, then ***.
	if (T.race("PAR1")) {

	    for (int i = 0; i < automationResults.length; ++i) {
		if (automationResults[i] == null) {
		    T.race("PAR1",
			"    GuiAutomationToXmlParser: automationResult[" + i  + "] = (void)");
		} else if (automationResults[i].getReturnCode() == 0) {
		    T.race("PAR1", "    GuiAutomationToXmlParser: automationResult[" + i + "] = "
			+ automationResults[i].getResultObject());
		} else {
		    T.race("PAR1", "    GuiAutomationToXmlParser: automationResult[" + i + "] = *** "
			+ automationResults[i].getExceptionText());
		}
	    }
	}

	// The packet carries the result list object itself, not bytes, under "automation".
	GuiDataToServerI dataToServer = new GuiDataToServer();
	dataToServer.setContentProtocol("automation");
	dataToServer.setModusId(modusId);
	dataToServer.setServerData(automationResultList);

        try {
            // A handler failure is logged and printed but not rethrown, so handleDataToServer
            // still returns normally even though nothing was delivered.
            mDataToServerHandler.handleDataToServer(dataToServer);
        } catch (Exception e) {
            T.raceError("GuiAutomationToXmlParser.forwardAutomationResultList: " + e);
            e.printStackTrace();
        }
    }

    /**
     * Forwards an event list to the server.
     */
    private void forwardEventList(int modusId, GuiEventList eventList) 
      throws Exception {
        if (T.race("PAR"))
            T.race("PAR", "GuiAutomationToXmlParser.forwardEventList(" + modusId + ")");

	GuiExternalEvent[] events = eventList.getEvents();

	// The loop exists only for tracing; the event list is forwarded whole below.
	for (int i = 0; i < events.length; ++i) {
	    if (T.race("PAR1")) {
		T.race("PAR1", "    GuiAutomationToXmlParser: event[" + i + "] = " + events[i]);
	    }
	}

	GuiDataToServerI dataToServer = new GuiDataToServer();
	dataToServer.setContentProtocol("automation");
	dataToServer.setModusId(modusId);
	dataToServer.setServerData(eventList);

        try {
            mDataToServerHandler.handleDataToServer(dataToServer);
        } catch (Exception e) {
            T.raceError("GuiAutomationToXmlParser.forwardEventList: " + e);
            e.printStackTrace();
        }
    }

    /**
     * Forwards a poll to the server.
     */
    private void forwardPoll(int modusId) 
      throws Exception {
	// A poll packet sets only protocol and modus id and leaves server data unset.
	GuiDataToServerI dataToServer = new GuiDataToServer();
	dataToServer.setContentProtocol("automation");
	dataToServer.setModusId(modusId);
        try {
            mDataToServerHandler.handleDataToServer(dataToServer);
        } catch (Exception e) {
            T.raceError("GuiAutomationToXmlParser.forwardPoll: " + e);
            e.printStackTrace();
        }
    }

    /**
     * Forwards sessionCreate to master.
     */
    private void forwardSessionCreate(int modusId) {
	if (T.race("PAR")) {
	    T.race("PAR", "GuiAutomationToXmlParser.forwardSessionCreate(" + modusId + ")");
        }

	// Session creation carries no payload; only the protocol, the modus id and the type are set.
	GuiDataFromServerI dataFromServer = new GuiDataFromServer();
	dataFromServer.setContentProtocol("R3xml");
	dataFromServer.setModusId(modusId);
	dataFromServer.setType(GuiDataFromServerI.TYPE_SESSION_CREATE);

        try {
            mDataFromServerHandler.handleDataFromServer(dataFromServer);
        } catch (Exception e) {
            T.raceError("GuiAutomationToXmlParser.forwardSessionCreate: " + e);
            e.printStackTrace();
        }
    }

    /**
     * Forwards sessionDestroy to master.
     *
     * @param modusId Modus id
     */
    public void forwardSessionDestroy(int modusId) {
	if (T.race("PAR")) {
	    T.race("PAR", "GuiAutomationToXmlParser.forwardSessionDestroy(" + modusId + ")");
        }

	// Mirrors forwardSessionCreate with the destroy type; like it, this method is public and does
	// not throw, since handler failures are only logged.
	GuiDataFromServerI dataFromServer = new GuiDataFromServer();
	dataFromServer.setContentProtocol("R3xml");
	dataFromServer.setModusId(modusId);
	dataFromServer.setType(GuiDataFromServerI.TYPE_SESSION_DESTROY);

        try {
            mDataFromServerHandler.handleDataFromServer(dataFromServer);
        } catch (Exception e) {
            T.raceError("GuiAutomationToXmlParser.forwardSessionDestroy: " + e);
            e.printStackTrace();
        }
    }

  /**
    * Called by the connection to process connection shutdown.
    * Forwards the connection destroy to master.
    *
    * @param modusId Id of the modus to destroy.
    * @param errorText Error text.
    */
    public void processConnectionDestroy(int modusId,
                                         String errorText) {
        if (T.race("PAR")) {
            T.race("PAR", "GuiAutomationParserToXmlParser.processConnectionDestroy()");
        }

        // Delegates directly to forwardConnectionDestroy; no other state changes happen here.
        forwardConnectionDestroy(modusId, errorText);
    }

    /**
     * Sends connection destroy to master.
     * @param modusId Modus id
     * @param errorText Error text.
     */
    public void forwardConnectionDestroy(int modusId,
					   String errorText) {
	if (T.race("PAR")) {
	    T.race("PAR", "GuiAutomationToXmlParser.forwardConnectionDestroy(" + modusId + ")");
        }

	GuiDataFromServerI dataFromServer = new GuiDataFromServer();
	dataFromServer.setContentProtocol("R3xml");
	dataFromServer.setModusId(modusId);
	dataFromServer.setType(GuiDataFromServerI.TYPE_CONNECTION_DESTROY);
	// The error text travels as the payload of the connection-destroy packet and may be null.
	dataFromServer.setServerData(errorText);

        try {
            mDataFromServerHandler.handleDataFromServer(dataFromServer);
        } catch (Exception e) {
            T.raceError("GuiAutomationToXmlParser.forwardConnectionDestroy: " + e);
            e.printStackTrace();
        }
    }

    /**
     * Sends automation calls to master.
     * @param modusId Modus id
     * @param xmlData Data
     */
    private void forwardSessionData(int modusId, byte[] xmlData) {
	if (T.race("PAR")) {
	    T.race("PAR", "GuiAutomationToXmlParser.forwardSessionData(" + modusId + ")");
        }

	GuiDataFromServerI dataFromServer = new GuiDataFromServer();
	dataFromServer.setContentProtocol("R3xml");
	dataFromServer.setModusId(modusId);
	dataFromServer.setType(GuiDataFromServerI.TYPE_SESSION_DATA);
	// The payload is the compressed XML produced in processAutomationCallList, passed on
	// unchanged.
	dataFromServer.setServerData(xmlData);

        try {
            mDataFromServerHandler.handleDataFromServer(dataFromServer);
        } catch (Exception e) {
            T.raceError("GuiAutomationToXmlParser.forwardSessionData: " + e);
            e.printStackTrace();
        }
    }

    /**
     * Sets the connection id.
     *
     * @param connId Id of the connection that uses this parser.
     */
    public void setConnectionId(int connId) {
        // Only stored; the id stays -1 until this setter is called and is not otherwise used
        // inside the class.
        mConnectionId = connId;
    }

    /**
     * Returns connection id.
     * @return Connection id.
     */
    public int getConnectionId() {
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
