package com.sap.platin.wdp.protocol.xml;

import com.sap.platin.base.automation.GuiAutomationCall;
import com.sap.platin.base.automation.GuiAutomationCallList;
import com.sap.platin.base.automation.GuiAutomationId;
import com.sap.platin.base.automation.GuiAutomationResult;
import com.sap.platin.base.automation.GuiAutomationResultList;
import com.sap.platin.base.cfw.event.GuiEventList;
import com.sap.platin.base.cfw.event.GuiExternalEvent;
import com.sap.platin.base.connection.GuiConnection;
import com.sap.platin.base.logon.BasicConnectionDocument;
import com.sap.platin.base.protocol.BaseReaderI;
import com.sap.platin.base.protocol.GuiCloseRequestI;
import com.sap.platin.base.protocol.GuiDataFromServerHandlerI;
import com.sap.platin.base.protocol.GuiDataFromServerI;
import com.sap.platin.base.protocol.GuiDataToServerHandlerI;
import com.sap.platin.base.protocol.GuiDataToServerI;
import com.sap.platin.base.protocol.GuiOpenRequest;
import com.sap.platin.base.protocol.GuiOpenRequestI;
import com.sap.platin.base.protocol.GuiProtocolParserI;
import com.sap.platin.base.util.GuiProfileData;
import com.sap.platin.trace.T;
import com.sap.platin.wdp.event.WdpPortalRedirectActionEvent;
import com.sap.platin.wdp.protocol.WdpCloseRequest;
import com.sap.platin.wdp.protocol.WdpCloseRequestI;
import com.sap.platin.wdp.protocol.WdpDataFromServer;
import com.sap.platin.wdp.protocol.WdpDataFromServerI;
import com.sap.platin.wdp.protocol.WdpDataToServer;
import com.sap.platin.wdp.protocol.WdpDataToServerI;
import com.sap.platin.wdp.util.Statics;

import java.io.File;
import java.io.Reader;
import java.util.Hashtable;

/** 
 * Class implementing the GuiProtocolParserI - Interface
 * This class is responsible for translating the WebDynproXML- format into
 * automation-format and vice versa
 * @see GuiProtocolParserI
 */
public class GuiWebDynproXmlToAutomationParser implements GuiProtocolParserI {
  /**
   * Set by configure and passed to createSessionEnvironment when a session is created.
   */
  private GuiAutomationId mConnectionAutoId = null;
  /**
   * Taken from the first result of the session-creation result list, and used to address session
   * calls.
   */
  private GuiAutomationId mSessionAutoId = null;
  private GuiDataFromServerHandlerI mDataFromServerHandler = null;
  private GuiDataToServerHandlerI mDataToServerHandler = null;
  private XMLTranslatorI mXMLTranslator = null;
  /**
   * Last known redirect URL, updated by the translator and by portal redirect events. Null until
   * the first one.
   */
  private String mRedirectUrl = null;

  /* place to store information regarding the current connection */
  private GuiConnection mConnection = null;

  /* place to store the current state of the session. 
   * Per session, the following values are possible:
   * 0  .... non-existing
   * 1  .... waiting for a result from the target-machine
   * 4  .... waiting for server
   * 5  .... waiting for session-creation
   */
  private int[] mSessionState = new int[1];
  /**
   * Session states are stored per modus id, but the array has one slot, so only modus id 0 is
   * accepted; any other id throws ArrayIndexOutOfBoundsException. Values 2 and 3 are never
   * assigned.
   */
  private final int ST_NONEXISTING = 0;
  private final int ST_WAIT_FOR_RESULT = 1;
  private final int ST_WAIT_FOR_SERVER = 4;
  private final int ST_WAIT_FOR_SESSION_CREATE = 5;

  /**
   * Constructor
   */
  public GuiWebDynproXmlToAutomationParser() throws Exception {
    super();
    if (T.race("PAR"))
      T.race("PAR", "new GuiWebDynproXmlToAutomationParser");
  }

