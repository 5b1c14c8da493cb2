/*
 * Serves a session from local files instead of a server. A create request is answered at once with
 * a reply built here; an open request starts a multiplexer and reports the creation of modus 0;
 * each later request to the server is queued on that multiplexer and answered with a reader over
 * the next file. Calls must come in the order create, open, then data: data before open throws,
 * and data after close is dropped. Which file answers is decided by nextReader(), which subclasses
 * override to step through a folder of files. The nested reader decodes a file as UTF-8 and can
 * copy its bytes to another file.
 */
package com.sap.platin.base.protocol.file;

import com.sap.platin.base.connection.GuiConnectionContext;
import com.sap.platin.base.logon.GuiProgressMonitorI;
import com.sap.platin.base.protocol.BaseReaderI;
import com.sap.platin.base.protocol.GuiCloseRequestI;
import com.sap.platin.base.protocol.GuiCreateReply;
import com.sap.platin.base.protocol.GuiCreateReplyHandlerI;
import com.sap.platin.base.protocol.GuiCreateReplyI;
import com.sap.platin.base.protocol.GuiCreateRequestI;
import com.sap.platin.base.protocol.GuiDataFromServer;
import com.sap.platin.base.protocol.GuiDataFromServerHandlerI;
import com.sap.platin.base.protocol.GuiDataFromServerI;
import com.sap.platin.base.protocol.GuiDataToServerHandlerI;
import com.sap.platin.base.protocol.GuiDataToServerI;
import com.sap.platin.base.protocol.GuiMultiplexer;
import com.sap.platin.base.protocol.GuiOpenRequestI;
import com.sap.platin.base.protocol.GuiProtocolNetConnectionI;
import com.sap.platin.trace.T;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The net connection of a local file (transport WDPfile): the connection names the file by its
 * "file:" URL; every request to the server is answered with the content of the file, handed on as
 * a reader of session data like the reply of an HTTP request.
 */
public class GuiFileNetConnection implements GuiProtocolNetConnectionI
{
   /**
    * Receives the session-create message and every answer; it must be set before opening.
    */
   private GuiDataFromServerHandlerI mDataFromServerHandler;
   /**
    * Receives the reply built in handleCreateRequest; it must be set before that call.
    */
   private GuiCreateReplyHandlerI    mCreateReplyHandler;
   /**
    * Optional; only moved to 50 when the connection opens.
    */
   private GuiProgressMonitorI       mProgressMonitor;
   /**
    * Created on open and stopped on close; it runs answer() on its own thread.
    */
   private GuiMultiplexer            mMultiplexer;
   /**
    * Taken from the create request and copied into every message handed on.
    */
   private String                    mContentProtocol;
   /** The connection string of the document (the file's URL). */
   protected String                  mHostSpec;
   /**
    * Set once the multiplexer runs; guards against a second open and against data arriving before
    * open.
    */
   private boolean                   mOpened;
   /**
    * Makes close happen once and drops every request after it.
    */
   private boolean                   mClosed;
   /**
    * -1 until setConnectionId is called.
    */
   private int                       mConnectionId = -1;

   public GuiFileNetConnection()
   {
      if (T.race("CON")) {
         T.race("CON", "new " + getClass().getSimpleName());
      }
   }

   /**
    * A file connection needs nothing from the connection context.
    */
   public void setConnectionContext(GuiConnectionContext connectionContext)
   {
   }

