/*
 * Carries a client connection's create, open, data and close requests over HTTP POST. Each request
 * builds one GuiHttpClientRequest on the gate URL plus a path suffix and, after create, the
 * transport id, then sends the payload and reads the reply body and X-SAPGUI headers. Create
 * replies become a GuiCreateReply for the create-reply handler. Open and data replies become a
 * data-from-server PDU, via readDataFromServer, for the data handler. Requests share mTransportId,
 * which the create reply replaces, and mContentProtocol, the last request's content protocol,
 * which polling reuses.
 */
package com.sap.platin.r3.protocol.http;

import com.sap.platin.base.connection.GuiConnectionContext;
import com.sap.platin.base.logon.GuiProgressMonitorI;
import com.sap.platin.base.protocol.GuiCloseRequestI;
import com.sap.platin.base.protocol.GuiCreateReply;
import com.sap.platin.base.protocol.GuiCreateReplyHandlerI;
import com.sap.platin.base.protocol.GuiCreateReplyI;
import com.sap.platin.base.protocol.GuiCreateRequestI;
import com.sap.platin.base.protocol.GuiDataFromServer;
import com.sap.platin.base.protocol.GuiDataFromServerHandlerI;
import com.sap.platin.base.protocol.GuiDataFromServerI;
import com.sap.platin.base.protocol.GuiDataToServer;
import com.sap.platin.base.protocol.GuiDataToServerI;
import com.sap.platin.base.protocol.GuiOpenRequestI;
import com.sap.platin.base.protocol.GuiProtocolNetConnectionI;
import com.sap.platin.trace.T;

import java.net.MalformedURLException;
import java.net.URL;

////////////////////////////////////////////////////////////////////
//          class GuiHttpClient                                   //
////////////////////////////////////////////////////////////////////

/**
 * This class implements the protocol specific part of the client-side Netlayer
 * for protocol http.
 */
public class GuiHttpClient implements GuiProtocolNetConnectionI
{
    // Methods for GuiProtocolNetConnectionI interface.
    
    public void setConnectionContext(GuiConnectionContext connectionContext) {}

    /**
     * Together with the version below this forms the "http/1.0" value that handleCreateRequest
     * sends in the transport protocol header.
     */
    @Override
    public String getTransportProtocol()      { return "http";   }
    @Override
    public String getTransportProtocolVersion() { return "1.0"; }

    /**
     * Receives every PDU from handleOpenRequest and handleDataToServer, including error PDUs. It
     * is called without a null check, so it must be set before either of those runs.
     */
    @Override
    public void setDataFromServerHandler(GuiDataFromServerHandlerI dataFromServerHandler) {
        mDataFromServerHandler = dataFromServerHandler;
    }
    /**
     * Receives one reply per handleCreateRequest, whether the create succeeded or failed. It must
     * be set before that call.
     */
    @Override
    public void setCreateReplyHandler(GuiCreateReplyHandlerI createReplyHandler) {
        mCreateReplyHandler = createReplyHandler;
    }