  /**
   * Handle data coming from the server (results comming from the target machine)
   * @param dataFromServer GuiDataFromServerI holding the data arriving from the server
   * @throws Exception
   * @see GuiDataFromServerI
   */
  public void handleDataFromServer(GuiDataFromServerI dataFromServer) throws Exception {
    if (T.race("PDU"))
      T.race("PDU", "GuiWebDynproXmlToAutomationParser: " + dataFromServer);
    try {
      // Only WDPxml is accepted from the server side. Anything else ends in the error report
      // below.
      if (!dataFromServer.getContentProtocol().equals("WDPxml")) {
        throw new Exception("GuiWebDynproXmlToAutomationParser.handleDataFromServer: " +
            "invalid protocol '" + dataFromServer.getContentProtocol() + "'");
      }
      processDataFromServer(dataFromServer.getModusId(), dataFromServer.getType(), dataFromServer.getServerData(), dataFromServer.getCookie());
    }
    catch (Exception e) {
      T.raceError("GuiWebDynproXmlToAutomationParser.handleDataFromServer() exception occured: " + e);
      // Any failure, including a wrong protocol, is reported to the owner as type 3 (connection
      // destroy) with the exception text. The object keeps its incoming content protocol. If no
      // data-from-server handler is set, the NullPointerException escapes.
      dataFromServer.setType(3);
      dataFromServer.setServerData(e.getMessage());
      mDataFromServerHandler.handleDataFromServer(dataFromServer);
    }
  }

  /**
   * Handle data comming from the client (requests from owning process)
   * @param dataToServer GuiDataToServerI hold the data comming from the client
   * @throws Exception
   * @see GuiDataToServerI
   */
  public void handleDataToServer(GuiDataToServerI dataToServer) throws Exception {
    if (T.race("PDU"))
      T.race("PDU", "GuiWebDynproXmlToAutomationParser: " + dataToServer);
    // Unlike the server side, a wrong protocol here is thrown to the caller instead of being
    // reported to the owner.
    if (!dataToServer.getContentProtocol().equals("automation")) {
      throw new Exception("GuiWebDynproXmlToAutomationParser.handleDataToServer: " +
          "invalid protocol '" + dataToServer.getContentProtocol() + "'");
    }
    Object serverData = dataToServer.getServerData();
    int modusId = dataToServer.getModusId();
    // check for automation-result list
    if (serverData instanceof GuiAutomationResultList) {
      // If we are waiting for a complete session-creation, this is not the
      // right place to be.
      if (mSessionState[modusId] == ST_WAIT_FOR_SESSION_CREATE) {
        handleSessionCreate(modusId, (GuiAutomationResultList) serverData);
        return;
      }
      if (mSessionState[modusId] != ST_WAIT_FOR_RESULT) {
        T.raceError("GuiWebDynproXmlToAutomationParser.handleDataToServer: Warning: illegal session state " + mSessionState[modusId] + " for results");
      }
      processAutomationResultList(modusId, (GuiAutomationResultList) serverData);
      // After results are consumed, the session waits for the next server page.
      mSessionState[modusId] = ST_WAIT_FOR_SERVER;
    }
    // check for event list
    else if (serverData instanceof GuiEventList) {
      processEventList(modusId, (GuiEventList) serverData);
      // An event list always produces a server request, so the session then waits for the server.
      mSessionState[modusId] = ST_WAIT_FOR_SERVER;
    }
    // check for null on serverData
    else if (serverData == null) {
      // If we are waiting for a complete session-creation, this is not the
      // right place to be.
      if (mSessionState[modusId] == ST_WAIT_FOR_SESSION_CREATE) {
        if (T.race("PDU"))
          T.race("PDU", "   was SESSION_CREATE reply. just wait for the next ARL from the session instanciation.");
        return;
      }
      // its a GET request
      forwardXmlData(modusId, null, "GET");
    }
    // we dont know this
    else {
      throw new Exception("GuiWebDynproXmlToAutomationParser.handleDataToServer: " +
          "illegal request type '" + serverData.getClass().getName() + "'");
    }
  }