   public String getTransportProtocol()
   {
      return "file";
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

   public void setProgressMonitor(GuiProgressMonitorI progressMonitor)
   {
      mProgressMonitor = progressMonitor;
   }

   /**
    * A file needs no round trip: the reply is built here.
    */
   public void handleCreateRequest(GuiCreateRequestI createRequest) throws Exception
   {
      if (T.race("PDU")) {
         T.race("PDU", getClass().getSimpleName() + ": " + createRequest);
      }
      mContentProtocol = createRequest.getContentProtocol();
      // String.valueOf turns a null host spec into the text "null", so later URL parsing or prefix
      // checks get a string rather than null.
      mHostSpec = String.valueOf(createRequest.getConnectionDocument().getHostSpec());

      GuiCreateReplyI createReply = new GuiCreateReply();
      createReply.setTransportProtocol(getTransportProtocol());
      createReply.setTransportProtocolVersion(getTransportProtocolVersion());
      createReply.setContentProtocol(mContentProtocol);
      createReply.setContentProtocolVersion(createRequest.getContentProtocolVersion());
      // The host spec doubles as the transport id.
      createReply.setTransportId(mHostSpec);
      // The reply is delivered on the caller's thread before this method returns.
      mCreateReplyHandler.handleCreateReply(createReply);
   }

   /**
    * Opening creates modus 0; the requests of its session are answered on the thread of a
    * multiplexer.
    */
   public void handleOpenRequest(GuiOpenRequestI openRequest) throws Exception
   {
      if (T.race("PDU")) {
         T.race("PDU", getClass().getSimpleName() + ".handleOpenRequest(): " + openRequest);
      }
      // A second open is logged and ignored; the first multiplexer keeps serving.
      if (mOpened) {
         T.raceError(getClass().getSimpleName() + ": already open");
         return;
      }
      if (mProgressMonitor != null) {
         mProgressMonitor.setValue(50);
      }
      mMultiplexer = new GuiMultiplexer("GuiMultiplexer(" + getClass().getSimpleName() + ")");
      // Data to the server for this content protocol is routed to answer(), which runs on the
      // multiplexer's thread.
      mMultiplexer.setDataToServerHandler(mContentProtocol, new GuiDataToServerHandlerI() {
         public void handleDataToServer(GuiDataToServerI dataToServer) throws Exception {
            answer(dataToServer);
         }
      }, true);
      mMultiplexer.start();
      // Set only after start(), so handleDataToServer never reaches a multiplexer that is not
      // running.
      mOpened = true;

      // The session-create message for modus 0 carries the server data of the open request.
      GuiDataFromServerI dataFromServer = new GuiDataFromServer();
      dataFromServer.setContentProtocol(mContentProtocol);
      dataFromServer.setModusId(0);
      dataFromServer.setType(GuiDataFromServerI.TYPE_SESSION_CREATE);
      dataFromServer.setServerData(openRequest.getServerData());
      mDataFromServerHandler.handleDataFromServer(dataFromServer);
   }

   public void handleDataToServer(GuiDataToServerI dataToServer) throws Exception
   {
      if (T.race("PDU")) {
         T.race("PDU", getClass().getSimpleName() + ": " + dataToServer);
      }
      // After close, requests are dropped silently, whether or not the connection was ever opened.
      if (mClosed) {
         return;
      }
      if (!mOpened) {
         throw new Exception(getClass().getSimpleName() + ".handleDataToServer: modus " + dataToServer.getModusId() + " unknown");
      }
      // Only queued here; the answer comes later from answer() on the multiplexer thread.
      mMultiplexer.handleDataToServer(dataToServer);
   }

   /**
    * Hands on the content of the next file as session data; a file that can't be read ends the
    * connection with the error text.
    */
   private void answer(GuiDataToServerI dataToServer) throws Exception
   {
      GuiDataFromServerI dataFromServer = new GuiDataFromServer();
      dataFromServer.setContentProtocol(mContentProtocol);
      // The answer keeps the modus of the request it answers.
      dataFromServer.setModusId(dataToServer.getModusId());
      try {
         // The type is set only after the reader exists, so a failing nextReader() skips straight
         // to the catch block.
         dataFromServer.setServerData(nextReader());
         dataFromServer.setType(GuiDataFromServerI.TYPE_SESSION_DATA);
      }
      catch (Exception e) {
         T.raceError(getClass().getSimpleName() + ".handleDataToServer: " + e);
         // A file that cannot be read ends the connection; its error message, possibly null,
         // becomes the server data.
         dataFromServer.setType(GuiDataFromServerI.TYPE_CONNECTION_DESTROY);
         dataFromServer.setServerData(e.getMessage());
      }
      mDataFromServerHandler.handleDataFromServer(dataFromServer);
   }

   /**
    * @return a reader of the file the connection names
    */
   protected GuiFileReader nextReader() throws Exception
   {
      // The host spec must be a file: URL; for example "file:/tmp/page.xml" gives the file
      // /tmp/page.xml, while text with no protocol fails in the URL constructor and another scheme
      // fails in the File constructor, both caught in answer().
      File file = new File(new URL(mHostSpec).toURI());
      // -1 for both, as a single file belongs to no list.
      return new GuiFileReader(file, -1, -1);
   }

   public void handleCloseRequest(GuiCloseRequestI closeRequest) throws Exception
   {
      if (T.race("PDU")) {
         T.race("PDU", getClass().getSimpleName() + ".handleCloseRequest(): " + closeRequest);
      }
      if (mClosed) {
         return;
      }
      // Marked closed first, so a repeated close returns at once; the multiplexer is null if open
      // never ran.
      mClosed = true;
      if (mMultiplexer != null) {
         mMultiplexer.stop();
      }
   }

   public void setConnectionId(int connectionId)
   {
      mConnectionId = connectionId;
   }

   public int getConnectionId()
   {
      return mConnectionId;
   }

   public void cancelRequest(int requestId)
   {
      if (T.race("PDU")) {
         T.race("PDU", getClass().getSimpleName() + ": The cancel request by user is not available.");
      }
   }

   public void newSession(int connectionId)
   {
      if (T.race("PDU")) {
         T.race("PDU", getClass().getSimpleName() + ".newSession() is not available.");
      }
   }

   public String getSystemKey()
   {
      // Null until a create request has set the host spec.
      return mHostSpec;
   }

   /**
    * The reader of a page file: XML text in UTF-8.
    */
   public static class GuiFileReader extends InputStreamReader implements BaseReaderI
   {
      private final File mFile;
      private final int  mFileCounter;
      private final int  mFileListLength;

      /**
       * @param fileCounter    the index of the file in its list, -1 for none
       * @param fileListLength the number of files in the list, -1 for none
       */
      public GuiFileReader(File file, int fileCounter, int fileListLength) throws IOException
      {
         // The file is opened here, so a missing file fails when the reader is built, inside
         // answer(), rather than later while reading.
         super(new FileInputStream(file), StandardCharsets.UTF_8);
         mFile = file;
         mFileCounter = fileCounter;
         mFileListLength = fileListLength;
      }

      public String getContentType()
      {
         return "TEXT/XML";
      }

      public String dumpContent(String fileName) throws IOException
      {
         // Reads the file again from disk instead of the stream, so the stream's position is left
         // as it was; the copy is byte for byte and the returned text is decoded as UTF-8.
         byte[] content = Files.readAllBytes(mFile.toPath());
         Files.write(new File(fileName).toPath(), content);
         return new String(content, StandardCharsets.UTF_8);
      }

      public void errorOccured() throws IOException
      {
         // After an error the stream is simply closed.
         close();
      }

      public String getXMLFileName()
      {
         return mFile.getPath();
      }

      public int getFileCounter()
      {
         return mFileCounter;
      }

      public int getFileListLength()
      {
         return mFileListLength;
      }
   }
}
