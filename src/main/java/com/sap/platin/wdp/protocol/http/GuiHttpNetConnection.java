/*
 * Connects the protocol stack to an HTTP client for one connection. handleCreateRequest must run
 * first: it builds the GuiHttpWdpClient that open, close and outgoing data all use. Incoming data
 * passes through handleDataFromServer, which creates or stops one GuiMultiplexer per modus id for
 * create and destroy events before forwarding the data upward. Outgoing data goes to the
 * multiplexer of its modus. Two disconnect flags stop duplicate close requests and drop traffic
 * after the server has disconnected.
 */
package com.sap.platin.wdp.protocol.http;

import com.sap.platin.base.connection.GuiConnectionContext;
import com.sap.platin.base.logon.BasicConnectionDocument;
import com.sap.platin.base.logon.GuiProgressMonitorI;
import com.sap.platin.base.protocol.GuiCloseRequestI;
import com.sap.platin.base.protocol.GuiCreateReplyHandlerI;
import com.sap.platin.base.protocol.GuiCreateReplyI;
import com.sap.platin.base.protocol.GuiCreateRequestI;
import com.sap.platin.base.protocol.GuiDataFromServerHandlerI;
import com.sap.platin.base.protocol.GuiDataFromServerI;
import com.sap.platin.base.protocol.GuiDataToServerI;
import com.sap.platin.base.protocol.GuiMultiplexer;
import com.sap.platin.base.protocol.GuiOpenRequestI;
import com.sap.platin.base.protocol.GuiProtocolFactory;
import com.sap.platin.base.protocol.GuiProtocolNetConnectionI;
import com.sap.platin.trace.T;