  /**
   * Getter of the property <tt>ContentProtocol</tt>
   * 
   * @return  the content protocol 
   */
  public String getContentProtocol() {
    if (T.race("PAR"))
      T.race("PAR", "GuiWebDynproXmlToAutomationParser.getContentProtocol(): WDPxml");
    // This value must match the protocol checked in handleDataFromServer and set on open and close
    // requests.
    return "WDPxml";
  }

  /**
   * Getter of the property <tt>ContentProtocolVersion</tt>
   * 
   * @return  the protocol version 
   */
  public String getContentProtocolVersion() {
    if (T.race("PAR"))
      T.race("PAR", "GuiWebDynproXmlToAutomationParser.getContentProtocolVersion(): 0.1");
    return "0.1";
  }

  public void configure(Object parserInfo, int codepage, String contentEncoding) throws Exception {
    if (T.race("PAR"))
      T.race("PAR", "GuiWebDynproXmlToAutomationParser.configure(): parserInfo: " + parserInfo + " codePage: " + codepage + " contentEncoding: " + contentEncoding);
    // A null parserInfo fails at getClass with a NullPointerException. codepage and
    // contentEncoding are only traced.
    if (!(parserInfo instanceof GuiAutomationId)) {
      throw new Exception("GuiWebDynproXmlToAutomationParser.<init>: illegal parser info type '" + parserInfo.getClass().getName() + "'");
    }
    mConnectionAutoId = (GuiAutomationId) parserInfo;
  }

  /**
   * Setter of the property <tt>DataFromServerHandler</tt>
   * 
   * @param  dataFromServerHandler   the GuiDataFromServerHandlerI
   * @see GuiDataFromServerHandlerI
   */
  public void setDataFromServerHandler(GuiDataFromServerHandlerI dataFromServerHandler) {
    if (T.race("PAR"))
      T.race("PAR", "GuiWebDynproXmlToAutomationParser.setDataFromServerHandler(): " + dataFromServerHandler);
    mDataFromServerHandler = dataFromServerHandler;
  }

  /**
   * Setter of the property <tt>DataToServerHandler</tt>
   * 
   * @param  dataToServerHandler   the GuiDataToServerHandlerI
   * @see GuiDataToServerHandlerI
   */
  public void setDataToServerHandler(GuiDataToServerHandlerI dataToServerHandler) {
    if (T.race("PAR"))
      T.race("PAR", "GuiWebDynproXmlToAutomationParser.setDataToServerHandler(): " + dataToServerHandler);
    mDataToServerHandler = dataToServerHandler;
  }

  /**
   * Method of the Gui Protocol Parser Interface.
   * In this implementation it only returns a GuiOpenRequest
   */
  public GuiOpenRequestI createOpenRequest(BasicConnectionDocument connectionDocument) throws Exception {
    if (T.race("PAR"))
      T.race("PAR", "GuiWebDynproXmlToAutomationParser.createOpenRequest()");
    GuiOpenRequestI openRequest = new GuiOpenRequest();
    openRequest.setContentProtocol("WDPxml");
    openRequest.setConnectionDocument(connectionDocument);
    return openRequest;
  }

  /**
   * Method of the Gui Protocol Parser Interface.
   * In this implementation it only returns a WdpCloseRequest. If a redirect-page
   * is available from the backend, a logout is sent to it, in order to close the correct session.
   * If no redirect is available, no close url is set.
   */
  public GuiCloseRequestI createCloseRequest() throws Exception {
    if (T.race("PAR"))
      T.race("PAR", "GuiWebDynproXmlToAutomationParser.createCloseRequest()");
    WdpCloseRequestI closeRequest = new WdpCloseRequest();
    closeRequest.setContentProtocol("WDPxml");
    String url = mRedirectUrl;
    if (mRedirectUrl != null) {
      /* cut of params to find out, if client=XmlClient is a param */
      int index = mRedirectUrl.indexOf("sap.session.client=XmlClient");
      if (index != -1) {
        url = mRedirectUrl.substring(0, mRedirectUrl.indexOf("sap.session.client=XmlClient"));
      }
      else
        url = url + "&";
      url = url + "sap.session.cmd=close&sap-sessioncmd=USR_LOGOFF";
    }
    closeRequest.setCloseRequestUrl(url);
    return closeRequest;
  }

