/*
 * Bridges HTTP requests from a GUI client to a GuiServerConnection by holding each request until
 * the server has something to send back. The create request builds the server connection and waits
 * in slot 0 for handleCreateReply, which also fixes the content protocol used by every later open,
 * close and data request, so it must come first. Data requests wait in one slot per modus id
 * (0..7). Server data is queued per modus or in an out-of-band queue, and checkPendingData pairs
 * queued data with waiting requests. All shared state is guarded by this object's monitor.
 */
package com.sap.platin.r3.guiserver;

import com.sap.platin.base.logon.BasicConnectionDocument;
import com.sap.platin.base.protocol.GuiCloseRequest;
import com.sap.platin.base.protocol.GuiCloseRequestI;
import com.sap.platin.base.protocol.GuiCreateReplyHandlerI;
import com.sap.platin.base.protocol.GuiCreateReplyI;
import com.sap.platin.base.protocol.GuiCreateRequest;
import com.sap.platin.base.protocol.GuiCreateRequestI;
import com.sap.platin.base.protocol.GuiDataFromServerHandlerI;
import com.sap.platin.base.protocol.GuiDataFromServerI;
import com.sap.platin.base.protocol.GuiDataToServer;
import com.sap.platin.base.protocol.GuiDataToServerI;
import com.sap.platin.base.protocol.GuiOpenRequest;
import com.sap.platin.base.protocol.GuiOpenRequestI;
import com.sap.platin.base.util.GuiObjectQueue;
import com.sap.platin.r3.logon.GuiConnectionDocument;
import com.sap.platin.trace.T;

import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.StringTokenizer;

/**
 * Http-Connection akzeptiert und bearbeitet http-Requests.
 */

public class GuiServerHttpConnection implements GuiCreateReplyHandlerI, GuiDataFromServerHandlerI
{

    /**
     * Pool that owns this connection; the connection removes itself from it on close or
     * ConnectionDestroy.
     */
    private GuiServerConnectionPool mServerConnectionPool;

    /**
     * Created only by processHttpCreateRequest; the open, close, data and idle-close paths
     * dereference it.
     */
    private GuiServerConnection mServerConnection;
    /**
     * Waiting HTTP requests indexed by modus id; slot 0 also holds the create and open requests
     * until they are answered.
     */
    private GuiHttpSrvRequest [] mPendingHttpSrvRequests = new GuiHttpSrvRequest [8];

    /**
     * Per-modus queues of SessionDestroy and SessionData items waiting for a request in the same
     * slot.
     */
    private GuiObjectQueue [] mPendingDataFromServer = new GuiObjectQueue [8];
    /**
     * Data of any other type waits here and is handed to whichever waiting request
     * checkPendingData reaches first.
     */
    private GuiObjectQueue mPendingDataFromServerOOB;

    /**
     * Set from the create reply and copied into every open, close and data-to-server request.
     */
    private String mClientContentProtocol;

    private String mTransportId;
    /**
     * Empty until a create request arrives; reportStatus cuts a fixed prefix off it, and on empty
     * that substring throws into its catch.
     */
    private String mCreatingRequestAsString = "";
    /**
     * Refreshed by each incoming HTTP request and compared against the checkpoint in
     * closeIfIdleSince.
     */
    private Date mLastActiveDate = new Date();

    /**
     * Status-only fields, shown in the header line of reportStatus.
     */
    private String mHostSpec = "";
    private String mProtocols = "";

    /**
     * Allocates one queue per modus slot up front, so later code can index the queues without null
     * checks.
     */
    public GuiServerHttpConnection (GuiServerConnectionPool serverConnectionPool)
    {
        mServerConnectionPool = serverConnectionPool;
        for (int i=0; i<mPendingDataFromServer.length; ++i) {
            mPendingDataFromServer [i] = new GuiObjectQueue();
        }
        mPendingDataFromServerOOB = new GuiObjectQueue();
    }