    @Override
    public void handleCreateRequest(GuiCreateRequestI createRequest) throws Exception {

        // The first T.race call only checks whether the "PDU" trace is on, so the request's string
        // form is built only when tracing is active.
        if (T.race("PDU")) T.race("PDU", "GuiHttpClient: " + createRequest);

        // Kept for the rest of the connection, because readDataFromServer stamps it on every PDU
        // and sendPollRequest reuses it.
        mContentProtocol = createRequest.getContentProtocol();

        // The create URL carries no transport id; the reply supplies one in its headers.
        GuiHttpClientRequest httpClientRequest = new GuiHttpClientRequest(mHttpGate + "/create");

        // Both headers use the form name/version, for example "http/1.0". The server answers with
        // the same headers, which parseProtocolName and parseProtocolVersion split at the first
        // '/'.
        httpClientRequest.setRequestHeader("X-SAPGUI-TransportProtocol", getTransportProtocol() + "/" + getTransportProtocolVersion());
        httpClientRequest.setRequestHeader("X-SAPGUI-ContentProtocol",   mContentProtocol      + "/" + createRequest.getContentProtocolVersion());
        // writeBlob turns null into a zero-length array, so this POST goes out with content-length
        // 0.
        httpClientRequest.writeBlob(null); // null == empty
        // Failures below do not escape as exceptions. They end up as error text on this reply,
        // which the handler still receives.
        GuiCreateReplyI createReply = new GuiCreateReply();

        try {
            // readBlob rethrows any error stored by the request's constructor, setRequestHeader or
            // writeBlob, and throws on a non-200 status. The catch below turns both into error
            // text.
            final byte[] blob = httpClientRequest.readBlob();

            // An empty body means success. Any body bytes are taken as the server's error message
            // and read as ASCII.
            if (blob.length == 0) {
                // expected case: no server data in the reply

                String transportProtocolString =
                    httpClientRequest.getReplyHeader("X-SAPGUI-TransportProtocol");
                // getReplyHeader also returns null when the request is in its error state, so that
                // case also ends here.
                if (transportProtocolString == null)
                    throw new Exception("Protocol error: missing transport protocol");
                // For example "http/1.0" gives name "http" and version "1.0". A value without '/'
                // throws, and the message becomes the reply's error text.
                createReply.setTransportProtocol(parseProtocolName(transportProtocolString));
                createReply.setTransportProtocolVersion(parseProtocolVersion(transportProtocolString));

                String contentProtocolString = httpClientRequest.getReplyHeader("X-SAPGUI-ContentProtocol");
                if (contentProtocolString == null)
                    throw new Exception("Protocol error: missing content protocol");
                createReply.setContentProtocol(parseProtocolName(contentProtocolString));
                createReply.setContentProtocolVersion(parseProtocolVersion(contentProtocolString));

                // The field is assigned before the null check, so a missing header also replaces
                // the id given to the constructor. On success, later open, data and close URLs
                // append this id after '!'.
                mTransportId = httpClientRequest.getReplyHeader("X-SAPGUI-TransportId");
                if (mTransportId == null)
                    throw new Exception("Protocol error: missing transport id");
                createReply.setTransportId(mTransportId);
            } else {
                throw new Exception("Server error: " + new String(blob, "ASCII"));
            }
        } catch (Exception e) {
            // Only the message is kept. An exception whose message is null leaves null error text.
            createReply.setErrorText(e.getMessage());
        }

        // Reached on both success and failure, since every failure above is caught.
        mCreateReplyHandler.handleCreateReply(createReply);
    }

    @Override
    public void handleOpenRequest(GuiOpenRequestI openRequest) throws Exception {
        if (T.race("PDU")) T.race("PDU", "GuiHttpClient: " + openRequest);

        mContentProtocol = openRequest.getContentProtocol();
        GuiHttpClientRequest httpClientRequest = new GuiHttpClientRequest(mHttpGate + "/open!" + mTransportId);

        // The connection document is sent in string form as a request header, not in the body.
        String connectionData = openRequest.getConnectionDocument().toString();
        httpClientRequest.setRequestHeader("X-SAPGUI-ConnectionData", connectionData);

        // The cast requires the server data to be a byte array or null; null is sent as an empty
        // body.
        httpClientRequest.writeBlob((byte[])openRequest.getServerData());
        // readDataFromServer never throws. A failed request comes back as a connection-destroy
        // PDU, which goes to the handler like any other PDU.
        GuiDataFromServerI dataFromServer = readDataFromServer(httpClientRequest);
        final int modusId = dataFromServer.getModusId();
        final int type = dataFromServer.getType();

        mDataFromServerHandler.handleDataFromServer(dataFromServer);
    }

    @Override
    public void handleCloseRequest(GuiCloseRequestI closeRequest) throws Exception {
        if (T.race("PDU")) T.race("PDU", "GuiHttpClient: " + closeRequest);

        // Close sends an empty POST to the same gate with the "/close!" suffix and the current
        // transport id.
        GuiHttpClientRequest httpClientRequest = new GuiHttpClientRequest(mHttpGate + "/close!" + mTransportId);

        httpClientRequest.writeBlob(null);

        try {
            // Failures while reading the reply are only traced, so the caller never learns that
            // the close failed.
            httpClientRequest.readBlob(); // ignore reply
        } catch (Exception e) {
            T.raceError("GuiHttpClient.handleCloseRequest: " + e);
        }
    }

    @Override
    public void setProgressMonitor(GuiProgressMonitorI progressMonitor) {
        mProgressMonitor = progressMonitor;
    }