  /**
   * Process data (eventLists or values) from the server
   * @param modusId the modus-id of the server-connection
   * @param type the type of coming data
   * @param serverData the data coming from the server
   * @param cookie the cookie of the coming session
   */
  private void processDataFromServer(int modusId, int type, Object serverData, Object cookie) throws Exception {
    // Type codes: 0 creates a session, 1 destroys it, 2 carries session data, 3 carries an error
    // text, which is shown to the user. State mismatches are only logged; the message is
    // processed anyway and the new state is set.
    switch (type) {
    case 0:
      if (mSessionState[modusId] != ST_NONEXISTING)
        T.raceError("GuiWebDynproXmlToAutomationParser.sendDataFromServer: Warning: illegal session state " + mSessionState[modusId] + " for create");
      forwardSessionCreate(modusId, serverData);
      mSessionState[modusId] = ST_WAIT_FOR_SESSION_CREATE;
      break;
    case 1:
      if (mSessionState[modusId] == ST_NONEXISTING)
        T.raceError("GuiWebDynproXmlToAutomationParser.sendDataFromServer: Warning: illegal session state " + mSessionState[modusId] + " for destroy");
      forwardSessionDestroy(modusId);
      mSessionState[modusId] = ST_NONEXISTING;
      break;
    case 2:
      if (mSessionState[modusId] == ST_NONEXISTING || mSessionState[modusId] == ST_WAIT_FOR_RESULT)
        T.raceError("GuiWebDynproXmlToAutomationParser.sendDataFromServer: Warning: illegal session state " + mSessionState[modusId] + " for session data");
      processSessionData(modusId, serverData, cookie);
      mSessionState[modusId] = ST_WAIT_FOR_RESULT;
      break;
    case 3:
      /* show the error message (a transport error), then forward it */
      if (serverData != null && mConnection != null) {
        mConnection.displayConnectionAbortedError(mConnection.getConnectionDocument().getName(), (String) serverData, null);
      }
      forwardConnectionDestroy(modusId, (String) serverData);
      break;
    default:
      T.raceError("GuiWebDynproXmlToAutomationParser.sendDataFromServer: illegal request type '" + type + "'");
    }
  }

