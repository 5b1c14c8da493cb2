package com.sap.platin.r3.protocol.xml;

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
import com.sap.platin.trace.T;

/**
 * XML/automation parser. Translates compressed XML data from the server
 * into automation call lists and automation results back into XML.
 *
 */
public class GuiXmlToAutomationParser implements GuiProtocolParserI {

    /**
     * Version info for the Perforce source configuration management system.
     */
    final static public String __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/protocol/xml/GuiXmlToAutomationParser.java#1 $";

    ////////////////////////////////////////////////////////////////////////////
    // PRIVATE INSTANCE VARIABLES
    ////////////////////////////////////////////////////////////////////////////

    /**
     * Data from server handler
     */
    private GuiDataFromServerHandlerI mDataFromServerHandler;

    /**
     * Data to server handler.
     */
    private GuiDataToServerHandlerI mDataToServerHandler;


  /**
   * Pending result lists. This pointer is set if a result list is received before
   * the (possible) event list. The pointer is nulled when the event list is processed.
   */
  private GuiAutomationResultList[] mPendingAutomationResultLists = new GuiAutomationResultList[8];

  /**
   * Session states.
   */
  private int[] mSessionState = new int[8];
  /**
   * These are per-modus states in mSessionState. Create leads to WAIT_FOR_SERVER, session data to
   * WAIT_FOR_RESULT, and a final result list to WAIT_FOR_EVENT. An event list or a partial result
   * list leads to WAIT_FOR_SERVER, and destroy to NONEXISTING. An unexpected state is only traced
   * as a warning and never blocks a transition.
   */
  private final int ST_NONEXISTING    = 0;
  private final int ST_WAIT_FOR_RESULT = 1;
  private final int ST_WAIT_FOR_EVENT = 2;
  private final int ST_WAIT_FOR_SERVER = 4;
    
    /**
     * Parser information
     */
    private GuiAutomationId mParserInfo;

    /**
     * Connection ID
     */
    private int mConnectionId = -1;


  /**
   * Event list received before result list, this will be repeated again when we
   * have handled the result list.
   */
  private GuiDataToServerI mParkingEventList = null;


  ////////////////////////////////////////////////////////////////////////////
    // PUBLIC INSTANCE METHODS (STATIC FACTORIES)
    // PUBLIC INSTANCE METHODS (ACCESSORS)
    ////////////////////////////////////////////////////////////////////////////


    /**
     * Create XML/automation parser.
     * @exception Exception if creation fails
     */
    public GuiXmlToAutomationParser()
        throws Exception {
        if (T.race("PAR")) {
            T.race("PAR", "new GuiXmlToAutomationParser");
        }
    }

    ////////////////////////////////////////////////////////////////////////////
    // PUBLIC INSTANCE METHODS (PHASE 1 - NO INTERACTION WITH OTHER COMPONENETS)
    ////////////////////////////////////////////////////////////////////////////

    /**
     * Set the handler for data from server.
     * @param handler the handler to be set
     */
    public void setDataFromServerHandler(GuiDataFromServerHandlerI handler) {

        // The destination is registered once and for all
        mDataFromServerHandler = handler;
    }

    /**
     * Set the handler for data to server.
     * @param handler the handler to set
     */
    public void setDataToServerHandler(GuiDataToServerHandlerI handler) {

        // The destination is registered once and for all
        mDataToServerHandler = handler;
    }

    /**
     * Get content protocol.
     * @return content protocol
     */
    public String getContentProtocol() {
        return "xml";
    }

    /**
     * Get content protocol version.
     * @return content protocol version
     */
    public String getContentProtocolVersion() {
        return "1.0";
    }

    /**
     * Set connection id (identifies connection).
     * @param connId connection id
     */
    public void setConnectionId(int connId) {
        mConnectionId = connId;
    }

    /**
     * Configure parser. The parser info is a GuiAutomationId instance.
     * @param parserInfo parser info
     * @param codePage code page to use (ignored)
     * @param contentEncoding content encoding to use (ignored)
     * @exception Exception if we fail to configure us
     */
    public void configure(Object parserInfo, int codePage, String contentEncoding)
        throws Exception {

        // The parser info is serialised into every open request, so configure must run, and
        // succeed, before createOpenRequest.
        if (! (parserInfo instanceof GuiAutomationId)) {
            throw new Exception("GuiXmlToAutomationParser.<init>: illegal parser info type '" +
                parserInfo.getClass().getName() + "'");
        }
        mParserInfo = (GuiAutomationId) parserInfo;
    }

