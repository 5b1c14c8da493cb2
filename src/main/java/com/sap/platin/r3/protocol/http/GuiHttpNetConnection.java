/*
 * Connects the session layer to a GuiHttpClient: handleCreateRequest builds the client for the
 * connection document's host spec and installs this object as its reply and data handler, and
 * handleOpenRequest then opens it. Replies and server data come back through this object, which
 * forwards them to the handlers given by the setters, so those setters must be called before the
 * create request. Outgoing data is routed by modus id to a per-modus multiplexer feeding the same
 * client; server data of type 0 starts one for its modus and type 1 stops it. Once the server's
 * disconnect is seen, traffic both ways is dropped.
 */
package com.sap.platin.r3.protocol.http;

import com.sap.platin.base.connection.GuiConnectionContext;
import com.sap.platin.base.logon.GuiProgressMonitorI;
import com.sap.platin.base.protocol.GuiCloseRequestI;
import com.sap.platin.base.protocol.GuiCreateReplyHandlerI;
import com.sap.platin.base.protocol.GuiCreateReply;
import com.sap.platin.base.protocol.GuiCreateReplyI;
import com.sap.platin.base.protocol.GuiCreateRequestI;
import com.sap.platin.base.protocol.GuiDataFromServerHandlerI;
import com.sap.platin.base.protocol.GuiDataFromServerI;
import com.sap.platin.base.protocol.GuiDataToServerI;
import com.sap.platin.base.protocol.GuiMultiplexer;
import com.sap.platin.base.protocol.GuiOpenRequestI;
import com.sap.platin.base.protocol.GuiProtocolNetConnectionI;
import com.sap.platin.base.util.Language;
import com.sap.platin.trace.T;

/**
 * The net connection of the R3http transport ("netconnection.R3http"): it hands the requests to a
 * GuiHttpClient that talks to the HTTP gate named by the connection document. The data of each
 * modus goes to the server through a multiplexer of its own, so sending never blocks the caller.
 */