  /**
   * Method which is called when data sent by the server has arrived.
   * In this case we got some xml-data and we must convert this (using the
   * XML translator) to an automation-call-list.
   * 
   * @param reader  The data sent by the server
   * @throws Exception
   * @see XMLTranslatorI
   */
  private void processSessionData(int modusId, Object reader, Object cookie) throws Exception {
    if (T.race("PAR"))
      T.race("PAR", "GuiWebDynproXmlToAutomationParser.processSessionData()");

    /* data must be a Reader */
    if (!(reader instanceof Reader)) {
      throw new Exception("GuiAutomationToXmlParser.processSessionData: illegal session data type '" + reader.getClass().getName() + "'");
    }

    /* start a new profiling for this connection */
    GuiProfileData pd = GuiProfileData.getProfileData(mConnection.getConnectionId(), 0);
    pd.stampBlockReceived();
    pd.stampBlockParsing();

    /* convert the xml to an automationlist */
    GuiAutomationCallList ACL = null;
    // The reader must also implement BaseReaderI. The type test is case-sensitive, so only these
    // exact upper-case spellings are translated.
    String type = ((BaseReaderI) reader).getContentType();
    /* check type of reader-content */
    if (type.equals("TEXT/XML") || type.equals("APPLICATION/VND.SAP.WEBDYNPRO")) {
      /* create an XML translator */
      if (mXMLTranslator == null)
        mXMLTranslator = new XMLTranslatorAdvanced(mSessionAutoId, mConnection);
      ACL = new GuiAutomationCallList();
      if (cookie != null) {
        /* inject a cookie-storage call into the automation-call-list */
        GuiAutomationCall call = new GuiAutomationCall(mSessionAutoId, "setWebArchivePath", 1, 1);
        call.addParameter(cookie);
        ACL.addAutomationCall(call);
      }
      /* now convert the XML to a ACL */
      mXMLTranslator.XMLtoACL(ACL, (Reader) reader);
      // The redirect URL is refreshed after every translated page. It becomes the base for
      // relative portal redirects and the close request.
      mRedirectUrl = mXMLTranslator.getRedirectUrl();
    }

    if (ACL != null) {
      /* forward the automation-list */
      forwardAutomationCallList(modusId, ACL);
    }
    else {
      // The relative name resolves against the JVM working directory. The exception thrown below
      // reaches handleDataFromServer and is reported to the owner as a type 3 error.
      String filename = "WrongContentFromServer.txt";
      File fout = new File(filename);

      T.raceError("GuiWebDynproXmlToAutomationParser.processSessionData() no XML content available. Content is: " + type + ". Dump content to: " + fout.getAbsolutePath());
      /* dump content to file */
      ((BaseReaderI) reader).dumpContent(filename);

      if (type.toUpperCase().equals("TEXT/HTML")) {
        /* show the dumped HTML content */
        Statics.showURLinFrame("file://" + fout.getAbsolutePath(), null, null);
      }
      throw new Exception("GuiWebDynproXmlToAutomationParser.processSessionData() no XML content available. Content is: " + type + ".\nDump content to: " + fout.getAbsolutePath());
    }
  }

  /**
   * Method which is called when a result-list has arrived.
   * This is the result of an server-event event-list.
   * 
   * @param automationResultList  The results sent back
   * @throws Exception
   */
  private void processAutomationResultList(int modusId, GuiAutomationResultList automationResultList) throws Exception {
    if (T.race("PAR"))
      T.race("PAR", "GuiWebDynproXmlToAutomationParser.processAutomationResultList(" + modusId + ")");
    /* dump results */
    GuiAutomationResult[] automationResults = automationResultList.getAutomationResults();
    // The results are only traced and a profiling stamp is set. No result value is acted upon.
    if (T.race("PAR1")) {
      for (int i = 0; i < automationResults.length; ++i) {
        if (automationResults[i] == null) {
          T.race("PAR1", "    GuiWebDynproXmlToAutomationParser: automationResult[" + i + "] = (void)");
        }
        else if (automationResults[i].getReturnCode() == 0) {
          T.race("PAR1", "    GuiWebDynproXmlToAutomationParser: automationResult[" + i + "] = " + automationResults[i].getResultObject());
        }
        else {
          T.race("PAR1", "    GuiWebDynproXmlToAutomationParser: automationResult[" + i + "] = *** " + automationResults[i].getExceptionText());
        }
      }
    }
    /* stop profiling of parsing and start waiting for server-side */
    GuiProfileData pd = GuiProfileData.getProfileData(mConnection.getConnectionId(), 0);
    pd.stampResultParsing();
  }