    @Override
    public void handleDataToServer(GuiDataToServerI dataToServer) throws Exception {
        if (T.race("PDU")) T.race("PDU", "GuiHttpClient: " + dataToServer);

        mContentProtocol = dataToServer.getContentProtocol();
        // The same URL pattern as open, with the "/data!" suffix.
        GuiHttpClientRequest httpClientRequest = new GuiHttpClientRequest(mHttpGate + "/data!" + mTransportId);

        // The modus id travels as a decimal header value, for example 5 becomes "5".
        final String modusIdString = new Integer(dataToServer.getModusId()).toString();
        httpClientRequest.setRequestHeader("X-SAPGUI-ModusId", modusIdString);

        // As in handleOpenRequest, the payload must be a byte array or null.
        httpClientRequest.writeBlob((byte[])dataToServer.getServerData());
        GuiDataFromServerI dataFromServer = readDataFromServer(httpClientRequest);
        final int modusId = dataFromServer.getModusId();
        final int type = dataFromServer.getType();

        // After the handler has seen the PDU, a SessionCreate reply (type 0 in readDataFromServer)
        // for a modus other than the constructor's initial one triggers a poll for the initial
        // modus. The poll runs through this same method, so a further such reply polls again.
        mDataFromServerHandler.handleDataFromServer(dataFromServer);

        // a session was created for another modus: poll for the initial one
        if (type == 0 && modusId != mModusId)
            sendPollRequest(mModusId);
    }

    // private methods
        
    /**
     * Reads a "data from server" pdu from the reply. Returns a "data from
     * server" pdu in any case. Transport, protocol or I/O errors will be
     * signalled by a "data from server" pdu of type "connection destroy"
     * carrying the error message.
     */
    private GuiDataFromServerI readDataFromServer(GuiHttpClientRequest httpClientRequest) 
    {
        // The PDU takes the content protocol of the request that produced this reply.
        GuiDataFromServerI dataFromServer = new GuiDataFromServer();
        dataFromServer.setContentProtocol(mContentProtocol);
        
        try {
            // This throws either the request's stored error or an exception for a non-200 status;
            // both end in the catch below.
            final byte[] blob = httpClientRequest.readBlob(); // throws
            // Exception
            final String typeString = httpClientRequest.getReplyHeader("X-SAPGUI-ContentType");
            int type = -1;
            
            if (typeString == null)
                throw new Exception("GuiHttpClient.readDataFromServer: missing content type");
            // Header mapping: SessionCreate gives 0, SessionDestroy 1, SessionData 2,
            // ConnectionDestroy 3. Any other value, or a missing header, fails the whole read.
            if (typeString.equals("SessionCreate"))          type = 0;
            else if (typeString.equals("SessionDestroy"))    type = 1;
            else if (typeString.equals("ConnectionDestroy")) type = 3;
            else if (typeString.equals("SessionData"))       type = 2;
            else
                throw new Exception("GuiHttpClient.readDataFromServer: illegal content type '" + typeString + "'");
            dataFromServer.setType(type);
                
            final String modusIdString = httpClientRequest.getReplyHeader("X-SAPGUI-ModusId");
            int modusId = -1;
            
            if (modusIdString == null)
                throw new Exception("GuiHttpClient.readDataFromServer: missing modus id");
            try {
                // For example "12" gives 12. A non-numeric value such as "x1" is rethrown as a
                // malformed modus id error.
                modusId = Integer.parseInt(modusIdString);
            } catch (NumberFormatException e2) {
                throw new Exception("GuiHttpClient.readDataFromServer: malformed modus id '" + modusIdString + "'");
            }
            dataFromServer.setModusId(modusId);
            
            // For ConnectionDestroy the body is a reason text. It becomes an ASCII string, or null
            // when the body is empty.
            if (type == 3) {
                // the interface expects a connection destroy reason or null
                if (blob == null || blob.length == 0)
                    dataFromServer.setServerData(null);
                else
                    dataFromServer.setServerData(new String(blob, "ASCII"));
            } else {
                // In all other cases no 'null' is permitted.
                dataFromServer.setServerData(blob);
            }
                
        } catch (Exception e) {
            // Whatever failed, the type is overwritten with connection destroy and the message
            // becomes the server data. The modus id and content protocol keep any values set
            // before the failure.
            dataFromServer.setType(GuiDataFromServerI.TYPE_CONNECTION_DESTROY);
            dataFromServer.setServerData(e.getMessage());
        }
        
        return dataFromServer;
    }

