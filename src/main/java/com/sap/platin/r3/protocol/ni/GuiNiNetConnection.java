/*
 * Drives the native transport through a JniAgComAdaptor: handleCreateRequest creates the adaptor
 * and a GuiNiWriter and always answers with a create reply, carrying either the protocol data or
 * the loader's error. handleOpenRequest connects and starts a daemon reader thread running run(),
 * which turns each block read into a GuiDataFromServer for the handler. Outgoing data and the
 * close request go through the writer on the caller's thread. The volatile mClosed flag is shared
 * by both threads: it stops the reader, drops outgoing data and makes close run once.
 */
package com.sap.platin.r3.protocol.ni;

import com.sap.platin.base.connection.GuiConnectionContext;
import com.sap.platin.base.logon.BasicConnectionDocument;
import com.sap.platin.base.logon.GuiProgressMonitorI;
import com.sap.platin.base.protocol.GuiCloseRequestI;
import com.sap.platin.base.protocol.GuiCreateReply;
import com.sap.platin.base.protocol.GuiCreateReplyHandlerI;
import com.sap.platin.base.protocol.GuiCreateReplyI;
import com.sap.platin.base.protocol.GuiCreateRequestI;
import com.sap.platin.base.protocol.GuiDataFromServer;
import com.sap.platin.base.protocol.GuiDataFromServerHandlerI;
import com.sap.platin.base.protocol.GuiDataFromServerI;
import com.sap.platin.base.protocol.GuiDataToServerI;
import com.sap.platin.base.protocol.GuiOpenRequestI;
import com.sap.platin.base.protocol.GuiProtocolNetConnectionI;
import com.sap.platin.r3.util.GuiJniDataBlock;
import com.sap.platin.r3.util.GuiJniLoader;
import com.sap.platin.trace.T;

import java.io.IOException;

/**
 * The net connection of the ni transport ("netconnection.ni"). The transport itself lives in the
 * native protocol library, reached through JniAgComAdaptor: blocks are written by a GuiNiWriter
 * and read by a reader thread of this connection. Without the library the create request is
 * answered with the loader's message.
 */
public class GuiNiNetConnection implements GuiProtocolNetConnectionI, Runnable
{
    private JniAgComAdaptor           mAgComAdaptor;
    private GuiNiWriter               mWriter;
    private Thread                    mReader;
    private GuiDataFromServerHandlerI mDataFromServerHandler;
    private GuiCreateReplyHandlerI    mCreateReplyHandler;
    private GuiProgressMonitorI       mProgressMonitor;
    private String                    mContentProtocol;
    private String                    mHostSpec;
    private int                       mConnectionId = -1;
    /**
     * Written by the reader on a destroy and by handleCloseRequest on the caller's thread, hence
     * volatile.
     */
    private volatile boolean          mClosed;

    public GuiNiNetConnection()
    {
        if (T.race("CON")) T.race("CON", "new GuiNiNetConnection");
    }

    public void setConnectionContext(GuiConnectionContext connectionContext)
    {
    }

    public String getTransportProtocol()
    {
        return "ni";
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
        if (T.race("PDU")) T.race("PDU", "GuiNiNetConnection: " + createRequest);

        mContentProtocol = createRequest.getContentProtocol();
        // the gateway creates without a connection document; its open request carries one
        BasicConnectionDocument document = createRequest.getConnectionDocument();
        // The host spec serves as the transport id of the reply and as the system key.
        mHostSpec = (document != null) ? document.getHostSpec() : null;

        GuiCreateReplyI createReply = new GuiCreateReply();
        try
        {
            // loads the native library; without it the loader reports the error and this throws
            mAgComAdaptor = new JniAgComAdaptor();
            // The writer takes the connection id current now, so setConnectionId has to come
            // before the create request.
            mWriter = new GuiNiWriter(mAgComAdaptor, mConnectionId);
            createReply.setTransportProtocol(getTransportProtocol());
            createReply.setTransportProtocolVersion(getTransportProtocolVersion());
            createReply.setContentProtocol(mContentProtocol);
            createReply.setContentProtocolVersion(createRequest.getContentProtocolVersion());
            createReply.setTransportId(mHostSpec);
        }
        catch (IOException ex)
        {
            // When the adaptor cannot be created only the error text is set, the reply is still
            // delivered and neither adaptor nor writer is kept; open then throws, and data and
            // close requests are ignored.
            createReply.setErrorText(GuiJniLoader.getLoadError());
        }
        mCreateReplyHandler.handleCreateReply(createReply);
    }