  /**
   * Method which is called when a event-list has arrived.
   * This is an Server-Event and it must be converted into an event event-list
   * 
   * @param eventList
   * @throws Exception
   */
  private void processEventList(int modusId, GuiEventList eventList) throws Exception {
    if (T.race("PAR"))
      T.race("PAR", "GuiWebDynproXmlToAutomationParser.processEventList(" + modusId + ")");
    /* dump events */
    GuiExternalEvent[] events = eventList.getEvents();
    if (T.race("PAR1")) {
      for (int i = 0; i < events.length; ++i)
        T.race("PAR1", "    GuiWebDynproXmlToAutomationParser: event[" + i + "] = " + events[i]);
    }

    /* if this is an HTTPForm-request */
    if (eventList.isHTTPFormRequest()) {
      // A GET keeps this null, so no body is sent.
      byte[] bodyArray = null;
      Hashtable<String, String> headerFields = new Hashtable<String, String>();

      /* if this is a redirect-url event */
      if (events[0] instanceof WdpPortalRedirectActionEvent) {
        /* get the params from the event */
        String url = (String) events[0].getEventParams()[0];
        // Event parameters are expected in the order url, method, params, all Strings. The first
        // event is read without checking its index, so an empty form request throws.
        String method = (String) events[0].getEventParams()[1];
        String params = (String) events[0].getEventParams()[2];
        /* if this is a GET request */
        if (method.toUpperCase().equals("GET")) {
          /* send it as a APPLICATION_X_WWW_FORM_URLENCODED, because MIME_MULTIPART_FORM_DATA is sent in
           * body and you cant send a body with a GET-request
           */
          headerFields.put("Content-Type", "application/x-www-form-urlencoded");
          /* attach the params */
          url = url + "?" + params;
          // A relative URL is resolved against the last redirect URL, and the result replaces it.
          // forwardHttpForm sends the request to that stored URL.
          if (Statics.isRelativeURL(url)) {
            /* url is relative to the last redirect, so add the url to the last
             * redirect url */
            String newUrl = Statics.resolveRelativeUrl(mRedirectUrl, url);
            mRedirectUrl = newUrl;
          }
          else {
            mRedirectUrl = url;
          }
          // HTTP forms are always forwarded on modus 0, whatever modusId was passed in.
          forwardHttpForm(0, headerFields, bodyArray, "GET");
        }
        else {
          /* method is POST */
          headerFields.put("Content-Type", "application/x-www-form-urlencoded");
          if (Statics.isRelativeURL(url)) {
            /* url is relative to the last redirect, so add the url to the last
             * redirect url */
            String newUrl = Statics.resolveRelativeUrl(mRedirectUrl, url);
            mRedirectUrl = newUrl;
          }
          else {
            mRedirectUrl = url;
          }
          // String.getBytes() uses the platform default charset.
          bodyArray = params.getBytes();
          forwardHttpForm(0, headerFields, bodyArray, "POST");
        }
      }
      else { /* some internal event */
        /* extract the HTTP form */
        String bodyFields = mXMLTranslator.toHTTPForm(events, headerFields);
        if (bodyFields != null)
          bodyArray = bodyFields.getBytes();
        /* forward HTTP form */
        forwardHttpForm(0, headerFields, bodyArray, "POST");
      }
    }
    /* its a non HTTPForm-request */
    else {
      /* get the xml-translator */
      if (mXMLTranslator != null) {
        byte[] xmlBlob = mXMLTranslator.toXML(events);
        forwardXmlData(0, xmlBlob, "POST");
      }
      else {
        T.raceError("GuiWebDynproXmlToAutomationParser.processEventList() no XML translator found");
      }
    }
  }

  /**
   * this method forwards an HTTP form request with the given header and body
   * to the data-to-server handler
   */
  private void forwardHttpForm(int modusId, Hashtable<String, String> headerFields, byte[] bodyFields, String httpCommand) {
    if (T.race("PAR"))
      T.race("PAR", "GuiWebDynproXmlToAutomationParser.forwardHttpHeader()");

    /* create an WdpDataToServer and forward it to the handler */
    WdpDataToServerI dataToServer = new WdpDataToServer();
    dataToServer.setContentProtocol("WDPxml");
    dataToServer.setModusId(modusId);
    dataToServer.setServerData(null);
    dataToServer.setHttpCommand(httpCommand);
    dataToServer.setHttpHeader(headerFields);
    // This second setServerData overwrites the null set above, so the body array is what gets
    // sent.
    dataToServer.setServerData(bodyFields);
    dataToServer.setRedirectUrl(mRedirectUrl);
    try {
      // Handler failures are only logged. The caller gets no signal that the request was not sent.
      mDataToServerHandler.handleDataToServer(dataToServer);
    }
    catch (Exception e) {
      T.raceError("GuiWebDynproXmlToAutomationParser.forwardHttpHeader: " + e);
    }
  }