    /**
     * Answers the create request parked in slot 0 and clears the slot; with no parked request it
     * throws instead.
     */
    public synchronized void handleCreateReply (GuiCreateReplyI createReply) throws Exception
    {
        if (T.race ("PDU")) {
            T.race ("PDU", "GuiServerHttpConnection: "+createReply);
        }
        T.raceLog ("LOG", getTransportId()+": "+createReply);

        GuiHttpSrvRequest httpSrvRequest = mPendingHttpSrvRequests [0];
        if (httpSrvRequest == null) {
            throw new Exception ("cannot send create reply");
        }

        // Slot 0 is cleared before writing, so a later open or modus-0 data request can take it.
        mPendingHttpSrvRequests [0] = null;

        httpSrvRequest.setReplyHeader ("X-SAPGUI-TransportProtocol", "http/1.0");
        httpSrvRequest.setReplyHeader ("X-SAPGUI-ContentProtocol", createReply.getContentProtocol()
                                                          +"/"+createReply.getContentProtocolVersion());
        // The transport id must already be set through setTransportId, or the header is written
        // from a null field.
        httpSrvRequest.setReplyHeader ("X-SAPGUI-TransportId", mTransportId);

        // Im Erfolgsfall lieferen wir als null zurueck.

        if (createReply.getErrorText() != null) {

            // A failed create returns its error text as ASCII bytes; the client tells success from
            // failure by this body.
            httpSrvRequest.writeBlob (createReply.getErrorText().getBytes ("ASCII"));
        } else {

            httpSrvRequest.writeBlob (null);
        }

        // From here on, open, close and data requests carry this protocol name.
        mClientContentProtocol = createReply.getContentProtocol();

        // Fuer Statusbericht.
        mProtocols = "[http/1.0, "+createReply.getContentProtocol()
                                  +"/"+createReply.getContentProtocolVersion()+"]";

    }


    /**
     * Sorts server data into a queue, then tries at once to answer any waiting request. For types
     * 1 and 2 the modus id indexes the eight-slot array, so it must be 0..7.
     */
    public synchronized void handleDataFromServer (GuiDataFromServerI dataFromServer) throws Exception
    {
        if (T.race ("PDU")) {
            T.race ("PDU", "GuiServerHttpConnection: "+dataFromServer);
        }

        int modusId = dataFromServer.getModusId();
        int type = dataFromServer.getType();

        // SessionDestroy (1) und SessionData (2) gehoeren zum Modus, alles andere ist Out-Of-Band.
        if (type == 1 || type == 2) {

            // For example, type 2 with modus 3 goes to queue 3 and is sent only on a request
            // waiting in slot 3.
            mPendingDataFromServer [modusId].put (dataFromServer);                        
        } else {

            mPendingDataFromServerOOB.put (dataFromServer);
        }

        // Sweeps every slot, not just this modus, so out-of-band data can also leave through any
        // waiting request.
        checkPendingData (modusId);
    }

    public void setTransportId (String transportId)
    {
        mTransportId = transportId;
    }

    public String getTransportId()
    {
        return mTransportId;
    }

    /**
     * Opens a new server connection for the protocols named in the headers and parks the HTTP
     * request in slot 0 until the create reply arrives.
     */
    public synchronized void processHttpCreateRequest (GuiHttpSrvRequest httpSrvRequest) throws Exception
    {
        mCreatingRequestAsString = httpSrvRequest.toString();
        mLastActiveDate = new Date();

        String transportProtocolString = httpSrvRequest.getRequestHeader ("X-SAPGUI-TransportProtocol");
        // A header such as "http/1.0" splits into name "http" and version "1.0"; a missing header
        // makes indexOf throw NullPointerException.
        String transportProtocol = parseProtocolName (transportProtocolString);
        String transportProtocolVersion = parseProtocolVersion (transportProtocolString);

        String contentProtocolString = httpSrvRequest.getRequestHeader ("X-SAPGUI-ContentProtocol");
        String contentProtocol = parseProtocolName (contentProtocolString);
        String contentProtocolVersion = parseProtocolVersion (contentProtocolString);

        // Registering this object as both handlers routes the create reply and all later server
        // data back here.
        mServerConnection = new GuiServerConnection ("ni", "diag");
        mServerConnection.setCreateReplyHandler (this);
        mServerConnection.setDataFromServerHandler (this);

        GuiCreateRequestI createRequest = new GuiCreateRequest();
        createRequest.setConnectionDocument (null);
        createRequest.setTransportProtocol (transportProtocol);
        createRequest.setTransportProtocolVersion (transportProtocolVersion);
        createRequest.setContentProtocol (contentProtocol);
        createRequest.setContentProtocolVersion (contentProtocolVersion);

        // Request-Daten werden gelesen, aber nicht verwendet.
        httpSrvRequest.readBlob();

        // A request already waiting in slot 0 is only logged, then overwritten and left without an
        // answer.
        if (mPendingHttpSrvRequests [0] != null) {
            T.raceError ("GuiServerHttpConnection.processHttpCreateRequest: Warning: already have pending request");
        }

        mPendingHttpSrvRequests [0] = httpSrvRequest;

        T.raceLog ("LOG", getTransportId()+": "+createRequest);
        // Called last, after slot 0 is set, because the reply may arrive through handleCreateReply
        // during this call.
        mServerConnection.handleCreateRequest (createRequest);
    }