    /**
     * Create an open request.
     * @param connectionDocument connection document to use
     * @return the open request
     */
    public GuiOpenRequestI createOpenRequest(BasicConnectionDocument connectionDocument)
        throws Exception {

        GuiOpenRequestI openRequest = new GuiOpenRequest();
        openRequest.setContentProtocol("xml");
        openRequest.setConnectionDocument(connectionDocument);

        XMLTranslator xmlTranslator = XMLTranslator.createTranslator();
        // mParserInfo is still null here if configure has not run.
        openRequest.setServerData(xmlTranslator.toCompressedXML(mParserInfo));

        return openRequest;
    }

    /**
     * Create an close request.
     * @return the close request
     */
    public GuiCloseRequestI createCloseRequest() {

        GuiCloseRequestI closeRequest = new GuiCloseRequest();
        closeRequest.setContentProtocol("xml");

        return closeRequest;
    }

    /**
     * Set content encoding (ignored).
     *
     * @param contentEncoding content encoding
     */
    public void setContentEncoding(String contentEncoding) {
    }

    ////////////////////////////////////////////////////////////////////////////
    // PUBLIC INSTANCE METHODS (PHASE 1)
    ////////////////////////////////////////////////////////////////////////////

    /**
     * Set connection (ignored).
     * @param connection the connection
     */
    public void setConnection(GuiConnection connection) {
        
    }

    ////////////////////////////////////////////////////////////////////////////
    // PUBLIC INSTANCE METHODS (GuiDataFromServerHandlerI INTERFACE)
    ////////////////////////////////////////////////////////////////////////////

    /**
     * Handle data from server.
     * @param dataFromServer data from server
     */
    public synchronized void handleDataFromServer(GuiDataFromServerI dataFromServer)
        throws Exception {
        // Both handle methods are synchronized on the parser, so the session tables change under
        // one lock. Calls to the registered handlers also happen while that lock is held.
        if (T.race("PDU")) {
            T.race("PDU", "GuiXmlToAutomationParser: " + dataFromServer);
        }
        // Check protocol
        if (! dataFromServer.getContentProtocol().equals("xml")) {
            // Only xml arrives from the server side and only automation data from the GUI side.
            // This parser converts between the two.
            throw new Exception("GuiXmlToAutomationParser.handleDataFromServer: invalid protocol '" +
                dataFromServer.getContentProtocol() + "'");
        }
        processDataFromServer(dataFromServer.getModusId(),
                              dataFromServer.getType(),
                              dataFromServer.getServerData());
    }

    ////////////////////////////////////////////////////////////////////////////
    // PUBLIC INSTANCE METHODS (GuiDataToServerHandlerI)
    ////////////////////////////////////////////////////////////////////////////

    /**
     * Handle data to server.
     * @param dataToServer data to server
     */
    public synchronized void handleDataToServer(GuiDataToServerI dataToServer)
        throws Exception {
        if (T.race("PDU")) {
            T.race("PDU", "GuiXmlToAutomationParser: " + dataToServer);
        }
        // Check protocol
        if (! dataToServer.getContentProtocol().equals("automation")) {
            throw new Exception("GuiXmlToAutomationParser.handleDataToServer: invalid protocol '" +
                dataToServer.getContentProtocol() + "'");
        }

      Object serverData = dataToServer.getServerData();
        int modusId = dataToServer.getModusId();
        boolean moreDataIndicator = dataToServer.getMoreDataIndicator();

    if (serverData instanceof GuiAutomationResultList) {
        checkModusId(modusId);
        // A result list in the wrong state is still processed; the warning is the only effect.
        if (mSessionState[modusId] != ST_WAIT_FOR_RESULT) {
            T.raceError("GuiXmlToAutomationParser.handleDataToServer: Warning: illegal session state " + mSessionState[modusId] + " for results");
      }
      // When more data follows, no event list is expected for these results. They go straight to
      // the server and nothing is kept pending.
      if (moreDataIndicator) {
        // If more data is coming, we handle them directly
        processAutomationResultList(modusId, (GuiAutomationResultList) serverData);
        mSessionState[modusId] = ST_WAIT_FOR_SERVER;
      }
      else {
        // But not if no more data is coming because then we may get an event list
        if (mPendingAutomationResultLists[modusId] != null) {
          // A second final result list for the same modus before an event list has consumed the
          // first is rejected. processEventList clears this slot.
          throw new Exception("GuiXmlToAutomationParser.handleDataToServer: duplicate results for modus " + modusId);
        }
        // The list is held back because a final result list and its event list are sent together
        // as one XML reply.
        mPendingAutomationResultLists[modusId] = (GuiAutomationResultList) serverData;
        mSessionState[modusId] = ST_WAIT_FOR_EVENT;
      }    
      // A parked event list is replayed through this method. The re-entry happens on the same
      // thread, which Java's reentrant monitor allows. The parked list may belong to a different
      // modus.
      if (mParkingEventList != null) {
        // Have waiting events?
        GuiDataToServerI parkedEventList = mParkingEventList;
        // The parked list is cleared before the replay, so a list parked again stays parked.
        mParkingEventList = null;
        handleDataToServer(parkedEventList);
      }
    }
    else if (serverData instanceof GuiEventList) {
        checkModusId(modusId);
        // An event list is accepted only once a final result list for its modus is pending.
        // Otherwise it is parked and nothing is sent, and one slot serves all modi.
        if (mSessionState[modusId] != ST_WAIT_FOR_EVENT) {
                  // Need to wait until we have an outstanding result list
                  mParkingEventList = dataToServer;
                  return;
        }
        processEventList(modusId, (GuiEventList) serverData);
            mSessionState[modusId] = ST_WAIT_FOR_SERVER;
        }
        else if (serverData == null) {
            // A null payload sends an xml reply with no data at once, with no modus check and no
            // state change.
            forwardXmlData(modusId, null);
        }
        else {
            throw new Exception("GuiXmlToAutomationParser.handleDataToServer: illegal request type '" +
                serverData.getClass().getName() + "'");
        }
    }