/**
* This Class implements the net connection for the HTTP transport protocol.
*
* @see          com.sap.platin.base.protocol.GuiProtocolNetConnectionI
* @see          com.sap.platin.base.protocol.GuiDataFromServerHandlerI
* @see          com.sap.platin.base.protocol.GuiCreateReplyHandlerI
*/
public class GuiHttpNetConnection implements GuiProtocolNetConnectionI,
    GuiDataFromServerHandlerI,
    GuiCreateReplyHandlerI
{
    // Perforce ID
    public final static String __PerforceId = "$Id: //javagui/760_REL/src/java_wdp/com/sap/platin/wdp/protocol/http/GuiHttpNetConnection.java#5 $";

    // The internal objects.
    private GuiHttpWdpClient            mHttpClient;
    /**
     * Indexed by modus id, so ids must lie between 0 and 7; any other id throws
     * ArrayIndexOutOfBoundsException.
     */
    private GuiMultiplexer[]            mSessionMultiplexers;
    /**
     * Set only after the HTTP client has accepted the open request, so a second open is refused.
     */
    private boolean                     mOpened;
    private GuiDataFromServerHandlerI   mDataFromServerHandler;
    private GuiCreateReplyHandlerI      mCreateReplyHandler;
    private String                        mRFCResult                  = null;
    /**
     * Set by the first close request; used to make close run once and to drop the payload of the
     * server's disconnect.
     */
    private boolean                     mGuiHasSentDisconnect       = false;
    /**
     * Once set, all later server data and outgoing data are silently ignored.
     */
    private boolean                     mGuiHasReceivedDisconnect   = false;
    private GuiProgressMonitorI         mProgressMonitor;
    private String                      mContentProtocol;
    private String                      mHttpGate;
    /**
     * Stays -1 until setConnectionId is called.
     */
    private int                         mConnectionId= -1;
    private GuiConnectionContext mContext = null;

    /**
    * Constructor
    */
    public GuiHttpNetConnection()
    {
        mSessionMultiplexers = new GuiMultiplexer[8];

        if (T.race("CON"))
        {
            T.race("CON", "new GuiHttpNetConnection");
        }
        mOpened = false;
    }

    /**
     * {@inheritDoc}
     */
    public void handleDataFromServer(GuiDataFromServerI dataFromServer) throws Exception
    {
        if (T.race("PDU"))
        {
            T.race("PDU", "GuiHttpNetConnection: " + dataFromServer);
        }

        int type    = dataFromServer.getType();
        int modusId = dataFromServer.getModusId();

        // This check comes before the type switch, so the disconnect packet itself is still
        // forwarded once and only the data after it is dropped.
        if (mGuiHasReceivedDisconnect)
        {
            return;
        }

        // Type 3: disconnect
        if ((type == 3) && mGuiHasSentDisconnect)
        {
            // When the GUI started the disconnect, the server's disconnect reply is forwarded with
            // its payload cleared.
            dataFromServer.setServerData(null);
        }

        // Set the server data's content protocol.
        dataFromServer.setContentProtocol(mContentProtocol);

        // Type 0: modus created
        if (type == 0)
        {
            // A create event for a modus that already has a multiplexer is treated as a protocol
            // error.
            if (mSessionMultiplexers[modusId] != null)
            {
                throw new
                    Exception("GuiHttpNetConnection.handleDataFromServer: modus " + modusId + " exists on create");
            }

            GuiMultiplexer sessionMultiplexer = new GuiMultiplexer("GuiMultiplexer(HttpClient)");

            // Routes the new multiplexer's output to the HTTP client and makes it the client's
            // incoming handler, replacing this object or any earlier multiplexer, while its own
            // incoming data is passed back to this object.
            sessionMultiplexer.setDataToServerHandler(mContentProtocol, mHttpClient, true);
            mHttpClient.setDataFromServerHandler(sessionMultiplexer);
            sessionMultiplexer.setDataFromServerHandler(mContentProtocol, this, false);

            // The multiplexer is started before it is stored, so handleDataToServer only ever
            // finds started multiplexers.
            sessionMultiplexer.start();
            mSessionMultiplexers[modusId] = sessionMultiplexer;
        }
        // Type 1: modus destroyed
        else if (type == 1)
        {
            if (mSessionMultiplexers[modusId] == null)
            {
                throw new
                    Exception(
                        "GuiHttpNetConnection.handleDataFromServer: modus " + modusId + " does not exists on destroy");
            }

            // The slot is cleared after stopping, so a later create for the same modus id is
            // accepted.
            mSessionMultiplexers[modusId].stop();
            mSessionMultiplexers[modusId] = null;
        }
        else if (type == 3)
        {
            mGuiHasReceivedDisconnect = true;
        }

        // Hand over the server data to the DataFromServerHandler.
        mDataFromServerHandler.handleDataFromServer(dataFromServer);
    }
    
    /**
     * {@inheritDoc}
     */
    public void setConnectionContext(GuiConnectionContext ctx)
    {
        mContext = ctx;
    }

    /**
     *  GuiProtocolNetConnectionI: returns transport protocol, e.g., "http". {@inheritDoc}
     */
    public String getTransportProtocol()
    {
        return "http";
    }

    /**
     *  GuiProtocolNetConnectionI: returns transport protocol version. {@inheritDoc}
     */
    public String getTransportProtocolVersion()
    {
        return "1.0";
    }

    /**
     * {@inheritDoc}
     */
    public void setDataFromServerHandler(GuiDataFromServerHandlerI dataFromServerHandler)
    {
        mDataFromServerHandler = dataFromServerHandler;
    }

    /**
     * {@inheritDoc}
     */
    public void setCreateReplyHandler(GuiCreateReplyHandlerI createReplyHandler)
    {
        mCreateReplyHandler = createReplyHandler;
    }

    /**
     * {@inheritDoc}
     */
    public void handleCreateRequest(GuiCreateRequestI createRequest) throws Exception
    {
        if (T.race("PDU"))
        {
            T.race("PDU", "GuiHttpNetConnection: " + createRequest);
        }

        mContentProtocol = createRequest.getContentProtocol();
        createRequest.getContentProtocolVersion();

        // The host spec is turned into text with String.valueOf, so a null host spec becomes the
        // string "null" rather than causing an exception.
        mHttpGate = String.valueOf(createRequest.getConnectionDocument().getHostSpec());

        mHttpClient = new GuiHttpWdpClient(mHttpGate, null, -1);
        mHttpClient.setConnectionContext(mContext);
        mHttpClient.setProgressMonitor(mProgressMonitor);
        // Registers this object for create replies and incoming data, so both pass through here
        // before reaching the handlers set by the caller.
        mHttpClient.setCreateReplyHandler(this);
        mHttpClient.setDataFromServerHandler(this);

        // Send the create request to the HttpClient.
        mHttpClient.handleCreateRequest(createRequest);
    }

    /**
     * {@inheritDoc}
     */
    public String getSystemKey()
    {
        String retVal = null;
        // Returns null until handleCreateRequest has created the HTTP client.
        if(mHttpClient != null)
        {
            retVal = mHttpClient.getSystemKey();
        }
        return retVal;
    }

    /**
     * {@inheritDoc}
     */
    public void handleOpenRequest(GuiOpenRequestI openRequest) throws Exception
    {
        if (T.race("PDU"))
        {
            T.race("PDU", "GuiHttpNetConnection.handleOpenRequest(): " + openRequest);
        }

        processOpenRequest(openRequest);
    }

    /**
     * {@inheritDoc}
     */
    public void handleCloseRequest(GuiCloseRequestI closeRequest) throws Exception
    {
        if (T.race("PDU"))
        {
            T.race("PDU", "GuiHttpNetConnection.handleCloseRequest(): " + closeRequest);
        }

        // Only the first close request does any work; later ones return at once.
        if (mGuiHasSentDisconnect)
        {
            return;
        }

        // Remember that the disconnect has been sent.
        mGuiHasSentDisconnect = true;

        // Close all modi.
        for (int i = 0; i < mSessionMultiplexers.length; i++)
        {
            if (mSessionMultiplexers[i] != null)
            {
                mSessionMultiplexers[i].stop();
            }
        }

        // Delegate the close request to the HttpClient.
        mHttpClient.handleCloseRequest(closeRequest);
    }

    /**
     * {@inheritDoc}
     */
    public void setProgressMonitor(GuiProgressMonitorI progressMonitor)
    {
        mProgressMonitor = progressMonitor;
    }

    /**
     * {@inheritDoc}
     */
    public void handleDataToServer(GuiDataToServerI dataToServer) throws Exception
    {
        if (T.race("PDU"))
        {
            T.race("PDU", "GuiHttpNetConnection: " + dataToServer);
        }

        if (mGuiHasReceivedDisconnect)
        {
            return;
        }

        // send back the RFC Result to the calling program
        if (mRFCResult != null)
        {
            if (T.race("RFC"))
            {
                T.race("RFC", "Send back RFC OK to the calling program:");
                T.race("RFC", mRFCResult);
            }

            System.out.println(mRFCResult);
            mRFCResult = null;
        }

        int modusId = dataToServer.getModusId();

        // Outgoing data for a modus that was never created, or was already destroyed, is rejected
        // with an exception.
        if (mSessionMultiplexers[modusId] == null)
        {
            throw new Exception("GuiHttpNetConnection.handleDataToServer: modus " + modusId + " unknown");
        }

        // Delegate the data to server to the appropriate session multiplexer.
        mSessionMultiplexers[modusId].handleDataToServer(dataToServer);
    }

    /**
     * {@inheritDoc}
     */
    public void handleCreateReply(GuiCreateReplyI createReply) throws Exception
    {
        if (T.race("PDU"))
        {
            T.race("PDU", "GuiHttpNetConnection: " + createReply);
        }

        createReply.getTransportId();
        // The reply is forwarded unchanged to the handler registered through
        // setCreateReplyHandler.
        mCreateReplyHandler.handleCreateReply(createReply);
    }

    private void processOpenRequest(GuiOpenRequestI openRequest) throws Exception
    {
        BasicConnectionDocument connectionDocument = openRequest.getConnectionDocument();
        openRequest.getServerData();

        if (T.race("CON"))
        {
            T.race("CON", "GuiHttpNetConnection.processOpenRequest(" + connectionDocument.toString() + ")");
        }

        // A repeated open request is logged as an error and ignored rather than sent to the HTTP
        // client again.
        if (mOpened)
        {
            T.raceError("GuiHttpNetConnection: already open");

            return;
        }

        // Inform the progress monitor.
        if (mProgressMonitor != null)
        {
            // The progress monitor moves to 30 before the open request and to 50 after it; with no
            // monitor set, both steps are skipped.
            mProgressMonitor.setValue(30);
        }

        // Send the open request to the HttpClient.
        mHttpClient.handleOpenRequest(openRequest);

        // Inform the progress monitor.
        if (mProgressMonitor != null)
        {
            mProgressMonitor.setValue(50);
        }


        // Reached only if the client did not throw, so a failed open leaves the connection
        // unopened and allows another attempt.
        mOpened = true;
    }

     /**
     *  GuiProtocolNetConnectionI: Set the id of the connection. {@inheritDoc}
     */
    public void setConnectionId(int id)
    {

        mConnectionId = id;
    }

     /**
     *  GuiProtocolNetConnectionI: Return the id of the connection. {@inheritDoc}
     */
    public int getConnectionId()
    {

        return mConnectionId;
    }

    /**
     * Session canceling is not available for this protocol type.
     */
    public void cancelRequest(int inSessionId)
    {

	// Only traces the call; nothing is sent to the server.
	if( T.race("PDU") )
	{
	    T.race("PDU","GuiHttpNetConnection: The cancel request by user is not available.");
	}
    }

    /**
     * Open new session is not available for this protocol type.
     */
    public void newSession(int inSessionId)
    {

        // Only traces the call; no session or multiplexer is created.
        if( T.race("PDU") )
        {
	    T.race("PDU","GuiHttpNetConnection.newSession() ist not available.");
        }
    }
}