  /**
   * this method forwards XML data with the given HTTP command
   * to the data-to-server handler
   */
  private void forwardXmlData(int modusId, byte[] serverData, String httpCommand) {
    if (T.race("PAR"))
      T.race("PAR", "GuiWebDynproXmlToAutomationParser.forwardXmlData()");

    /* create an WdpDataToServer and forward it to the handler */
    WdpDataToServerI dataToServer = new WdpDataToServer();
    dataToServer.setContentProtocol("WDPxml");
    dataToServer.setModusId(modusId);
    dataToServer.setServerData(serverData);
    dataToServer.setHttpCommand(httpCommand);
    dataToServer.setRedirectUrl(mRedirectUrl);
    try {
      mDataToServerHandler.handleDataToServer(dataToServer);
    }
    catch (Exception e) {
      T.raceError("GuiWebDynproXmlToAutomationParser.forwardXmlData: " + e);
    }
  }

  /**
   * this method formulates an automation-call-list to be sent to the server-machine
   * and forwards it
   */
  public void forwardAutomationCallList(int modusId, GuiAutomationCallList ACL) {
    if (T.race("PAR"))
      T.race("PAR", "GuiWebDynproXmlToAutomationParser.forwardAutomationCallList(" + modusId + ")");

    // Create a datafromserver-object
    WdpDataFromServerI dataFromServer = new WdpDataFromServer();
    // Messages toward the owner use the automation protocol, while messages toward the server use
    // WDPxml.
    dataFromServer.setContentProtocol("automation");
    dataFromServer.setModusId(modusId);
    dataFromServer.setType(2);
    dataFromServer.setServerData(ACL);

    try {
      mDataFromServerHandler.handleDataFromServer(dataFromServer);
    }
    catch (Exception e) {
      T.raceError("GuiXmlToAutomationParser.forwardAutomationCallList: " + e);
      e.printStackTrace();
    }
  }

  public void forwardConnectionDestroy(int modusId, java.lang.String errorText) {
    if (T.race("PAR"))
      T.race("PAR", "GuiWebDynproXmlToAutomationParser.forwardConnectionDestroy(" + modusId + ")");

    // Create a datafromserver-object
    WdpDataFromServerI dataFromServer = new WdpDataFromServer();
    dataFromServer.setContentProtocol("automation");
    dataFromServer.setModusId(modusId);
    dataFromServer.setType(3);
    dataFromServer.setServerData(errorText);

    try {
      mDataFromServerHandler.handleDataFromServer(dataFromServer);
    }
    catch (Exception e) {
      T.raceError("GuiXmlToAutomationParser.forwardConnectionDestroy: " + e);
      e.printStackTrace();
    }

  }

  public void forwardSessionCreate(int modusId, Object serverData) {
    if (T.race("PDU"))
      T.race("PDU", "   send a SESSION_CREATE and " + "SESSION_DATA with a ACL for session creation.");

    /* send a sessioncreate - event to the session-owner */
    WdpDataFromServerI dataFromServer = new WdpDataFromServer();
    dataFromServer.setContentProtocol("automation");
    dataFromServer.setModusId(modusId);
    dataFromServer.setType(0);
    try {
      mDataFromServerHandler.handleDataFromServer(dataFromServer);
    }
    catch (Exception e) {
      T.raceError("GuiWebDynproXmlToAutomationParser.forwardSessionCreate: " + e);
      e.printStackTrace();
    }

    /* lets create a session-automation-list */
    GuiAutomationCallList ACL = createSessionACL(serverData);

    /* now, send a session_data with this ACL to the owner */
    WdpDataFromServerI fakeDataFromServer = new WdpDataFromServer();
    fakeDataFromServer.setContentProtocol("automation");
    fakeDataFromServer.setModusId(modusId);
    fakeDataFromServer.setType(2);
    fakeDataFromServer.setServerData(ACL);
    try {
      mDataFromServerHandler.handleDataFromServer(fakeDataFromServer);
    }
    catch (Exception e) {
      T.raceError("GuiWebDynproXmlToAutomationParser.forwardSessionCreate: " + e);
      e.printStackTrace();
    }
  }