public class GuiHttpNetConnection implements GuiProtocolNetConnectionI,
    GuiDataFromServerHandlerI,
    GuiCreateReplyHandlerI
{
    /** The modus of the first session, which the client polls for. */
    private static final int INITIAL_MODUS = 0;

    private GuiHttpClient               mHttpClient;
    /**
     * Indexed by modus id; an id outside 0..7 raises ArrayIndexOutOfBoundsException in the methods
     * that index it.
     */
    private GuiMultiplexer[]            mSessionMultiplexers = new GuiMultiplexer[8];
    /**
     * Set only after the client's open returns normally, so a failed open does not trip the
     * already-open guard.
     */
    private boolean                     mOpened;
    private GuiDataFromServerHandlerI   mDataFromServerHandler;
    private GuiCreateReplyHandlerI      mCreateReplyHandler;
    /**
     * Set by handleCloseRequest; it makes later close requests no-ops and strips the server data
     * from a following type 3.
     */
    private boolean                     mGuiHasSentDisconnect;
    /**
     * Set by the first type 3 from the server; from then on data in both directions is ignored.
     */
    private boolean                     mGuiHasReceivedDisconnect;
    private GuiProgressMonitorI         mProgressMonitor;
    private String                      mContentProtocol;
    private String                      mHttpGate;
    /**
     * Stays -1 until setConnectionId; the value in place at handleCreateRequest is the one given
     * to the client.
     */
    private int                         mConnectionId = -1;

    public GuiHttpNetConnection()
    {
        if (T.race("CON")) T.race("CON", "new r3 GuiHttpNetConnection");
    }

    public void handleDataFromServer(GuiDataFromServerI dataFromServer) throws Exception
    {
        if (T.race("PDU")) T.race("PDU", "GuiHttpNetConnection: " + dataFromServer);

        int type    = dataFromServer.getType();
        int modusId = dataFromServer.getModusId();

        // Nothing after the server's disconnect reaches the handler, not even a second type 3.
        if (mGuiHasReceivedDisconnect)
        {
            return;
        }
        // a disconnect that answers our own close carries no message
        if (type == 3 && mGuiHasSentDisconnect)
        {
            dataFromServer.setServerData(null);
        }
        // Every message handed on carries the content protocol recorded from the create request.
        dataFromServer.setContentProtocol(mContentProtocol);

        if (type == 0)
        {
            // A second type 0 for a live modus is rejected with an exception instead of replacing
            // its running multiplexer.
            if (mSessionMultiplexers[modusId] != null)
            {
                throw new Exception("GuiHttpNetConnection.handleDataFromServer: modus " + modusId + " exists on create");
            }
            GuiMultiplexer sessionMultiplexer = new GuiMultiplexer("GuiMultiplexer(HttpClient)");
            // The new multiplexer sends through the shared client, so data of every modus ends up
            // in the same HTTP client.
            sessionMultiplexer.setDataToServerHandler(mContentProtocol, mHttpClient, true);
            sessionMultiplexer.start();
            mSessionMultiplexers[modusId] = sessionMultiplexer;
        }
        else if (type == 1)
        {
            if (mSessionMultiplexers[modusId] == null)
            {
                throw new Exception("GuiHttpNetConnection.handleDataFromServer: modus " + modusId + " does not exist on destroy");
            }
            // The multiplexer is stopped before its slot is cleared, and the message is still
            // forwarded to the handler after this bookkeeping.
            mSessionMultiplexers[modusId].stop();
            mSessionMultiplexers[modusId] = null;
        }
        else if (type == 3)
        {
            mGuiHasReceivedDisconnect = true;
        }

        mDataFromServerHandler.handleDataFromServer(dataFromServer);
    }

    public void setConnectionContext(GuiConnectionContext ctx)
    {
    }

    public String getTransportProtocol()
    {
        return "http";
    }

    public String getTransportProtocolVersion()
    {
        return "1.0";
    }

    public void setDataFromServerHandler(GuiDataFromServerHandlerI dataFromServerHandler)
    {
        mDataFromServerHandler = dataFromServerHandler;
    }

    public void setCreateReplyHandler(GuiCreateReplyHandlerI createReplyHandler)
    {
        mCreateReplyHandler = createReplyHandler;
    }

    public void handleCreateRequest(GuiCreateRequestI createRequest) throws Exception
    {
        if (T.race("PDU")) T.race("PDU", "GuiHttpNetConnection: " + createRequest);

        mContentProtocol = createRequest.getContentProtocol();
        mHttpGate = createRequest.getConnectionDocument().getHostSpec();
        // A null or empty host spec ends the create at once with an error reply; no client is
        // built, so mHttpClient stays null.
        if (mHttpGate == null || mHttpGate.length() == 0)
        {
            // no host: an entry of a logon group (mode 0) whose message server is not known; the
            // connection ends with the message that the logon pad shows for such an entry
            GuiCreateReply createReply = new GuiCreateReply();
            createReply.setErrorText(Language.getLanguageString("glf_errMsg", "Error: No valid message server!"));
            mCreateReplyHandler.handleCreateReply(createReply);
            return;
        }

        // The client starts on modus INITIAL_MODUS and gets the connection id and progress monitor
        // current at this moment; setting either later does not reach it through this method.
        mHttpClient = new GuiHttpClient(mHttpGate, null, INITIAL_MODUS);
        mHttpClient.setConnectionId(mConnectionId);
        mHttpClient.setProgressMonitor(mProgressMonitor);
        // This object sits between the client and the outer handlers so it can track modus
        // creation and disconnect in the data stream.
        mHttpClient.setCreateReplyHandler(this);
        mHttpClient.setDataFromServerHandler(this);
        mHttpClient.handleCreateRequest(createRequest);
    }

    public String getSystemKey()
    {
        return (mHttpClient != null) ? mHttpClient.getSystemKey() : null;
    }

    public void handleOpenRequest(GuiOpenRequestI openRequest) throws Exception
    {
        if (T.race("PDU")) T.race("PDU", "GuiHttpNetConnection.handleOpenRequest(): " + openRequest);

        if (mOpened)
        {
            T.raceError("GuiHttpNetConnection: already open");
            return;
        }
        if (mProgressMonitor != null)
        {
            // The monitor goes to 30 before and 50 after the client's open; an exception from the
            // open leaves it at 30.
            mProgressMonitor.setValue(30);
        }
        mHttpClient.handleOpenRequest(openRequest);
        if (mProgressMonitor != null)
        {
            mProgressMonitor.setValue(50);
        }
        mOpened = true;
    }

    public void handleCloseRequest(GuiCloseRequestI closeRequest) throws Exception
    {
        if (T.race("PDU")) T.race("PDU", "GuiHttpNetConnection.handleCloseRequest(): " + closeRequest);

        // Close runs once; repeated calls return without touching the multiplexers or the client.
        if (mGuiHasSentDisconnect)
        {
            return;
        }
        mGuiHasSentDisconnect = true;
        // Running multiplexers are stopped but their slots are kept, so a later type 1 for such a
        // modus still finds an entry.
        for (int i = 0; i < mSessionMultiplexers.length; i++)
        {
            if (mSessionMultiplexers[i] != null)
            {
                mSessionMultiplexers[i].stop();
            }
        }
        if (mHttpClient != null)
        {
            mHttpClient.handleCloseRequest(closeRequest);
        }
    }

    public void setProgressMonitor(GuiProgressMonitorI progressMonitor)
    {
        mProgressMonitor = progressMonitor;
    }

    public void handleDataToServer(GuiDataToServerI dataToServer) throws Exception
    {
        if (T.race("PDU")) T.race("PDU", "GuiHttpNetConnection: " + dataToServer);

        // After the server's disconnect, outgoing data is dropped silently rather than raising an
        // error.
        if (mGuiHasReceivedDisconnect)
        {
            return;
        }
        int modusId = dataToServer.getModusId();
        // Data for a modus that no type 0 has created is an error, not a silent drop.
        if (mSessionMultiplexers[modusId] == null)
        {
            throw new Exception("GuiHttpNetConnection.handleDataToServer: modus " + modusId + " unknown");
        }
        mSessionMultiplexers[modusId].handleDataToServer(dataToServer);
    }

    public void handleCreateReply(GuiCreateReplyI createReply) throws Exception
    {
        if (T.race("PDU")) T.race("PDU", "GuiHttpNetConnection: " + createReply);

        mCreateReplyHandler.handleCreateReply(createReply);
    }

    public void setConnectionId(int id)
    {
        mConnectionId = id;
    }

    public int getConnectionId()
    {
        return mConnectionId;
    }

    /**
     * Canceling a request is not available for this transport.
     */
    public void cancelRequest(int sessionId)
    {
        if (T.race("PDU")) T.race("PDU", "GuiHttpNetConnection: The cancel request by user is not available.");
    }

    /**
     * A new session is asked for through the session itself (ok code), not through the transport.
     */
    public void newSession(int sessionId)
    {
        if (T.race("PDU")) T.race("PDU", "GuiHttpNetConnection.newSession() is not available.");
    }
}