    ////////////////////////////////////////////////////////////////////////////
    // PRIVATE INSTANCE METHODS
    ////////////////////////////////////////////////////////////////////////////

    /**
     * Check that a modus id lies within the range of the session tables.
     * @param modusId session id
     * @exception Exception if the modus id is out of range
     */
    private void checkModusId(int modusId)
        throws Exception {
        // Both tables have 8 slots, so the valid modus ids are 0 to 7. For example, modus 8 or -1
        // throws here, before any array access.
        if (modusId < 0 || modusId >= mSessionState.length
            || modusId >= mPendingAutomationResultLists.length) {
            throw new Exception("GuiXmlToAutomationParser: illegal modus id " + modusId);
        }
    }

    /**
     * Process data from server.
     * @param modusId session id
     * @param type request type (0 create, 1 destroy, 2 session data, 3 connection destroy)
     * @param serverData data from server
     */
    private void processDataFromServer(int modusId, int type, Object serverData)
        throws Exception {
        // Type codes are 0 create, 1 destroy, 2 session data and 3 connection destroy. The forward
        // methods reuse the same codes on the automation side.
        switch (type) {
            case GuiDataFromServerI.TYPE_SESSION_CREATE:
                checkModusId(modusId);
                if (mSessionState[modusId] != ST_NONEXISTING) {
                    T.raceError("GuiXmlToAutomationParser.sendDataFromServer: Warning: illegal session state " + mSessionState[modusId] + " for create");
                }
                forwardSessionCreate(modusId);
                // The state is set after forwarding, and even if the handler failed, because the
                // forward methods swallow handler exceptions.
                mSessionState[modusId] = ST_WAIT_FOR_SERVER;
                break;
            case GuiDataFromServerI.TYPE_SESSION_DESTROY:
                checkModusId(modusId);
                if (mSessionState[modusId] == ST_NONEXISTING) {
                    T.raceError("GuiXmlToAutomationParser.sendDataFromServer: Warning: illegal session state " + mSessionState[modusId] + " for destroy");
                }
                forwardSessionDestroy(modusId);
                mPendingAutomationResultLists[modusId] = null;
                mSessionState[modusId] = ST_NONEXISTING;
                break;
            case GuiDataFromServerI.TYPE_SESSION_DATA:
                checkModusId(modusId);
                // Session data is expected after a create or after the previous reply was sent.
                // Data that arrives while a result is awaited is only traced.
                if (mSessionState[modusId] == ST_NONEXISTING || mSessionState[modusId] == ST_WAIT_FOR_RESULT) {
                    T.raceError("GuiXmlToAutomationParser.sendDataFromServer: Warning: illegal session state " + mSessionState[modusId] + " for session data");
                }
                processSessionData(modusId, serverData);
                // From now on, the GUI's next reply for this modus must be a result list.
                mSessionState[modusId] = ST_WAIT_FOR_RESULT;
                break;
            case GuiDataFromServerI.TYPE_CONNECTION_DESTROY:
                // Connection destroy is not bound to one modus, so the id is not range-checked.
                // serverData must be a String or null, or the cast throws ClassCastException.
                forwardConnectionDestroy(modusId, (String) serverData);
                break;
            default:
                T.raceError("GuiXmlToAutomationParser.sendDataFromServer: illegal request type '" +
                    type + "'");
        }
    }

