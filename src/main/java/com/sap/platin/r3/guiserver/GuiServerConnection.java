package com.sap.platin.r3.guiserver;

import com.sap.platin.base.protocol.GuiCloseRequestHandlerI;
import com.sap.platin.base.protocol.GuiCloseRequestI;
import com.sap.platin.base.protocol.GuiCreateReply;
import com.sap.platin.base.protocol.GuiCreateReplyHandlerI;
import com.sap.platin.base.protocol.GuiCreateReplyI;
import com.sap.platin.base.protocol.GuiCreateRequest;
import com.sap.platin.base.protocol.GuiCreateRequestHandlerI;
import com.sap.platin.base.protocol.GuiCreateRequestI;
import com.sap.platin.base.protocol.GuiDataFromServerHandlerI;
import com.sap.platin.base.protocol.GuiDataFromServerI;
import com.sap.platin.base.protocol.GuiDataToServerHandlerI;
import com.sap.platin.base.protocol.GuiDataToServerI;
import com.sap.platin.base.protocol.GuiJniBlobUserI;
import com.sap.platin.base.protocol.GuiMultiplexer;
import com.sap.platin.base.protocol.GuiOpenRequestHandlerI;
import com.sap.platin.base.protocol.GuiOpenRequestI;
import com.sap.platin.base.protocol.GuiProtocolFactory;
import com.sap.platin.base.protocol.GuiProtocolNetConnectionI;
import com.sap.platin.base.protocol.GuiProtocolParserI;
import com.sap.platin.r3.logon.GuiConnectionDocument;
import com.sap.platin.trace.T;

/*****************************************************
 * GuiServerConnection - holding together parser,
 * net connection. */