    private void sendPollRequest(int modusId) throws Exception
    {

        // Only the content protocol and modus id are set on this PDU before it is sent.
        GuiDataToServerI dataToServer = new GuiDataToServer();

        // for the time being, we know, that we can re-use the
        // last content protocol we saw.

        dataToServer.setContentProtocol(mContentProtocol);
        dataToServer.setModusId(modusId);

        // The poll goes through the normal data path, so its reply reaches the data handler and
        // may itself trigger another poll.
        handleDataToServer(dataToServer);
    }

    /**
     * Parses and returns the protocol name of a protoclString, a
     * reply header value.
     *
     * @throws Exception
     *             if the value contains no '/'
     */
    private static String parseProtocolName(String protoclString) throws Exception 
    {
        // Splits at the first '/', for example "http/1.0" gives "http". "/1.0" gives an empty
        // name, which is accepted.
        int idx = protoclString.indexOf("/");
        if (idx == -1) throw new Exception("Protocol error: invalid protocol specification '" + 
            protoclString + "'");
        else 
            return protoclString.substring(0, idx);
    }

    /**
     * Parses and returns the protocol version of a protoclString, a
     * reply header value.
     *
     * @throws Exception
     *             if the value contains no '/' or nothing follows it
     */
    private static String parseProtocolVersion(String protoclString) throws Exception 
    {
        int idx = protoclString.indexOf("/");
        // Rejects "http" (no '/') and "http/" (nothing after it). "a/b/c" gives "b/c", since only
        // the first '/' counts.
        if (idx == -1 || protoclString.length() == idx + 1)
            throw new Exception("Protocol error: invalid protocol specification '" + protoclString + "'");
        return protoclString.substring(idx + 1);
    }

    ////////////////////////////////////////////////////////////////////
    // =
    // =
    // = GuiHttpClient constructors
    // =
    ////////////////////////////////////////////////////////////////////

    public GuiHttpClient( final String httpGate,
                          final String transportId,
                          final int modusId) 
    {
        // mTransportId may later be replaced by a create reply. mModusId stays fixed and is the
        // target of every poll.
        mHttpGate    = httpGate;
        mTransportId = transportId;
        mModusId     = modusId;
    }

    ////////////////////////////////////////////////////////////////////
    // =
    // =
    // = GuiHttpClient fields
    // =
    ////////////////////////////////////////////////////////////////////

    private GuiDataFromServerHandlerI mDataFromServerHandler;
    private GuiCreateReplyHandlerI    mCreateReplyHandler;
    private GuiProgressMonitorI       mProgressMonitor;

    /**
     * Base URL that each request extends with a path suffix. getSystemKey also parses it.
     */
    private String mHttpGate;
    private String mTransportId;

    /**
     * The content protocol of the last request
     */
    private String mContentProtocol;

    /**
     * The initial modus id, saved from the constructor. Needed for checking and
     * for polling.
     */
    private int mModusId;

    /** My connection ID */
    private int mConnectionId = -1;

    /**
     * Sets my connection id.
     */
    public void setConnectionId(int connectionId) {
        mConnectionId = connectionId;
    }

    /**
     * Gets the connection id.
     */
    public int getConnectionId() {
        return mConnectionId;
    }

    /**
     * Not supported; only traces.
     *
     * @param sessionId
     *            The session ID.
     */
    public void cancelRequest(int sessionId) 
    {
        // Only traces when the "PDU" trace is on; nothing is sent to the server.
        if (T.race("PDU")) T.race("PDU", "GuiHttpClient: The cancel request by user is not available.");
    }

    /**
     * Notification about a new GUI session with sessionId. Not supported; only traces.
     * 
     * @param sessionId
     *          The session id.
     */
    public void newSession(int sessionId) 
    {
        // Only traces when the "PDU" trace is on; no request is made.
        if (T.race("PDU")) T.race("PDU", "GuiHttpClient: The newSession by user is not available.");
    }

    /**
     * Returns host:port of the HTTP gate.
     * 
     * @return The key, or null if the gate URL is malformed
     */
    public String getSystemKey()
    {
        URL url = null;
        String retVal = null;
        try {
            url = new URL(mHttpGate);

            retVal = url.getHost();

            int port = url.getPort();
            port = (port == -1) ? url.getDefaultPort() : port;
            retVal = retVal + ":" + String.valueOf(port);

        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return retVal;
    }
}