    /**
     * Process session data.
     * @param modusId session id
     * @param xmlData session data (compressed XML representation of objects)
     * @exception Exception if we fail to process session data
     */
    private void processSessionData(int modusId, Object xmlData)
        throws Exception {
        if (T.race("PAR")) {
            T.race("PAR", "GuiXmlToAutomationParser.processSessionData()");
        }
        // Session data must be raw compressed bytes. The decoded object is cast to
        // GuiAutomationCallList, so any other decoded type throws ClassCastException.
        if (! (xmlData instanceof byte[])) {
            throw new Exception("GuiAutomationToXmlParser.processSessionData: illegal session data type '" +
                xmlData.getClass().getName() + "'");
        }

        XMLTranslator xmlTranslator = XMLTranslator.createTranslator();
        GuiAutomationCallList automationCallList =
            (GuiAutomationCallList) xmlTranslator.fromCompressedXML((byte[]) xmlData);
        forwardAutomationCallList(modusId, automationCallList);
    }

    /**
     * Process automation result list.
     * @param modusId session id
     * @param automationResultList automation result list
     */
    private void processAutomationResultList(int modusId,
        GuiAutomationResultList automationResultList)
        throws Exception {
        if (T.race("PAR")) {
            T.race("PAR", "GuiXmlToAutomationParser.processAutomationResultList(" +
                modusId + ")");
        }
        // Print automation results
        GuiAutomationResult[] automationResults = automationResultList.getAutomationResults();
        if (T.race("PAR1")) {
            // A null entry is traced as void, and return code 0 traces the result object. Any
            // other code traces the exception text instead.
            for (int i=0; i<automationResults.length; i++) {
                if (automationResults[i] == null) {
                    T.race("PAR1", "    GuiXmlToAutomationParser: automationResult[" + i + "] = (void)");
                }
                else if (automationResults[i].getReturnCode() == 0) {
                    T.race("PAR1", "    GuiXmlToAutomationParser: automationResult[" + i + "] = " +
                        automationResults[i].getResultObject());
                }
                else {
                    T.race("PAR1", "    GuiXmlToAutomationParser: automationResult[" + i + "] = *** " +
                        automationResults[i].getExceptionText());
                }
            }
        }

        // Forward automation results:
        XMLTranslator xmlTranslator = XMLTranslator.createTranslator();
        byte[] serverData = xmlTranslator.toCompressedXML(automationResultList);
        forwardXmlData(modusId, serverData);
    }

    /**
     * Handle event list. An event list must always be preceded by an (automation)
     * result list.
     * @param modusId session id
     * @param eventList external events
     */
    private void processEventList(int modusId, GuiEventList eventList)
      throws Exception {
        if (T.race("PAR")) {
            T.race("PAR", "GuiXmlToAutomationParser.processEventList(" +
              modusId + ")");
        }
        // Show external events
        GuiExternalEvent[] events = eventList.getEvents();
        for (int i=0; i<events.length; i++) {
            if (T.race("PAR1")) {
                T.race("PAR1", "    GuiXmlToAutomationParser: event[" + i + "] = " + events[i]);
            }
        }

    // Fetch pending result list
        GuiAutomationResultList automationResultList = mPendingAutomationResultLists[modusId];
    // Events are only ever sent together with the final result list they follow. Without a pending
    // list this throws and nothing is sent.
    if (automationResultList == null) {
      throw new Exception("GuiXmlToAutomationParser.processEventList: no pending result list for modus " + modusId);
    }
    // The slot is cleared before translation, so if translation or forwarding fails the result
    // list is dropped rather than sent again.
    mPendingAutomationResultLists[modusId] = null;
    
        // Forward automation / events
        XMLTranslator xmlTranslator = XMLTranslator.createTranslator();
        // The result list comes first and the events second, and both go to the server in one
        // compressed XML block.
        Object[] resultAndEvents = new Object[] {
            automationResultList, eventList };
        byte[] serverData = xmlTranslator.toCompressedXML(resultAndEvents);
        forwardXmlData(modusId, serverData);
    }

