package com.sap.platin.wdp.protocol.http;

import com.sap.platin.base.connection.GuiConnectionContext;
import com.sap.platin.base.logon.GuiProgressMonitorI;
import com.sap.platin.base.protocol.GuiCloseRequestI;
import com.sap.platin.base.protocol.GuiCreateReply;
import com.sap.platin.base.protocol.GuiCreateReplyHandlerI;
import com.sap.platin.base.protocol.GuiCreateReplyI;
import com.sap.platin.base.protocol.GuiCreateRequestI;
import com.sap.platin.base.protocol.GuiDataFromServerHandlerI;
import com.sap.platin.base.protocol.GuiDataToServerHandlerI;
import com.sap.platin.base.protocol.GuiDataToServerI;
import com.sap.platin.base.protocol.GuiOpenRequestI;
import com.sap.platin.trace.T;
import com.sap.platin.wdp.protocol.WdpCloseRequestI;
import com.sap.platin.wdp.protocol.WdpDataFromServer;
import com.sap.platin.wdp.protocol.WdpDataFromServerI;
import com.sap.platin.wdp.protocol.WdpDataToServerI;

import java.net.URL;
import java.util.Hashtable;

/**
 * The HTTP client of a web-UI connection. The gate is the URL of the application; every page is
 * fetched with one HTTP request whose reply (a reader) is handed on as session data of modus 0.
 */
public class GuiHttpWdpClient implements GuiDataToServerHandlerI
{
    private String                      mHttpGate;
    private String                      mAuthorization;
    private int                         mTimeout;
    private String                      mContentProtocol;
    private GuiDataFromServerHandlerI   mDataFromServerHandler;
    private GuiCreateReplyHandlerI      mCreateReplyHandler;
    private GuiProgressMonitorI         mProgressMonitor;
    private GuiConnectionContext        mContext;

    /**
     * @param httpGate      the URL of the application
     * @param authorization the credentials for basic authorization, or null
     * @param timeout       the read and connect timeout in milliseconds, or -1 for none
     */
    public GuiHttpWdpClient(String httpGate, String authorization, int timeout)
    {
        mHttpGate = httpGate;
        mAuthorization = authorization;
        mTimeout = timeout;
    }

    public void setConnectionContext(GuiConnectionContext ctx)
    {
        mContext = ctx;
    }

    public void setProgressMonitor(GuiProgressMonitorI progressMonitor)
    {
        mProgressMonitor = progressMonitor;
    }

    public void setCreateReplyHandler(GuiCreateReplyHandlerI createReplyHandler)
    {
        mCreateReplyHandler = createReplyHandler;
    }

    public void setDataFromServerHandler(GuiDataFromServerHandlerI dataFromServerHandler)
    {
        mDataFromServerHandler = dataFromServerHandler;
    }

    /**
     * The gate is a plain URL, so the create request needs no round trip: the reply is built here.
     */
    public void handleCreateRequest(GuiCreateRequestI createRequest) throws Exception
    {
        if (T.race("PDU")) T.race("PDU", "GuiHttpWdpClient: " + createRequest);

        mContentProtocol = createRequest.getContentProtocol();
        GuiCreateReplyI createReply = new GuiCreateReply();
        createReply.setTransportProtocol("http");
        createReply.setTransportProtocolVersion("1.0");
        createReply.setContentProtocol(mContentProtocol);
        createReply.setContentProtocolVersion(createRequest.getContentProtocolVersion());
        createReply.setTransportId(mHttpGate);
        mCreateReplyHandler.handleCreateReply(createReply);
    }

    /**
     * Opening creates modus 0; its first page is fetched when the session asks for it.
     */
    public void handleOpenRequest(GuiOpenRequestI openRequest) throws Exception
    {
        if (T.race("PDU")) T.race("PDU", "GuiHttpWdpClient: " + openRequest);

        mContentProtocol = openRequest.getContentProtocol();
        WdpDataFromServerI dataFromServer = new WdpDataFromServer();
        dataFromServer.setContentProtocol(mContentProtocol);
        dataFromServer.setModusId(0);
        dataFromServer.setType(0);
        dataFromServer.setServerData(openRequest.getServerData());
        mDataFromServerHandler.handleDataFromServer(dataFromServer);
    }

    /**
     * Sends the request (GET, or POST with the body) to the redirect URL, or to the gate while no
     * redirect is known, and hands the reply on as session data. A failure ends the connection
     * with its text.
     */
    public void handleDataToServer(GuiDataToServerI dataToServer) throws Exception
    {
        if (T.race("PDU")) T.race("PDU", "GuiHttpWdpClient: " + dataToServer);

        WdpDataFromServerI dataFromServer = new WdpDataFromServer();
        dataFromServer.setContentProtocol(mContentProtocol);
        dataFromServer.setModusId(dataToServer.getModusId());
        try {
            String url = mHttpGate;
            String command = "POST";
            Hashtable<String, String> header = null;
            if (dataToServer instanceof WdpDataToServerI) {
                WdpDataToServerI wdpData = (WdpDataToServerI) dataToServer;
                if (wdpData.getRedirectUrl() != null) {
                    url = wdpData.getRedirectUrl();
                }
                if (wdpData.getHttpCommand() != null) {
                    command = wdpData.getHttpCommand();
                }
                header = wdpData.getHttpHeader();
            }
            GuiHttpWdpClientRequest request = send(url, command, header, (byte[]) dataToServer.getServerData());
            dataFromServer.setType(2);
            dataFromServer.setServerData(request.getReader());
        }
        catch (Exception e) {
            T.raceError("GuiHttpWdpClient.handleDataToServer: " + e);
            dataFromServer.setType(3);
            dataFromServer.setServerData(e.getMessage());
        }
        mDataFromServerHandler.handleDataFromServer(dataFromServer);
    }

    /**
     * Sends the log-off request when the close request carries its URL; its reply is ignored.
     */
    public void handleCloseRequest(GuiCloseRequestI closeRequest) throws Exception
    {
        if (T.race("PDU")) T.race("PDU", "GuiHttpWdpClient: " + closeRequest);

        if (closeRequest instanceof WdpCloseRequestI && ((WdpCloseRequestI) closeRequest).getCloseRequestUrl() != null) {
            try {
                send(((WdpCloseRequestI) closeRequest).getCloseRequestUrl(), "GET", null, null).readBlob();
            }
            catch (Exception e) {
                T.raceError("GuiHttpWdpClient.handleCloseRequest: " + e);
            }
        }
    }

    /**
     * Returns the host of the gate.
     */
    public String getSystemKey()
    {
        String retVal = null;
        try {
            retVal = new URL(mHttpGate).getHost();
        }
        catch (Exception e) {
            T.raceError("GuiHttpWdpClient.getSystemKey: " + e);
        }
        return retVal;
    }

    private GuiHttpWdpClientRequest send(String url, String command, Hashtable<String, String> header, byte[] body) throws Exception
    {
        GuiHttpWdpClientRequest request = new GuiHttpWdpClientRequest(url, command, mAuthorization, header, null, null);
        request.throwLastException();
        if (mTimeout >= 0) {
            request.setReadTimeout(mTimeout);
            request.setConnectionTimeout(mTimeout);
        }
        request.writeBlob(body);
        return request;
    }
}