public class GuiServerConnection
    implements GuiDataFromServerHandlerI,
		       GuiDataToServerHandlerI,
		       GuiCreateRequestHandlerI,
		       GuiCreateReplyHandlerI,
		       GuiOpenRequestHandlerI,
		       GuiCloseRequestHandlerI
{ //=======================================
	/** Perforce ID */
	public static final String __PerforceId =
		"$Id: //javagui/740_REL/"
		+ "src/java_r3/com/sap/platin/r3/guiserver/"
		+ "GuiServerConnection.java#1 $";

  // The sub protocol instances 
  private GuiMultiplexer mConnectionMultiplexer;
  /**
   * mNetConnection and mParser are built together in handleCreateRequest and cleared together by
   * destroyNetConnectionAndParser. close() and handleOpenRequest assume mParser is set whenever
   * the multiplexer is.
   */
  private GuiProtocolNetConnectionI mNetConnection;
  private GuiProtocolParserI mParser;
	private String mClientContentProtocol;
	private String mClientContentProtocolVersion;
	private String mClientTransportProtocol;
	private String mClientTransportProtocolVersion;
	private GuiDataFromServerHandlerI mDataFromServerHandler;
	private GuiCreateReplyHandlerI mCreateReplyHandler;
	private boolean mOpened;
	private String mServerTransportProtocol;
	private String mServerContentProtocol;
	/**
	 * Set by close(). It is copied into the close data only when the server sent no text of its
	 * own.
	 */
	private String mCloseErrorText;

	/****************************************************
	 ******** PUBLIC METHODS                      *******
	 ****************************************************/

  /***************************************************
   * GuiServerConnection().
	 *
   * The constructor - remembers the transport and
	 * content protocol to be used towards the server */
  public GuiServerConnection
		(
		 String serverTransportProtocol,
		 String serverContentProtocol)
  { //----------------------------
		if (T.race("CON")) {T.race("CON", "new GuiServerConnection");}
		mOpened = false;
		mServerTransportProtocol = serverTransportProtocol;
		mServerContentProtocol = serverContentProtocol;
  } //----------------------------

	/****************************************************
	 ******** INTERFACE handlers        *****************
	 ****************************************************/

  /***************************************************
	 * (GuiDataFromServerHandlerI) handleDataFromServer().
	 *
   * Handle data coming from the SAPGUI server. */
  @Override
  public void handleDataFromServer(GuiDataFromServerI dataFromServer)
		throws Exception
  { //----------------------------
		if (T.race("PDU")) {
			T.race("PDU", "GuiServerConnection: " + dataFromServer);
		}
		// Check if this was the close, and if so, clean up
		if (dataFromServer.getType() == GuiDataFromServerI.TYPE_CONNECTION_DESTROY) {
			// Tear down before forwarding, so the handler never sees a close while the multiplexer
			// can still route data. From here on handleDataToServer drops everything.
			destroyNetConnectionAndParser();
			// An error text from close() never overwrites server data that is already present.
			if (mCloseErrorText != null
					&& dataFromServer.getServerData() == null) {
				dataFromServer.setServerData(mCloseErrorText);
			}
		}
    // Just pass it on
    mDataFromServerHandler.handleDataFromServer(dataFromServer);
  } //----------------------------

  /***************************************************
	 * (GuiDataToServerHandlerI) handleDataToServer().
	 *
   * Handle data comming from the client. */
  @Override
  public void handleDataToServer(GuiDataToServerI dataToServer)
		throws Exception
  { //----------------------------
		if (T.race("PDU")) {
			T.race("PDU", "GuiServerConnection: " + dataToServer);
		}
		// If we have a connection, let it handle things
		if (mConnectionMultiplexer != null) {
			// Data arriving before handleCreateRequest, or after the close has been processed, is
			// dropped without error.
			mConnectionMultiplexer.handleDataToServer(dataToServer);
		}
    // Due to the close mechanism, we cannot indicate an 
    // IO problem - if the connection is gone, and we do
    // not get a close request, we're in trouble...
  } //----------------------------

  /***************************************************
	 * (GuiCreateReplyHandlerI) handleCreateReply().
	 *
 	 * We should send this to the next level handler */
	@Override
	public void handleCreateReply(GuiCreateReplyI createReply)
		throws Exception
  { //----------------------------
		if (T.race("PDU")) {
			T.race("PDU", "GuiServerConnection: " + createReply);
		}
		// Set the protocols to what the client wanted
		createReply.setTransportProtocol(mClientTransportProtocol);
		// Replies from the net connection carry the server protocols; overwriting them gives the
		// higher layer the protocols it asked for. Error replies built in handleCreateRequest go
		// straight to mCreateReplyHandler and skip this step.
		createReply.setTransportProtocolVersion
			(mClientTransportProtocolVersion);
		createReply.setContentProtocol(mClientContentProtocol);
		createReply.setContentProtocolVersion(mClientContentProtocolVersion);
    // Send it to the higher layer
    mCreateReplyHandler.handleCreateReply(createReply);
  } //----------------------------
  
  /********************************************************
	 * (GuiCreateRequest) handleCreateRequest().
	 * 
   * handleCreateRequest - build multiplexer, net connection
   * and parser, wire them together and pass a create request
   * in the server protocols on to the net connection. On
   * failure an error create reply is sent instead. */
  public void handleCreateRequest(GuiCreateRequestI createRequest)
		throws Exception
  { //----------------------------
		if (T.race("PDU")) {
			T.race("PDU", "GuiServerConnection: " + createRequest);
		}
		// Remember the protocols required by the client
		mClientTransportProtocol = createRequest.getTransportProtocol();
		// Saved before the try, so handleCreateReply can restore them and createParser below can
		// use the client content protocol.
		mClientTransportProtocolVersion =
			createRequest.getTransportProtocolVersion();
		mClientContentProtocol = createRequest.getContentProtocol();
		mClientContentProtocolVersion =
			createRequest.getContentProtocolVersion();
		// Routing set up below, keyed by protocol name. To-server data in the client protocol goes
		// to the parser, whose output in the server protocol goes to the net connection.
		// From-server data in the server protocol goes to the parser, whose output in the client
		// protocol comes back to this object. mCreateReplyHandler must be set beforehand, since
		// the catch uses it.
		try {
			// Construct the multiplexer
			mConnectionMultiplexer =
				new GuiMultiplexer("GuiMultiplexer(Connection)");
			// Construct connection and parser
			mNetConnection = 
				GuiProtocolFactory.createNetConnection
				(mServerTransportProtocol);
			mParser = 
				GuiProtocolFactory.createParser
				(mServerContentProtocol, mClientContentProtocol);
			// Create the connection between objects
			// First the multiplexer <--> net connection, and the
			// multiplexer --> parser
			mNetConnection.setDataFromServerHandler(mConnectionMultiplexer);
			mConnectionMultiplexer.setDataToServerHandler
				// Use the incoming protocol name, since it's 
				// coming from the server
				(mServerContentProtocol, mNetConnection, false);
			mConnectionMultiplexer.setDataFromServerHandler
				// Use the incoming protocol name, since it's 
				// coming from the server
				(mServerContentProtocol, mParser, true);
			// Now the parser <--> multiplexer
			mParser.setDataToServerHandler(mConnectionMultiplexer);
			mParser.setDataFromServerHandler(mConnectionMultiplexer);
			// Use the outgoing protocol name, since the data 
			// goes to the client
			mConnectionMultiplexer.setDataToServerHandler
				(mClientContentProtocol, mParser, true);
			mConnectionMultiplexer.setDataFromServerHandler
				// Use the outgoing protocol name, since the data 
				// goes to the client
				(mClientContentProtocol, this, false);
			// Let the net connection pass its create reply to us
			mNetConnection.setCreateReplyHandler(this);
			// One point for optimizing - having both java and JNI
			// blobs is expensive.
			// So check to see if we have parser or net connection
			// which is different
			if (mParser instanceof GuiJniBlobUserI
					&& !(mNetConnection instanceof GuiJniBlobUserI)){
				// Only the JNI interface supports java blobs
				((GuiJniBlobUserI)mParser).useJavaBlobs(true);
			}
			// A side is switched only when exactly one of the two is a blob user. If both are, or
			// neither is, nothing changes.
			if (!(mParser instanceof GuiJniBlobUserI)
					&& mNetConnection instanceof GuiJniBlobUserI){
				// Only the JNI interface supports java blobs
				((GuiJniBlobUserI)mNetConnection).useJavaBlobs(true);
			}
			// Convert the incoming create request to appropriate
			// protocol, and
			// send it over to the net connection
			GuiCreateRequestI newCreateRequest = new GuiCreateRequest();
			// The forwarded request names the server-side protocols reported by the parser and net
			// connection. Only the connection document is copied from the client's request.
			newCreateRequest.setContentProtocol
				(mParser.getContentProtocol());
			newCreateRequest.setContentProtocolVersion
				(mParser.getContentProtocolVersion());
			newCreateRequest.setTransportProtocol
				(mNetConnection.getTransportProtocol());
			newCreateRequest.setTransportProtocolVersion
				(mNetConnection.getTransportProtocolVersion());
			newCreateRequest.setConnectionDocument
				(createRequest.getConnectionDocument());
			mNetConnection.handleCreateRequest(newCreateRequest);
		}
		catch (Exception e) { // Something was wrong with the creation -
													// kick off a create error reply
			GuiCreateReplyI createReply = new GuiCreateReply();
			// The error reply carries only the error text, with no protocols. An exception from
			// the handler itself propagates.
			createReply.setErrorText("Connect failed: " + e.getMessage());
			mCreateReplyHandler.handleCreateReply(createReply);
		}
  } //----------------------------

  /*****************************************************
	 * (GuiOpenRequestHandlerI) handleOpenRequest().
	 *
 	 * handleOpenRequest - configure the parser and pass on the open
	 * request created by the parser to the net connection. 
	 * Start the multiplexer here. */
	public void handleOpenRequest(GuiOpenRequestI openRequest)
		throws Exception
  { //----------------------------
		if (T.race("PDU")) {
			T.race("PDU", "GuiServerConnection: " + openRequest);
		}
		// Requires a GuiConnectionDocument and a successful handleCreateRequest beforehand, since
		// mParser and mNetConnection are used without checks.
		GuiConnectionDocument connectionDocument =
			(GuiConnectionDocument)openRequest.getConnectionDocument();
		int codepage = connectionDocument.getCodepage();
		String encoding = connectionDocument.getJavaEncoding();
		// The parser must be configured before it builds the open request. The multiplexer is
		// started only after that request has been sent, so if either step throws, it stays
		// unstarted and mOpened stays false.
		Object parserInfo = openRequest.getServerData();
		// First configure the parser
		mParser.configure(parserInfo, codepage, encoding);
		// Then let the parser create the open request
		GuiOpenRequestI newOpenRequest = 
			mParser.createOpenRequest(connectionDocument);
		// Send an open request
		mNetConnection.handleOpenRequest(newOpenRequest);
		// Mark the connection as open
		mOpened=true;
		// Mark multiplexer as "started", so it can 
		// handle connection things
		mConnectionMultiplexer.start();
  } //----------------------------

  /********************************************************
	 * (GuiCloseRequestHandlerI) handleCloseRequest().
	 *
 	 * handleCloseRequest - pass the close to the low level
	 * network connection
	 * Since we're the "source" of the close, we need to clean up
	 * __after__ that has happened. */
	public void handleCloseRequest(GuiCloseRequestI closeRequest)
		throws Exception
  { //----------------------------
		if (T.race("PDU")) {
			T.race("PDU", "GuiServerConnection: " + closeRequest);
		}
		// Set in the right content protocol
		closeRequest.setContentProtocol(mServerContentProtocol);
		// A close without a net connection, never created or already destroyed, is ignored.
		if (mNetConnection != null){
			mNetConnection.handleCloseRequest(closeRequest);
		}
  } //----------------------------

  /********************************************************
	 * setDataFromServerHandler().
	 *
   * Set in the handler that receives the data
	 * coming from the server. */
	public void setDataFromServerHandler(GuiDataFromServerHandlerI
																			 dataFromServerHandler) {
		mDataFromServerHandler = dataFromServerHandler;
	} //----------------------------

  /********************************************************
	 * setCreateReplyHandler().
	 *
   * Set in the handler that receives the
	 * create reply. */
	public void setCreateReplyHandler
		(GuiCreateReplyHandlerI createReplyHandler) {
		mCreateReplyHandler = createReplyHandler;
	} //----------------------------

  /********************************************************
	 * close().
	 *
   * Close down the connection - to some extent the opposite of
	 * handleCloseRequest */
	public void close(String closeErrorText) {
		// Keep the error text
		mCloseErrorText = closeErrorText;
			// This means it hasn't really started, so just quit
    if (mConnectionMultiplexer == null) {
			// Before handleCreateRequest there is nothing to close. The error text above is still
			// kept.
			return;
		}
		// Failures are only traced, so close() never throws to its caller.
		try {
			// Create a close request
			GuiCloseRequestI closeRequest = 
				mParser.createCloseRequest();
			// Send it out
			mNetConnection.handleCloseRequest(closeRequest);
		}
		catch (Exception e) {
			T.raceError("GuiServerConnection.close: " + e);
		}
	} //----------------------------

  /********************************************************
	 * destroyNetConnectionAndParser().
	 *
	 ********************************************************
   * Destroy the net connection and the parser. */
	private void destroyNetConnectionAndParser(){
		// Called from handleDataFromServer when the close data arrives.
		if (T.race("CON1")) {T.race("CON1", "GuiServerConnection.destroyNetConnectionAndParser");}
		// The multiplexer is stopped and cleared first, so no further data is routed while the net
		// connection closes.
		if (mConnectionMultiplexer != null) {
			mConnectionMultiplexer.stop();
			mConnectionMultiplexer = null;
		}
		if (mNetConnection != null) {
			// mParser is assumed non-null whenever mNetConnection is.
			try {
				// Create a close request
				GuiCloseRequestI closeRequest = 
					mParser.createCloseRequest();
				// Send it out
				mNetConnection.handleCloseRequest(closeRequest);
			}
			catch (Exception e) {
				T.raceError("GuiServerConnection.close: " + e);
				e.printStackTrace();
			}
		}
		// Both are cleared even when sending the close request failed, so later calls see a closed
		// connection.
		mNetConnection = null;
		mParser = null;
	} //----------------------------

} //=======================================