    public void handleOpenRequest(GuiOpenRequestI openRequest) throws Exception
    {
        if (T.race("PDU")) T.race("PDU", "GuiNiNetConnection.handleOpenRequest(): " + openRequest);

        if (mAgComAdaptor == null)
        {
            throw new IOException("GuiNiNetConnection: no protocol library");
        }
        // A document on the open request replaces the host spec from the create, which may have
        // had none.
        if (openRequest.getConnectionDocument() != null)
        {
            mHostSpec = openRequest.getConnectionDocument().getHostSpec();
        }
        Object serverData = openRequest.getServerData();
        // The connect info arrives either as a ready block or as raw bytes, which the adaptor
        // wraps into a block.
        GuiJniDataBlock connectInfo = (serverData instanceof GuiJniDataBlock)
            ? (GuiJniDataBlock)serverData : mAgComAdaptor.wrapBlob((byte[])serverData);

        if (mProgressMonitor != null)
        {
            mProgressMonitor.setValue(30);
        }
        try
        {
            mAgComAdaptor.connect(mHostSpec, connectInfo, false);
        }
        catch (IOException ex)
        {
            // The connect failure is re-raised with the adaptor's own error text; the reader is
            // not started and the monitor stays at 30.
            throw new IOException(mAgComAdaptor.getLastError());
        }
        if (mProgressMonitor != null)
        {
            mProgressMonitor.setValue(50);
        }
        mReader = new Thread(this, "GuiNiNetConnection reader");
        // As a daemon the reader does not keep the JVM alive.
        mReader.setDaemon(true);
        mReader.start();
    }

    /**
     * The reader: hands each block from the server on as data from server, until the connection
     * ends.
     */
    public void run()
    {
        while (!mClosed)
        {
            GuiJniDataBlock block = mAgComAdaptor.read();
            GuiDataFromServer dataFromServer = new GuiDataFromServer();
            dataFromServer.setContentProtocol(mContentProtocol);
            // A null block after a close just ends the loop; otherwise it becomes a
            // connection-destroy message for modus 0 carrying the adaptor's last error, so the
            // handler learns of the lost connection.
            if (block == null)
            {
                if (mClosed)
                {
                    break;
                }
                dataFromServer.setType(GuiDataFromServerI.TYPE_CONNECTION_DESTROY);
                dataFromServer.setModusId(0);
                dataFromServer.setServerData(mAgComAdaptor.getLastError());
            }
            else
            {
                int type = mAgComAdaptor.getType(block);
                dataFromServer.setType(type);
                dataFromServer.setModusId(mAgComAdaptor.getModusId(block));
                // Type 3 blocks are passed on without server data.
                dataFromServer.setServerData((type == 3) ? null : block);
            }
            try
            {
                mDataFromServerHandler.handleDataFromServer(dataFromServer);
            }
            catch (Exception ex)
            {
                // A failing handler is only traced, so one bad message does not stop the reader.
                T.raceError("GuiNiNetConnection.run: " + ex);
            }
            // After a destroy, real or built from a null read, the loop ends and later data and
            // close requests are ignored.
            if (dataFromServer.getType() == GuiDataFromServerI.TYPE_CONNECTION_DESTROY)
            {
                mClosed = true;
            }
        }
    }

    public void handleDataToServer(GuiDataToServerI dataToServer) throws Exception
    {
        // Data is dropped silently once closed or when no writer exists.
        if (!mClosed && mWriter != null)
        {
            mWriter.handleDataToServer(dataToServer);
        }
    }

    public void handleCloseRequest(GuiCloseRequestI closeRequest) throws Exception
    {
        if (T.race("PDU")) T.race("PDU", "GuiNiNetConnection.handleCloseRequest(): " + closeRequest);

        if (mClosed || mWriter == null)
        {
            return;
        }
        // Setting the flag before the writer closes means a null read from this point on ends the
        // reader quietly instead of reporting a destroy.
        mClosed = true;
        mWriter.handleCloseRequest(closeRequest);
    }

    public void setProgressMonitor(GuiProgressMonitorI progressMonitor)
    {
        mProgressMonitor = progressMonitor;
    }

    public void setConnectionId(int id)
    {
        mConnectionId = id;
    }

    public int getConnectionId()
    {
        return mConnectionId;
    }

    public void cancelRequest(int sessionId)
    {
        // Cancel and new session do nothing until the adaptor exists.
        if (mAgComAdaptor != null)
        {
            mAgComAdaptor.cancelRequest(sessionId);
        }
    }

    public void newSession(int sessionId)
    {
        if (mAgComAdaptor != null)
        {
            mAgComAdaptor.newSession(sessionId);
        }
    }

    public String getSystemKey()
    {
        // Null until a create or open request with a connection document supplies a host spec.
        return mHostSpec;
    }
}