    /**
     * Builds an open request from the connection-data header and the request body, then parks the
     * HTTP request in slot 0. It is answered when checkPendingData finds out-of-band or modus-0
     * data.
     */
    public synchronized void processHttpOpenRequest (GuiHttpSrvRequest httpSrvRequest) throws Exception
    {
        mLastActiveDate = new Date();

        GuiOpenRequestI openRequest = new GuiOpenRequest();
        openRequest.setContentProtocol (mClientContentProtocol);

        String connectionData = httpSrvRequest.getRequestHeader ("X-SAPGUI-ConnectionData");
        // The header text is parsed into a connection document; the cast requires it to be a
        // GuiConnectionDocument.
        GuiConnectionDocument connectionDocument = (GuiConnectionDocument) BasicConnectionDocument.createConnectionDocument (connectionData, "tmp");
        openRequest.setConnectionDocument (connectionDocument);

        // FUER DIE STATUSANZEIGE:
        mHostSpec = connectionDocument.getHostSpec();

        openRequest.setServerData (httpSrvRequest.readBlob());

        if (mPendingHttpSrvRequests [0] != null) {
            T.raceError ("GuiServerHttpConnection.processHttpOpenRequest: Warning: already have pending request");
        }

        mPendingHttpSrvRequests [0] = httpSrvRequest;

        T.raceLog ("LOG", getTransportId()+": "+openRequest);
        mServerConnection.handleOpenRequest (openRequest);
    }

    /**
     * Closes the server side and deregisters from the pool before answering, then replies with an
     * empty body.
     */
    public synchronized void processHttpCloseRequest (GuiHttpSrvRequest httpSrvRequest) throws Exception
    {
        mLastActiveDate = new Date();
        GuiCloseRequestI closeRequest = new GuiCloseRequest();
        closeRequest.setContentProtocol (mClientContentProtocol);

        T.raceLog ("LOG", getTransportId()+": "+closeRequest);

        mServerConnection.handleCloseRequest (closeRequest);
        mServerConnectionPool.removeServerHttpConnection (this);

        // Request-Daten lesen, dann nur 0 Byte zurueckliefern.
        httpSrvRequest.readBlob();
        httpSrvRequest.writeBlob (new byte [0]);
    }

    /**
     * Forwards a client payload for one modus and parks the request as the channel for that modus'
     * next reply. An empty body only waits for pending data.
     */
    public synchronized void processHttpDataToServer (GuiHttpSrvRequest httpSrvRequest) throws Exception
    {
        mLastActiveDate = new Date();

        GuiDataToServerI dataToServer = new GuiDataToServer();
        dataToServer.setContentProtocol (mClientContentProtocol);

        int modusId = -1;

        String modusIdString = httpSrvRequest.getRequestHeader ("X-SAPGUI-ModusId");
        if (modusIdString == null) {
            throw new Exception ("missing modus id");
        }

        try {
            modusId = Integer.parseInt (modusIdString);
        } catch (NumberFormatException e2) {
            // For example, "abc" fails here and "9" fails the range check below, since only 0..7
            // index the slot array.
            throw new Exception ("malformed modus id '"+modusIdString+"'");
        }
        if (modusId < 0 || modusId >= mPendingHttpSrvRequests.length) {
            throw new Exception ("invalid modus id '"+modusIdString+"'");
        }
        dataToServer.setModusId (modusId);

        byte [] blob = httpSrvRequest.readBlob();
        dataToServer.setServerData (blob);

        // Ein noch wartender Request fuer denselben Modus wird mit leerer Antwort beendet.
        if (mPendingHttpSrvRequests [modusId] != null) {
            T.raceError ("GuiServerHttpConnection.processHttpDataToServer: Warning: already have pending request for '"+modusId+"'");

            try {
                // The older request is released with a null body so the client is not left
                // waiting; write errors are ignored because that request is being replaced anyway.
                mPendingHttpSrvRequests [modusId].writeBlob (null);
            } catch (Exception e) {
                // ignore.
            }
        }

        mPendingHttpSrvRequests [modusId] = httpSrvRequest;

        T.raceLog ("LOG", getTransportId()+": "+dataToServer);


        // Leere Requests werden nicht an den Server weitergereicht.
        if (blob.length != 0) {

            // Only non-empty payloads reach the server; the request is still parked, so it acts as
            // a poll.
            mServerConnection.handleDataToServer (dataToServer);
        }

        // Data already queued for this modus can answer the new request before it returns.
        checkPendingData (modusId);
    }

