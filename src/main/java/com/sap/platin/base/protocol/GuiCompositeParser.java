package com.sap.platin.base.protocol;

import com.sap.platin.base.connection.GuiConnection;
import com.sap.platin.base.logon.BasicConnectionDocument;
import com.sap.platin.trace.T;

/**
 * Chains two parsers. Data from the server enters the left parser and leaves the right one, and
 * data to the server goes the opposite way. Callers see the left parser's server side and the
 * right parser's application side.
 */
public class GuiCompositeParser
    implements GuiProtocolParserI
{
    public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_base/com/sap/platin/base/protocol/GuiCompositeParser.java#1 $";

    private GuiProtocolParserI mLeftParser;
    private GuiProtocolParserI mRightParser;

    /**
    * Object that is given to the lowlevel parser as the parserInfo in configure.
    */
    private Object mParserInfo;
    /**
    * Codepage that is given to the lowlevel parser as codepage in configure.
    */
    private int mCodePage;

    /**
    * Content encoding that is given to the lowlevel parser as contentEncoding in configure.
    */
    private String mContentEncoding;

    /**
    * Name of the parser instance. Used for T class tracing.
    */
    private String mName;

    /**
    * ID of the dedicated connection this parser is responsible for, or -1 if none is set.
    */
    private int mConnectionId = -1;

    /**
    * Constructs a GuiCompositeParser with a given name that chains a parser from
    * leftProtocol to intermediateProtocol with a parser from intermediateProtocol
    * to rightProtocol.
    */
    public GuiCompositeParser(String name,
                              String leftProtocol,
                              String intermediateProtocol,
                              String rightProtocol)
        throws Exception
    {
        mName = name;
        if (T.race("PAR"))
        {
            T.race("PAR","new GuiCompositeParser(" + mName + ")");
        }

        // Both halves share intermediateProtocol, so whatever the left parser emits is what the
        // right parser accepts.
        mLeftParser = GuiProtocolFactory.createParser (leftProtocol, intermediateProtocol);
        mRightParser = GuiProtocolFactory.createParser (intermediateProtocol, rightProtocol);

        // wire handlers
        mLeftParser.setDataFromServerHandler(mRightParser);
        // Wiring both directions here makes the pair act as one parser. The outer handlers are
        // attached later through the setters.
        mRightParser.setDataToServerHandler(mLeftParser);

        // Cascade the jni parameter if applicable
        if (mLeftParser instanceof GuiJniBlobUserI
            && !(mRightParser instanceof GuiJniBlobUserI))
             ((GuiJniBlobUserI)mLeftParser).useJavaBlobs(true);
        // Java blobs are switched on only when exactly one side implements GuiJniBlobUserI. If
        // both sides or neither do, the check above and this one leave the defaults alone.
        if (!(mLeftParser instanceof GuiJniBlobUserI)
            && mRightParser instanceof GuiJniBlobUserI)
             ((GuiJniBlobUserI)mRightParser).useJavaBlobs(true);
    }

    /**
    * Passes the destruction of the connection on to the right parser.
    *
    * @param modusID The id of the modus which is shutting down.
    * @param reason The reason for the shut down as a string.
    */
    public void processConnectionDestroy(int modusID, String reason)
    {
        // Only the right parser, the application-facing half, gets this notice; the left parser is
        // not told.
        mRightParser.processConnectionDestroy(modusID, reason);
    }

    /**
    * Handles data from the server to be processed by
    * the application.
    *
    * @param dataFromServer The data from the server.
    * @throws Exception If the handling fails.
    */
    public synchronized void handleDataFromServer(GuiDataFromServerI dataFromServer)
        throws Exception
    {
        // Both handle methods are synchronized on this instance, so an inbound and an outbound
        // unit never pass through the chain at the same time.
        if (T.race("PDU"))
            T.race("PDU", mName+": "+dataFromServer);

        // pass to lower level handler for parsing
        mLeftParser.handleDataFromServer(dataFromServer);
    }

    /**
    * Handles data to be sent to the server.
    *
    * @param dataToServer The data to be sent to the server.
    * @throws Exception If the handling fails.
    */
    public synchronized void handleDataToServer(GuiDataToServerI dataToServer)
        throws Exception
    {
        if (T.race("PDU"))
            T.race("PDU", mName+": "+dataToServer);

        // pass to lower level handler for packing
        mRightParser.handleDataToServer(dataToServer);
    }

    /**
    * Returns the content protocol id that is used to pack/
    * unpack the content.
    *
    * @return The content protocol id.
    */
    public String getContentProtocol()
    {
        // Content protocol and version both come from the left parser, the half that meets server
        // data first.
        return mLeftParser.getContentProtocol();
    }

    /**
    * Returns the content protocol version id that is used to pack/unpack the content.
    *
    * @return The protocol version id.
    */
    public String getContentProtocolVersion()
    {
        return mLeftParser.getContentProtocolVersion();
    }

    /**
    * Stores the configuration that is passed to the sub parsers when the
    * open request is created.
    */
    public void configure(Object parserInfo, int codepage, String contentEncoding)
        throws Exception
    {
        // The values are only stored here and reach the sub parsers in createOpenRequest. If
        // configure never runs, they are passed as null, 0 and null.
        mParserInfo = parserInfo;
        mCodePage = codepage;
        mContentEncoding = contentEncoding;
    }

    /**
    * Sets the handler to receive server data.
    */
    public void setDataFromServerHandler(GuiDataFromServerHandlerI dataFromServerHandler)
    {
        // The end of the inbound chain is the right parser, so the outer receiver of server data
        // is attached there.
        mRightParser.setDataFromServerHandler(dataFromServerHandler);
    }

    /**
    * Sets the handler to receive client data.
    */
    public void setDataToServerHandler(GuiDataToServerHandlerI dataToServerHandler)
    {
        // Outgoing data leaves through the left parser, so the outer handler is attached there.
        mLeftParser.setDataToServerHandler(dataToServerHandler);
    }

    /**
    * Creates an connect request
    */
    public GuiOpenRequestI createOpenRequest(BasicConnectionDocument connDoc)
        throws Exception
    {
        // Order matters. The right parser is configured and opened first, then its request's
        // server data becomes the left parser's parserInfo, and its connection document is passed
        // on to the left parser.
        mRightParser.configure(mParserInfo,  mCodePage, mContentEncoding);
        GuiOpenRequestI openRequest = mRightParser.createOpenRequest(connDoc);
        mLeftParser.configure(openRequest.getServerData(), mCodePage, mContentEncoding);
        return mLeftParser.createOpenRequest(openRequest.getConnectionDocument());
    }

    /**
    * Creates a close request.
    */
    public GuiCloseRequestI createCloseRequest()
        throws Exception
    {
        // Only the left parser builds the close request; the right parser is not asked.
        return mLeftParser.createCloseRequest();
    }


    /**
    * Tells a GuiConnection instance that is associated with the parser.
    */
    public void setConnection(GuiConnection connection)
    {
        // Do nothing
    }

    /**
    * Sets the connection id the parser is responsible for.
    */
    public void setConnectionId(int connId)
    {
        // This value is kept only for getConnectionId and is not passed to either sub parser.
        mConnectionId = connId;
    }

    /**
    * Changes the content encoding.
    *
    * @params contentEncoding Denotes the type of encoding for the content.
    */
    public void setContentEncoding(String contentEncoding)
    {
        // The stored value is used at the next createOpenRequest, and the sub parsers that are
        // already configured receive it as well.
        mContentEncoding = contentEncoding;
        mLeftParser.setContentEncoding(contentEncoding);
        mRightParser.setContentEncoding(contentEncoding);
    }

    /**
    * Returns the connection id the parser is responsible for, or -1 if the
    * parser not dedicated to one connection.
    */
    public int getConnectionId()
    {
        return mConnectionId;
    }
}
