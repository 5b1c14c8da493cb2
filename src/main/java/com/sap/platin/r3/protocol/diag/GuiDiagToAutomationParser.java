package com.sap.platin.r3.protocol.diag;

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
import com.sap.platin.base.protocol.GuiJniBlobUserI;
import com.sap.platin.base.protocol.GuiOpenRequest;
import com.sap.platin.base.protocol.GuiOpenRequestI;
import com.sap.platin.base.protocol.GuiProtocolParserI;
import com.sap.platin.base.util.GuiObjectQueue;
import com.sap.platin.base.util.GuiProfileData;
import com.sap.platin.base.util.GuiStringConverter;
import com.sap.platin.r3.logon.GuiConnectionDocument;
import com.sap.platin.r3.util.GuiJniDataBlock;
import com.sap.platin.trace.T;

/**
 * Translates between the server's diag protocol and the application's automation protocol. It
 * keeps one state machine and one pending-data queue per modus ID. Modus IDs must be 0 to 7,
 * because any other value indexes outside these arrays.
 */
public class GuiDiagToAutomationParser
	implements	GuiProtocolParserI,
				GuiJniParserCallbackI,
				GuiJniBlobUserI {
	public static final String			__PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/protocol/diag/GuiDiagToAutomationParser.java#1 $";

	private GuiDataFromServerHandlerI		mDataFromServerHandler;
	private GuiDataToServerHandlerI			mDataToServerHandler;
	private JniAgiLibAdaptor				mAgiLibAdaptor;
	private boolean							mUseJavaBlobs = false;
	
	private GuiObjectQueue					mPendingDataFromServerQueues[] = new GuiObjectQueue[8];
	/**
	 * Holds one of the ST_ constants per modus. Every slot starts at ST_NONEXISTING, which is 0.
	 */
	private int								mSessionState[] = new int[8];
	private final int						ST_NONEXISTING = 0;
	private final int						ST_WAIT_FOR_RESULT = 1;
	private final int						ST_WAIT_FOR_EVENT = 2;
	private final int						ST_WAIT_FOR_SERVER = 3;
	private final int						ST_WAIT_FOR_RESULT_OR_SERVER = 4;
	private int								mConnectionId = -1;
	/**
	 * Only one event list is held at a time; a second list that arrives before the results
	 * replaces the first.
	 */
	private GuiDataToServerI				mParkingEventList = null;
	private GuiConnection					mConnection = null;
	/**
	 * Set by forwardDiagData and cleared before each processing step, so the caller can tell
	 * whether that step sent anything to the server.
	 */
	private boolean							mHaveSentToServer;

/**
 * Constructor
 * @exception java.lang.Exception The exception description.
 */
public GuiDiagToAutomationParser() throws Exception {
if( T.race( "PAR" ) ) T.race( "PAR", "new GuiDiagToAutomationParser" );
	// Every slot gets a queue, so lookups for modus 0 to 7 never see null.
	for ( int i = 0; i < 8; i++ ) {
		mPendingDataFromServerQueues[i] = new GuiObjectQueue();
	}
}
/**
 * Lets parser know to use Java byte[] instead of Jni RFC_BYTE blobs
 * @param toggle boolean
 */
public void useJavaBlobs(boolean toggle) {
	mUseJavaBlobs = toggle;
}
/**
 * The given data from the server is handled in this method. 
 * Possible types of given data from the server are:
 * <br>- Session create data
 * <br>- Session data
 * <br>- Session destroy data
 * <br>- Connection destroy data
 * @param dataFromServer A GuiDataFromServerI to handle.
 * @exception java.lang.Exception The exception description.
 */
public synchronized void handleDataFromServer(GuiDataFromServerI dataFromServer) throws Exception {
if( T.race( "PDU" ) ) {
    T.race( "PDU", "GuiDiagToAutomationParser: " + dataFromServer );
}
	if (dataFromServer.getType() == GuiDataFromServerI.TYPE_SESSION_DATA) {
		GuiProfileData pd = GuiProfileData.getProfileData(getConnectionId(), dataFromServer.getModusId());
		pd.stampBlockParsing();
	}
	if (!dataFromServer.getContentProtocol().equals("diag")) {
		throw new Exception("GuiDiagToAutomationParser.handleDataFromServer: invalid protocol '" + dataFromServer.getContentProtocol() + "'");
	}

	// null, GuiJniDataBlock and String pass through unchanged. A raw byte[] is wrapped into a
	// native blob by the adaptor, which requires configure to have run. Any other type is
	// rejected.
	if ((dataFromServer.getServerData() != null) && !(dataFromServer.getServerData() instanceof GuiJniDataBlock)
		&& !(dataFromServer.getServerData() instanceof String)) {
		if (dataFromServer.getServerData() instanceof byte[]) {
			dataFromServer.setServerData(mAgiLibAdaptor.wrapBlob((byte[])dataFromServer.getServerData()));
		} else {
			throw new Exception("GuiDiagToAutomationParser.handleDataFromServer: invalid server data type '" + dataFromServer.getServerData().getClass().getName() + "'");
		}
	}

	// Connection destroy bypasses the queue, so it is not held back behind data that is waiting
	// for results.
	if (dataFromServer.getType() == GuiDataFromServerI.TYPE_CONNECTION_DESTROY) {
		processDataFromServer(dataFromServer.getModusId(), dataFromServer.getType(), dataFromServer.getServerData());

	} else {
		mPendingDataFromServerQueues[dataFromServer.getModusId()].put(dataFromServer);
		// Queueing first keeps server data in arrival order. The check processes at most one
		// entry.
		checkPendingDataFromServerQueue(dataFromServer.getModusId());
	}
}
/**
 * Handles incoming data to the server. Only Automation protocol data is handled in this method. 
 * The given data object contains either an automation result list or an event list.
 * @param dataToServer A DataToServerI to handle.
 * @exception java.lang.Exception The exception description.
 */
public synchronized void handleDataToServer(GuiDataToServerI dataToServer) throws Exception {
if( T.race( "PDU" ) ) {
    T.race( "PDU", "GuiDiagToAutomationParser: " + dataToServer );
}
	if (!dataToServer.getContentProtocol().equals("automation")) {
		throw new Exception("GuiDiagToAutomationParser.handleDataToServer: invalid protocol '" + dataToServer.getContentProtocol() + "'");
	}

	Object serverData = dataToServer.getServerData();
	int modusId = dataToServer.getModusId();
	boolean moreDataIndicator = dataToServer.getMoreDataIndicator();

	// Reset so that the check after processing knows whether this call already sent something to
	// the server.
	mHaveSentToServer = false;
	if (serverData instanceof GuiAutomationResultList) {
		// A state mismatch is only traced; the results are still processed.
		if ( (mSessionState[modusId] != ST_WAIT_FOR_RESULT) && (mSessionState[modusId] != ST_WAIT_FOR_RESULT_OR_SERVER) ) {
			T.raceError("GuiDiagToAutomationParser.handleDataToServer: Warning: illegal session state " +
			  mSessionState[modusId] + " for results");
		}
		if (serverData != null) {
			GuiProfileData pd = GuiProfileData.getProfileData(getConnectionId(), modusId);
			pd.stampResultParsing();
		}
		processAutomationResultList(modusId, (GuiAutomationResultList)serverData);
		// Processing the session data already sent something to the server, so a server reply is
		// expected. No extra empty request is sent.
		if (mSessionState[modusId] == ST_WAIT_FOR_RESULT_OR_SERVER) {
			mSessionState[modusId] = ST_WAIT_FOR_SERVER;
			moreDataIndicator = false;
		} else {
			mSessionState[modusId] = moreDataIndicator ? ST_WAIT_FOR_SERVER : ST_WAIT_FOR_EVENT;
		}
		// The held list is replayed through this method so it passes the same state check. The
		// monitor is reentrant, so the nested call does not block.
		if (mParkingEventList != null) {
			GuiDataToServerI parkedEventList = mParkingEventList;
			mParkingEventList = null;
			handleDataToServer(parkedEventList);
		}
	} else if (serverData instanceof GuiEventList) {
		if (mSessionState[modusId] != ST_WAIT_FOR_EVENT) {
			// not ready for events yet: park the list until the results have arrived
			mParkingEventList = dataToServer;
			// Returns without checking the pending queue.
			return;
		}
		if (serverData != null) {
			GuiProfileData pd = GuiProfileData.getProfileData(getConnectionId(), modusId);
			pd.stampEventProcessing();
		}
		processEventList(modusId, (GuiEventList)serverData);
		mSessionState[modusId] = ST_WAIT_FOR_SERVER;
	} else if (serverData == null) {
		// A null payload sends an empty diag request to the server.
		forwardDiagData(modusId, null);  // request to server
	} else {
		throw new Exception("GuiDiagToAutomationParser.handleDataToServer: illegal request type '" + serverData.getClass().getName() + "'");
	}
	// More data was announced and nothing has gone out yet, so an empty request asks the server
	// for it.
	if (moreDataIndicator && !mHaveSentToServer) {
		forwardDiagData(modusId, null);  // request to server
	}

	// Results or events may have moved the session out of a waiting state, so held server data can
	// now go on.
	checkPendingDataFromServerQueue(modusId);
}
/**
 * Returns the content protocol handled by this parser.
 * @return java.lang.String The content protocol.
 */
public String getContentProtocol() {
	return "diag";
}
/**
 * Returns the Content Protocol Version for the DIAG protocol.
 * @return String    Content Protocol Version
 */
public String getContentProtocolVersion() {
	return "1.1";
}
/**
 * Set the Content Encoding.
 * @param contentEncoding  Encoding
 */
public void setContentEncoding(String contentEncoding) {
	// Before configure there is no adaptor, and the encoding is ignored.
	if(mAgiLibAdaptor != null) {
		mAgiLibAdaptor.setContentEncoding(contentEncoding);
    }
}
/**
 * Configures the GuiDiagToAutomationParser with the given parameter.
 * @param parserInfo parserInfo The Object description.
 * @param codePage int The codePage description.
 * @param contentEncoding String The contentEncoding description.
 */
public void configure(Object parserInfo, int codePage, String contentEncoding) throws Exception {
	// A null parserInfo fails instanceof and then throws NullPointerException at getClass.
	if (!(parserInfo instanceof GuiAutomationId)) {
		throw new Exception("GuiDiagToAutomationParser.<init>: illegal parser info type '" + parserInfo.getClass().getName() + "'");
	}
	// The adaptor gets this parser as its callback target. Most other methods use the adaptor, so
	// configure must run first.
	mAgiLibAdaptor = new JniAgiLibAdaptor((GuiAutomationId)parserInfo, codePage, this, contentEncoding);
}
/**
 * Sets the protocol layer beyond this instance that handles incoming server data.
 * @param dataFromServerHandler A GuiDataFromServerHandlerI to set.
 */
public void setDataFromServerHandler(GuiDataFromServerHandlerI dataFromServerHandler) {
	mDataFromServerHandler = dataFromServerHandler;
}
/**
 * Sets the protocol layer beyond this instance that handles incoming client data.
 * @param dataToServerHandler A GuiDataToServerHandlerI to set.
 */
public void setDataToServerHandler(GuiDataToServerHandlerI dataToServerHandler) {
	mDataToServerHandler = dataToServerHandler;
}
/**
 * Creates a openRequest for the given connectionDocument and returns it.
 * @return A OpenRequest.
 * @param basicConnectionDocument A given connectionDocument for the openRequest.
 * @exception java.lang.Exception The exception description.
 */
public GuiOpenRequestI createOpenRequest(BasicConnectionDocument basicConnectionDocument) throws Exception {
	GuiConnectionDocument connectionDocument = (GuiConnectionDocument)basicConnectionDocument;
	GuiOpenRequestI openRequest = new GuiOpenRequest();
	openRequest.setContentProtocol("diag");
	// Resolved before it is stored and before the adaptor reads the connect info from it.
	connectionDocument.resolve();
	openRequest.setConnectionDocument(connectionDocument);
	GuiJniDataBlock connectData = mAgiLibAdaptor.getConnectInfo(connectionDocument);
	// With Java blobs, the native block is copied out as byte[].
	if (mUseJavaBlobs) {
		openRequest.setServerData(mAgiLibAdaptor.unwrapBlob(connectData));
	} else {
		openRequest.setServerData(connectData);
	}
	return openRequest;
}
/**
 * Possibility to create a DIAG close request, to handle an abnormal closing of the connection.
 * @return A GuiCloseRequestI.
 */
public GuiCloseRequestI createCloseRequest() {
	GuiCloseRequestI closeRequest = new GuiCloseRequest();
	closeRequest.setContentProtocol("diag");
	return closeRequest;
}
/*
 * Displays an errorMessage.
 * @param modusId Modus ID of the session.
 * @param textID Id for the error message.
 */
public void showErrorMessage(int modusId, long textID) {
	// textID is a native handle. If unwrapping yields null, nothing is shown.
	GuiJniDataBlock dataBlock = new GuiJniDataBlock(textID);
	byte[] ta = mAgiLibAdaptor.unwrapBlob(dataBlock);
	if (ta != null) {
		String text = GuiStringConverter.byteArrayToString(ta, mAgiLibAdaptor.getContentEncoding());
		// Modus IDs are 0-based but shown 1-based, so modus 0 appears as "Session 1". mConnection
		// must have been set.
		mConnection.displayConnectionAbortedError("Session " + (modusId+1), text, null);
	}
}
/**
 * Informs the application that a new session has been created.
 * @param modusId The modus ID of the new session.
 */
public void createSession(int modusId) {
	forwardSessionCreate(modusId);
}
/**
 * Informs the application that a session has been destroyed.
 * @param modusId The modus ID of the destroyed session.
 */
public void destroySession(int modusId) {
	forwardSessionDestroy(modusId);
}
/**
 * The internal DiagDiaplog had created this Automation-API method-call to be executed
 * @param modusId The modus ID for this calllist
 * @param automationCallList The GuiAutomationCallList 
 */
public void processAutomationCallList(int modusId, GuiAutomationCallList automationCallList) {
	forwardAutomationCallList(modusId, automationCallList);	
}
/**
 * Method to process diag screen event's
 * @param modusId  ID of the session where the event occurred
 * @param diagDataId PDOCUMENT Ptrs to the screen event's
 */
public void jniProcessDiagReply(int modusId, long diagDataId) {
	// When the adaptor calls this during processSessionData, forwardDiagData sets
	// mHaveSentToServer, and the session then moves to ST_WAIT_FOR_RESULT_OR_SERVER.
	forwardDiagData(modusId, new GuiJniDataBlock(diagDataId));
}
/**
 * Checks the pendingDataFromServerQueue
 * @exception java.lang.Exception The exception description.
 */
private synchronized void checkPendingDataFromServerQueue(int modusId) throws Exception {
	// Server data waits while the application still owes results for earlier call lists. Only one
	// entry is taken per call.
	if (!mPendingDataFromServerQueues[modusId].isEmpty() && (mSessionState[modusId] != ST_WAIT_FOR_RESULT) && (mSessionState[modusId] != ST_WAIT_FOR_RESULT_OR_SERVER)) {
		GuiDataFromServerI dataFromServer = (GuiDataFromServerI)mPendingDataFromServerQueues[modusId].get();
		processDataFromServer(dataFromServer.getModusId(), dataFromServer.getType(), dataFromServer.getServerData());
	}
}
/**
 * Makes the adaptor process the incoming data. The following data are processed here:
 * <br>-session create,
 * <br>-session destroy
 * <br>-session data
 * <br>-connection destroy
 */
private void processDataFromServer(int modusId, int type, Object serverData) throws Exception {
	// Cleared so that the session data case can tell whether processing the data sent anything to the
	// server.
	mHaveSentToServer = false;
	switch (type) {
	case GuiDataFromServerI.TYPE_SESSION_CREATE:
		// Mismatched states are only traced; the transition always happens.
		if (mSessionState[modusId] != ST_NONEXISTING) {
			T.raceError("GuiDiagToAutomationParser.processDataFromServer: Warning: illegal session state " + mSessionState[modusId] + " for create");
		}
		processSessionCreate(modusId, (GuiJniDataBlock)serverData);
		mSessionState[modusId] = ST_WAIT_FOR_SERVER;
		break;
	case GuiDataFromServerI.TYPE_SESSION_DESTROY:
		if (mSessionState[modusId] == ST_NONEXISTING) {
			T.raceError("GuiDiagToAutomationParser.processDataFromServer: Warning: illegal session state " + mSessionState[modusId] + " for destroy");
		}
		processSessionDestroy(modusId, (GuiJniDataBlock)serverData);
		mSessionState[modusId] = ST_NONEXISTING;
		break;
	case GuiDataFromServerI.TYPE_SESSION_DATA:
		if ( (mSessionState[modusId] == ST_NONEXISTING) || (mSessionState[modusId] == ST_WAIT_FOR_RESULT) || (mSessionState[modusId] == ST_WAIT_FOR_RESULT_OR_SERVER) ) {
			T.raceError("GuiDiagToAutomationParser.processDataFromServer: Warning: illegal session state " + mSessionState[modusId] + " for session data");
		}
		processSessionData(modusId, (GuiJniDataBlock)serverData);
		// Something already went to the server, so either its reply or the application's results
		// can come next.
		if (mHaveSentToServer) {
			mSessionState[modusId] = ST_WAIT_FOR_RESULT_OR_SERVER;
		} else {
			mSessionState[modusId] = ST_WAIT_FOR_RESULT;
		}
		break;
	case GuiDataFromServerI.TYPE_CONNECTION_DESTROY:
		// Connection destroy leaves all session states unchanged.
		processConnectionDestroy(modusId, (String)serverData);
		break;
	default:
		T.raceError("GuiDiagToAutomationParser.processDataFromServer: illegal request type '" + type + "'");
	}
}
/**
 * Proceeds a creation request on a session.
 * @param modusId Modus ID in which process should be processed.
 * @exception java.lang.Exception The exception description.
 */
private void processSessionCreate(int modusId, GuiJniDataBlock diagData) throws Exception {
if( T.race( "PAR" ) ) {
    T.race( "PAR", "GuiDiagToAutomationParser.processSessionCreate()" );
}
	mAgiLibAdaptor.processSessionCreate(modusId, diagData);
}
/**
 * Initiates a session destroy.
 * @param modusId Modus ID in which process should be processed.
 * @exception java.lang.Exception The exception description.
 */
private void processSessionDestroy(int modusId, GuiJniDataBlock diagData) throws Exception {
if( T.race( "PAR" ) ) {
    T.race( "PAR", "GuiDiagToAutomationParser.processSessionDestroy()" );
}
	mAgiLibAdaptor.processSessionDestroy(modusId, diagData);
}
/**
 * Processes session data. 
 * @param modusId Modus ID
 * @param diagData Diag data
 * @exception java.lang.Exception The exception description.
 */
private void processSessionData(int modusId, GuiJniDataBlock diagData) throws Exception {
if( T.race( "PAR" ) ) {
    T.race( "PAR", "GuiDiagToAutomationParser.processSessionData()" );
}
	mAgiLibAdaptor.processSessionData(modusId, diagData);
}
/**
 * Processes a connection destroy request. The adaptor is destroyed and the
 * connection destroy is forwarded to the application.
 */
public void processConnectionDestroy(int modusId, String errorText) {
if( T.race( "PAR" ) ) {
    T.race( "PAR", "GuiDiagToAutomationParser.processConnectionDestroy()" );
}
	// The adaptor is destroyed before the application learns of the disconnect.
	mAgiLibAdaptor.destroy();
	forwardConnectionDestroy(modusId, errorText);
}
/**
 * Processes an automationResultList.
 * @param modusId Modus ID in which result should be processed.
 * @param automationResultList The resultlist for this modus-session.
 * @exception java.lang.Exception The exception description.
 */
private void processAutomationResultList(int modusId, GuiAutomationResultList automationResultList) throws Exception {
if( T.race( "PAR" ) ) {
    T.race( "PAR", "GuiDiagToAutomationParser.processAutomationResultList(" + modusId + ")" );
}
	GuiAutomationResult[] automationResults = automationResultList.getAutomationResults();
// Trace only. A nonzero return code shows the exception text instead of the result object.
if( T.race( "PAR1" ) ) {
	for ( int i = 0; i < automationResults.length; i++ ) {
		if ( automationResults[i] == null ) {
			T.race( "PAR1", "    GuiDiagToAutomationParser: automationResult[" + i + "] = (void)" );
		} else if ( automationResults[i].getReturnCode() == 0 ) {
			T.race( "PAR1", "    GuiDiagToAutomationParser: automationResult[" + i + "] = " +
			  automationResults[i].getResultObject() );
		} else {
			T.race( "PAR1", "    GuiDiagToAutomationParser: automationResult[" + i + "] = *** " +
			  automationResults[i].getExceptionText() );
		}
	}
}
	mAgiLibAdaptor.processAutomationResultList(modusId, automationResultList);
}
/**
 * Processes an event.
 * @param modusId Modus ID in which event should be processed.
 * @param eventList the GuiEventList received
 * @exception java.lang.Exception The exception description.
 */
private void processEventList(int modusId, GuiEventList eventList) throws Exception {
if( T.race( "PAR" ) ) {
    T.race( "PAR", "GuiDiagToAutomationParser.processEventList(" + modusId + ")" );
}
	GuiExternalEvent[] events = eventList.getEvents();
	for ( int i = 0; i < events.length; i++ ) {
if( T.race( "PAR1" ) ) {
    T.race( "PAR1", "    GuiDiagToAutomationParser: event[" + i + "] = " + events[i] );
}
		// Events go to the adaptor in array order; modusId is used only for tracing.
		mAgiLibAdaptor.processEvent(events[i]);
	}
}
/**
 * (re-)Build a dataToServer object for this session and forward it to the next protocol-layer (DataToServerHandler).
 * @param modusId Modus ID for the data.
 */
private void forwardDiagData(int modusId, GuiJniDataBlock diagData) {
if (T.race("PAR")) {
	T.race("PAR", "GuiDiagToAutomationParser.forwardDiagData()");
}
	GuiDataToServerI dataToServer = new GuiDataToServer();
	dataToServer.setContentProtocol("diag");
	dataToServer.setModusId(modusId);
	// null stays null even with Java blobs, which marks an empty request.
	if (mUseJavaBlobs && (diagData != null) ) {
		dataToServer.setServerData(mAgiLibAdaptor.unwrapBlob(diagData));
	} else {
		dataToServer.setServerData(diagData);
	}
	// Handler failures are traced and swallowed, and mHaveSentToServer is still set afterwards.
	try {
		mDataToServerHandler.handleDataToServer(dataToServer);
	} catch (Exception e) {
		T.raceError("GuiDiagToAutomationParser.forwardDiagData: " + e);
		e.printStackTrace();
	}
	mHaveSentToServer = true;
}
/**
 * Forwards a dataFromServer object for session creation to the appl.
 * @param modusId Modus ID for the new session.
 */
public void forwardSessionCreate(int modusId) {
if (T.race("PAR")) {
	T.race("PAR", "GuiDiagToAutomationParser.forwardSessionCreate(" + modusId + ")");
}
	// Types sent to the application use the same numbering as handleDataFromServer: 0 create, 1
	// destroy, 2 call list, 3 connection destroy.
	GuiDataFromServerI dataFromServer = new GuiDataFromServer();
	dataFromServer.setContentProtocol("automation");
	dataFromServer.setModusId(modusId);
	dataFromServer.setType(GuiDataFromServerI.TYPE_SESSION_CREATE);
	try {
		mDataFromServerHandler.handleDataFromServer(dataFromServer);
	} catch (Exception e) {
		T.raceError("GuiDiagToAutomationParser.forwardSessionCreate(data): " + e);
		e.printStackTrace();
	}
}
/**
 * Forwards a dataFromServer object for session destruction to the appl.
 * @param modusId Modus ID of the destroyed session.
 */
public void forwardSessionDestroy(int modusId) {
if (T.race("PAR")) {
	T.race("PAR", "GuiDiagToAutomationParser.forwardSessionDestroy(" + modusId + ")");
}
	GuiDataFromServerI dataFromServer = new GuiDataFromServer();
	dataFromServer.setContentProtocol("automation");
	dataFromServer.setModusId(modusId);
	dataFromServer.setType(GuiDataFromServerI.TYPE_SESSION_DESTROY);
	try {
		mDataFromServerHandler.handleDataFromServer(dataFromServer);
	} catch (Exception e) {
		T.raceError("GuiDiagToAutomationParser.forwardSessionDestroy: " + e);
		e.printStackTrace();
	}
}
/**
 * Forwards a connection destroy to the appl.
 * @param modusId Modus ID of the session.
 * @param errorText Error text of the disconnect.
 */
public void forwardConnectionDestroy(int modusId, String errorText) {
if (T.race("PAR")) {
	T.race("PAR", "GuiDiagToAutomationParser.forwardConnectionDestroy(" + modusId + ")");
}
	GuiDataFromServerI dataFromServer = new GuiDataFromServer();
	dataFromServer.setContentProtocol("automation");
	dataFromServer.setModusId(modusId);
	dataFromServer.setType(GuiDataFromServerI.TYPE_CONNECTION_DESTROY);
	// The error text is passed on as given, including null.
	dataFromServer.setServerData(errorText);
	try {
		mDataFromServerHandler.handleDataFromServer(dataFromServer);
	} catch (Exception e) {
		T.raceError("GuiDiagToAutomationParser.forwardConnectionDestroy: " + e);
		e.printStackTrace();
	}
}
/**
 * Just forwards a dataFromServer object to the appl.
 * @param modusId Modus ID for the session.
 */
public void forwardAutomationCallList(int modusId, GuiAutomationCallList automationCallList) {
if (T.race("PAR")) {
	T.race("PAR", "GuiDiagToAutomationParser.forwardAutomationCallList(" + modusId + ")");
}
	GuiDataFromServerI dataFromServer = new GuiDataFromServer();
	dataFromServer.setContentProtocol("automation");
	dataFromServer.setModusId(modusId);
	dataFromServer.setType(GuiDataFromServerI.TYPE_SESSION_DATA);
	dataFromServer.setServerData(automationCallList);
	try {
		mDataFromServerHandler.handleDataFromServer(dataFromServer);
	} catch (Exception e) {
		T.raceError("GuiDiagToAutomationParser.forwardAutomationCallList: " + e);
		e.printStackTrace();
	}
}
public void setConnectionId(int connId) {
	mConnectionId = connId;
}
public int getConnectionId() {
	return mConnectionId;
}
/**
* We need access to the connection for, e.g. 'connection aborted'
*/
public void setConnection(GuiConnection connection) {
	mConnection = connection;
}
}