    /**
     * Each slot is emptied first and refilled only if nothing could be sent, so any request gets
     * at most one reply per sweep.
     */
    private synchronized void checkPendingData (int modusId)
    {

        // Alle Modi werden geprueft, modusId wird nicht verwendet.
        int idMin = 0;
        int idMax = mPendingHttpSrvRequests.length-1;

        GuiHttpSrvRequest httpSrvRequest;
        for (int i=idMin; i<=idMax; ++i) {

            httpSrvRequest = mPendingHttpSrvRequests [i];
            mPendingHttpSrvRequests [i] = null;

            if (httpSrvRequest != null) {
                GuiDataFromServerI dataFromServer;

                // Out-Of-Band-Daten haben Vorrang.
                dataFromServer = (GuiDataFromServerI) mPendingDataFromServerOOB.get();
                if (dataFromServer != null) {
                    try {
                        // On a failed write the item is put back, but the request stays out of its
                        // slot, so the data waits for the next request.
                        processDataFromServer (dataFromServer, httpSrvRequest);
                    } catch (Exception e1) {
                        T.raceError ("GuiServerHttpConnection.checkPendingData: warning: failed writing OOB reply, retrying: "+e1);
                        e1.printStackTrace();
                        mPendingDataFromServerOOB.unget (dataFromServer);
                    }
                } else {

                    dataFromServer = (GuiDataFromServerI) mPendingDataFromServer [i].get();
                    if (dataFromServer != null) {
                        try {
                            processDataFromServer (dataFromServer, httpSrvRequest);
                        } catch (Exception e1) {
                            T.raceError ("GuiServerHttpConnection.checkPendingData: warning: failed writing reply for modus "+i+", retrying: "+e1);
                            e1.printStackTrace();
                            mPendingDataFromServer [i].unget (dataFromServer);
                        }
                    } else {
                        // No data for this slot yet, so the request is put back to wait.
                        mPendingHttpSrvRequests [i] = httpSrvRequest;
                    }
                }
            }
        }
    }

    /**
     * Sets the content-type and modus headers from the data type and writes the body. Types
     * outside 0..3 get no content-type header.
     */
    private void processDataFromServer (GuiDataFromServerI dataFromServer, GuiHttpSrvRequest httpSrvRequest) throws Exception
    {
        T.raceLog ("LOG", getTransportId()+": "+dataFromServer);

        int type = dataFromServer.getType();
        switch (type) {

        case 0:
            httpSrvRequest.setReplyHeader ("X-SAPGUI-ContentType", "SessionCreate");
            break;

        case 1:
            httpSrvRequest.setReplyHeader ("X-SAPGUI-ContentType", "SessionDestroy");
            break;

        case 2:
            httpSrvRequest.setReplyHeader ("X-SAPGUI-ContentType", "SessionData");
            break;

        case 3:
            httpSrvRequest.setReplyHeader ("X-SAPGUI-ContentType", "ConnectionDestroy");
            // ConnectionDestroy deregisters this connection; its payload is a String error
            // message, not bytes.
            mServerConnectionPool.removeServerHttpConnection (this);
            break;
        }

        String modusIdString = (new Integer (dataFromServer.getModusId())).toString();
        httpSrvRequest.setReplyHeader ("X-SAPGUI-ModusId", modusIdString);

        // Falls wir das ganze mit ConnectionDestroy bei einem Fehler abbrechen muessen,
        // liefern wir die Fehlermeldung.
        if (type == 3) {
            httpSrvRequest.writeText ((String)dataFromServer.getServerData());
        } else {

            httpSrvRequest.writeBlob ((byte []) dataFromServer.getServerData());
        }
    }