  public void processConnectionDestroy(int modusId, java.lang.String errorText) {
    if (T.race("PAR"))
      T.race("PAR", "GuiWebDynproXmlToAutomationParser.processConnectionDestroy()");

    forwardConnectionDestroy(modusId, errorText);
  }

  public void forwardSessionDestroy(int modusId) {
    if (T.race("PAR"))
      T.race("PAR", "GuiWebDynproXmlToAutomationParser.forwardSessionDestroy(" + modusId + ")");

    // Create a datafromserver-object
    WdpDataFromServerI dataFromServer = new WdpDataFromServer();
    dataFromServer.setContentProtocol("automation");
    dataFromServer.setModusId(modusId);
    dataFromServer.setType(1);

    try {
      mDataFromServerHandler.handleDataFromServer(dataFromServer);
    }
    catch (Exception e) {
      T.raceError("GuiWebDynproXmlToAutomationParser.forwardSessionDestroy: " + e);
      e.printStackTrace();
    }
  }

  /**
   * The id is ignored, and getConnectionId below always returns -1.
   */
  public void setConnectionId(int id) {
    if (T.race("PAR"))
      T.race("PAR", "GuiWebDynproXmlToAutomationParser.setConnectionId()");
  }

  public void setConnection(GuiConnection connection) {
    mConnection = connection;
  }

  public int getConnectionId() {
    if (T.race("PAR"))
      T.race("PAR", "GuiWebDynproXmlToAutomationParser.getConnectionId()");
    return -1;
  }

  public void setContentEncoding(String contentEncoding) {
  }

  private GuiAutomationCallList createSessionACL(Object serverData) {
    /* lets create a session-automation-list */
    GuiAutomationCallList ACL = new GuiAutomationCallList();
    /* a special id for created objects */
    GuiAutomationId createId = new GuiAutomationId(-2);
    /* first step: create the session-object */
    GuiAutomationCall call = new GuiAutomationCall(createId, "createObject", 1, 1);
    call.addParameter("java:com.sap.platin.wdp.session.WdpSession");
    ACL.addAutomationCall(call);
    /* second step: register the session to the connection */
    GuiAutomationCall registerCall = new GuiAutomationCall(call, "createSessionEnvironment", 1, 1);
    // The connection id comes from configure, so configure must run before any session is created.
    registerCall.addParameter(mConnectionAutoId);
    ACL.addAutomationCall(registerCall);
    // Any non-null payload is cast to String. Other types throw ClassCastException.
    if (serverData != null && ((String) serverData).equals("createConsoleWindow")) {
      /* third step: create a console window */
      GuiAutomationCall consoleCall = new GuiAutomationCall(call, "createConsoleWindow", 0, 1);
      ACL.addAutomationCall(consoleCall);
    }
    return ACL;
  }

  public void handleSessionCreate(int modusId, GuiAutomationResultList automationResultList) {
    if (T.race("PAR"))
      T.race("PAR", "GuiWebDynproXmlToAutomationParser.handleSessionCreate(" + modusId + ")");
    // The session id must be stored before the GET below. The translator is built on the first
    // session data that GET brings back, and it is given the session id current at that moment.
    processSessionARL(modusId, automationResultList);
    mSessionState[modusId] = ST_WAIT_FOR_SERVER;
    /* send a get request to be able to start */
    forwardXmlData(modusId, null, "GET");
  }

  private void processSessionARL(int modusId, GuiAutomationResultList automationResultList) {
    GuiAutomationResult[] results = automationResultList.getAutomationResults();
    // The first result is the GuiAutomationID of the created session
    mSessionAutoId = (GuiAutomationId) results[0].getResultObject();
  }
}