    /**
     * Forward XML data to server.
     * @param modusId session id
     * @param serverData server data
     */
    private void forwardXmlData(int modusId, byte[] serverData) {
        if (T.race("PAR")) {
            T.race("PAR", "GuiXmlToAutomationParser.processDiagReply()");
        }

        // Create reply
        GuiDataToServerI dataToServer = new GuiDataToServer();
        dataToServer.setContentProtocol("xml");
        dataToServer.setModusId(modusId);
        dataToServer.setServerData(serverData);
        try {
            // Writer failures are traced and swallowed, so the caller's state changes still take
            // effect.
            mDataToServerHandler.handleDataToServer(dataToServer);
        }
        catch (Exception e) {
            T.raceError("GuiXmlToAutomationParser.forwardXmlData: " + e);
        }
    }

    /**
     * Called when a new session is established. This method may be overridden
     * by sub classes.
     * @param modusId session id
     */
    public void forwardSessionCreate(int modusId) {
        if (T.race("PAR")) {
            T.race("PAR", "GuiXmlToAutomationParser.forwardSessionCreate(" +
                modusId + ")");
        }
        // Forward
        GuiDataFromServerI dataFromServer = new GuiDataFromServer();
        dataFromServer.setContentProtocol("automation");
        dataFromServer.setModusId(modusId);
        dataFromServer.setType(GuiDataFromServerI.TYPE_SESSION_CREATE);
        try {
            // Handler exceptions are traced and printed but never rethrown, so
            // processDataFromServer updates the session state regardless.
            mDataFromServerHandler.handleDataFromServer(dataFromServer);
        }
        catch (Exception e) {
            T.raceError("GuiXmlToAutomationParser.forwardSessionCreate: " + e);
            e.printStackTrace();
        }
    }

    /**
     * Called when a session is destroyed. This method may be overridden
     * by sub classes.
     * @param modusId session id
     */
    public void forwardSessionDestroy(int modusId) {
        if (T.race("PAR")) {
            T.race("PAR", "GuiXmlToAutomationParser.forwardSessionDestroy(" +
                modusId + ")");
        }
        // Forward
        GuiDataFromServerI dataFromServer = new GuiDataFromServer();
        dataFromServer.setContentProtocol("automation");
        dataFromServer.setModusId(modusId);
        dataFromServer.setType(GuiDataFromServerI.TYPE_SESSION_DESTROY);
        try {
            mDataFromServerHandler.handleDataFromServer(dataFromServer);
        }
        catch (Exception e) {
            T.raceError("GuiXmlToAutomationParser.forwardSessionDestroy: " + e);
            e.printStackTrace();
        }
    }

    /**
     * Called when a connection is destroyed. This method may be overridden
     * by sub classes.
     * @param modusId session id
     * @param errorMessage error text
     */
    public void processConnectionDestroy(int modusId, String errorMessage) { 
    }

    /**
     * Called when a connection is destroyed. This method may be overridden
     * by sub classes.
     * @param modusId session id
     * @param errorMessage error text
     */
    public void forwardConnectionDestroy(int modusId, String errorMessage) {
        if (T.race("PAR")) {
            T.race("PAR", "GuiXmlToAutomationParser.forwardConnectionDestroy(" +
                modusId + ")");
        }
        // Forward
        GuiDataFromServerI dataFromServer = new GuiDataFromServer();
        dataFromServer.setContentProtocol("automation");
        dataFromServer.setModusId(modusId);
        dataFromServer.setType(GuiDataFromServerI.TYPE_CONNECTION_DESTROY);
        // The error text travels as the payload of the type 3 message.
        dataFromServer.setServerData(errorMessage);
        try {
            mDataFromServerHandler.handleDataFromServer(dataFromServer);
        }
        catch (Exception e) {
            T.raceError("GuiXmlToAutomationParser.forwardConnectionDestroy: " + e);
            e.printStackTrace();
        }
    }



    /**
     * Forward an automation call list.
     * @param modusId session id
     * @param automationCallList automation call list
     */
    public void forwardAutomationCallList(int modusId, GuiAutomationCallList automationCallList) {
        if (T.race("PAR")) {
            T.race("PAR", "GuiXmlToAutomationParser.forwardAutomationCallList(" +
                modusId + ")");
        }
        // Forward
        GuiDataFromServerI dataFromServer = new GuiDataFromServer();
        dataFromServer.setContentProtocol("automation");
        dataFromServer.setModusId(modusId);
        dataFromServer.setType(GuiDataFromServerI.TYPE_SESSION_DATA);
        dataFromServer.setServerData(automationCallList);
        try {
            mDataFromServerHandler.handleDataFromServer(dataFromServer);
        }
        catch (Exception e) {
            T.raceError("GuiXmlToAutomationParser.forwardAutomationCallList: " + e);
            e.printStackTrace();
        }
    }

    /**
     * Get connection id.
     * @return connection id
     */
    public int getConnectionId() {
        return mConnectionId;
    }
}