    /**
     * Returns the text before the first "/"; "/x" yields an empty name, and text without "/"
     * throws.
     */
    private static String parseProtocolName (String protocolString) throws Exception
    {
        int idx = protocolString.indexOf ("/");
        if (idx == -1) {
            throw new Exception ("invalid protocol specification '"+protocolString+"'");
        }

        return protocolString.substring (0, idx);
    }

    /**
     * Returns the text after the first "/"; "diag/" throws because nothing follows the slash.
     */
    private static String parseProtocolVersion (String protocolString) throws Exception
    {
        int idx = protocolString.indexOf ("/");
        if (idx == -1 || protocolString.length() == idx+1) {
            throw new Exception ("invalid protocol specification '"+protocolString+"'");
        }

        return protocolString.substring (idx+1);
    }

    /**
     * Closes the server connection when the last request came before the checkpoint. For example,
     * a checkpoint of now minus 600000 ms closes a connection last used 15 minutes ago.
     */
    public void closeIfIdleSince (long checkPointMillis)
    {

        synchronized (this) {
            if (mLastActiveDate.getTime() < checkPointMillis) {
                mServerConnection.close ("Connection closed: exceeded maximum idle time");
            }
        }
    }

    /**
     * Writes a human-readable status block; any exception is printed into the same writer instead
     * of being thrown.
     */
    public void reportStatus (PrintWriter w)
    {

        try {

            w.println ("Connection "+mTransportId+": "+mHostSpec+" "+mProtocols);
            w.println ("--------------------------");

            // Strips the first 18 characters and the last one from the create request's string
            // form.
            w.println ("Created  : "+mCreatingRequestAsString.substring (18, mCreatingRequestAsString.length()-1));
            long inactiveMillis = (new Date()).getTime() - mLastActiveDate.getTime();

            String inactiveString = "Last used: "+(new SimpleDateFormat ("dd.MM. HH:mm:ss.SSS", Locale.GERMANY)).format (mLastActiveDate)+" (";
            // Picks the largest whole unit by integer division; for example, 90000 ms prints "1
            // minutes ago".
            if (inactiveMillis >= 24*60*60*1000) {
                inactiveString += (inactiveMillis / (24*60*60*1000))+" days ago)";
            } else if (inactiveMillis >= 60*60*1000) {
                inactiveString += (inactiveMillis / (60*60*1000))+" hours ago)";
            } else if (inactiveMillis >= 60*1000) {
                inactiveString += (inactiveMillis / (60*1000))+" minutes ago)";
            } else if (inactiveMillis >= 1000) {
                inactiveString += (inactiveMillis / 1000)+" seconds ago)";
            } else {
                inactiveString += inactiveMillis+" milliseconds ago)";
            }
            w.println (inactiveString);
            w.println();

            w.println ("    Pending HTTP Requests");

            int i;
            // The bound of 8 matches the length of both slot arrays set in the field initialisers.
            for (i=0; i<8; ++i) {

                if (mPendingHttpSrvRequests [i] != null) {

                    w.println ("    ["+i+"] "+mPendingHttpSrvRequests [i].toString());
                }
            }
            w.println ();


            w.println ("    Pending Data");

            for (i=0; i<8; ++i) {

                if (! mPendingDataFromServer [i].isEmpty()) {

                    String queueString = mPendingDataFromServer [i].toString();
                    StringTokenizer strtok = new StringTokenizer (queueString, "\n");

                    // The first line of a queue's text sits next to the slot index, and the
                    // following lines are indented under it.
                    w.println ("    ["+i+"] "+strtok.nextToken());
                    while (strtok.hasMoreTokens()) {

                        w.println ("        "+strtok.nextToken());
                    }
                }
            }
            if (! mPendingDataFromServerOOB.isEmpty()) {
                w.println ();
                w.println ("    Pending Out-Of-Band Data");
                String queueString = mPendingDataFromServerOOB.toString();
                StringTokenizer strtok = new StringTokenizer (queueString, "\n");
                while (strtok.hasMoreTokens()) {
                    w.println ("        "+strtok.nextToken());
                }
            }
            w.println ();

        } catch (Exception e) {
            w.println ("GuiServerHttpConnection.reportStatus: "+e);
            e.printStackTrace (w);
        }
    }
}
