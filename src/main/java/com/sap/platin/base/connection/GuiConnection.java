/*
 * Links a net connection, a protocol parser and an automation processor into a chain. Server data
 * flows from the net connection to the parser, then to this connection, then to the processor.
 * Processor replies go back to the parser on the event dispatch thread, and the parser sends them
 * on to the net connection. open() must run first: it sets up the chain, and the create reply it
 * leads to sends the open request for the first session. The sessions are kept as children, and
 * the temporary-file lists are guarded by this object's monitor. close() starts one close thread,
 * and that thread tears everything down in a fixed order.
 */
package com.sap.platin.base.connection;

import com.sap.platin.base.api.GuiApplicationAutoI;
import com.sap.platin.base.api.GuiConnectionAutoI;
import com.sap.platin.base.application.GuiApplication;
import com.sap.platin.base.cfw.BasicComponent;
import com.sap.platin.base.cfw.BasicComponentI;
import com.sap.platin.base.cfw.BasicContainerI;
import com.sap.platin.base.cfw.BasicContainerImpl;
import com.sap.platin.base.automation.GuiAutomationProcessor;
import com.sap.platin.base.automation.GuiAutomationDispatcher;
import com.sap.platin.base.cfw.event.GuiEventI;
import com.sap.platin.base.cfw.event.GuiEventList;
import com.sap.platin.base.cfw.event.GuiEventListHandlerI;
import com.sap.platin.base.cfw.event.GuiEventListHandlerPoolI;
import com.sap.platin.base.cfw.event.GuiExternalEvent;
import com.sap.platin.base.config.GuiConfiguration;
import com.sap.platin.base.logon.BasicConnectionDocument;
import com.sap.platin.base.notification.Notify;
import com.sap.platin.base.protocol.GuiCreateReplyHandlerI;
import com.sap.platin.base.protocol.GuiCreateReplyI;
import com.sap.platin.base.protocol.GuiCreateRequest;
import com.sap.platin.base.protocol.GuiDataFromServerHandlerI;
import com.sap.platin.base.protocol.GuiDataFromServerI;
import com.sap.platin.base.protocol.GuiDataToServer;
import com.sap.platin.base.protocol.GuiDataToServerHandlerI;
import com.sap.platin.base.protocol.GuiDataToServerI;
import com.sap.platin.base.protocol.GuiProtocolFactory;
import com.sap.platin.base.protocol.GuiProtocolNetConnectionI;
import com.sap.platin.base.protocol.GuiProtocolParserI;
import com.sap.platin.base.protocol.GuiProtocolProcessorI;
import com.sap.platin.base.scripting.javaScript.GuiJavaScriptEventHandler;
import com.sap.platin.base.security.TrustLevel;
import com.sap.platin.base.session.GuiSessionI;
import com.sap.platin.base.util.BasicParentInfo;
import com.sap.platin.base.util.BasicParentInfoI;
import com.sap.platin.base.util.GuiCollection;
import com.sap.platin.base.util.GuiRectangle;
import com.sap.platin.trace.T;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;

/**
 * A connection to a back-end system, opened from a connection document. The connection builds
 * the protocol chain (net connection, parser to the automation protocol, automation processor),
 * holds the sessions and the temporary files of its sessions and closes them all on close.
 */
public class GuiConnection extends BasicComponent
    implements BasicContainerI, GuiConnectionRootI, GuiConnectionAutoI, GuiCreateReplyHandlerI, GuiDataFromServerHandlerI,
               GuiEventListHandlerPoolI {

  /**
   * This name serves two purposes: it is the target protocol of both the parser and the processor,
   * and it is the content protocol of the event lists sent to the server.
   */
  private static final String kAutomation = "automation";

  private final int mConnectionId;
  private final BasicConnectionDocument mConnectionDocument;
  private final GuiConnectionContext mConnectionContext;
  /**
   * Sessions are held in this container; the constructor makes this connection its host.
   */
  private final BasicContainerImpl mContainer = new BasicContainerImpl();

  /**
   * These three are set only in open(). Until then they are null, so the methods that use them
   * (newSession, cancelRequest, createConnectionDestroy) throw NullPointerException.
   */
  private GuiProtocolNetConnectionI mNetConnection;
  private GuiProtocolParserI mParser;
  private GuiProtocolProcessorI mProcessor;

  private GuiRectangle mInitialWindowRect;
  private Object mEmbeddingContainer;
  private String mContentEncoding = DEFAULT_CONTENTENCODING;
  private boolean mDisabledByServer = false;
  /**
   * This is null until the first close(). After that it is the single thread that tears the
   * connection down.
   */
  private ConnectionCloseThread mCloseThread;

  /**
   * Paths listed in mFilesToKeep are spared by the cleanup of both of the other lists.
   */
  private final List<File> mFilesForCleanup = new ArrayList<File>();
  private final List<File> mDirectoriesForCleanup = new ArrayList<File>();
  private final List<File> mFilesToKeep = new ArrayList<File>();

  /**
   * Closes the protocol chain and the sessions of a connection and removes the temporary files.
   */
  public class ConnectionCloseThread extends Thread {
    ConnectionCloseThread() {
      super("ConnectionClose " + mConnectionId);
    }

    /**
     * The steps run in a fixed order: close request to the server, processor close, session
     * cleanup, file removal, and last the application is told.
     */
    public void run() {
      if (T.race("SHUTDOWN")) {
        T.race("SHUTDOWN", "GuiConnection.close(): connection " + mConnectionId);
      }
      try {
        // The close request goes out only if open() got far enough to create both the parser and
        // the net connection.
        if (mParser != null && mNetConnection != null) {
          mNetConnection.handleCloseRequest(mParser.createCloseRequest());
        }
      } catch (Exception e) {
        // A failed close request is traced only, so the local teardown still runs.
        T.raceError("GuiConnection.close(): close request failed", e);
      }
      // the call lists that came before the end run first: none of them works on (or shows again)
      // a session that is cleaned up
      if (mProcessor instanceof GuiAutomationProcessor) {
        ((GuiAutomationProcessor) mProcessor).close();
      }
      // invokeAndWait runs the session cleanup on the event dispatch thread and blocks this thread
      // until it is done. This way files are deleted only after the sessions have let go of them.
      try {
        SwingUtilities.invokeAndWait(new Runnable() {
          public void run() {
            BasicComponentI[] children = getComponents();
            for (int i = 0; i < children.length; i++) {
              // Each child is cleaned up before it leaves the container.
              children[i].cleanUp();
              remove(children[i]);
            }
          }
        });
      } catch (Exception e) {
        T.raceError("GuiConnection.close(): closing the sessions failed", e);
      }
      cleanUpFiles();
      // The application learns of the close only after sessions and files are gone.
      GuiApplication.currentApplication().connectionClosed(GuiConnection.this);
    }
  }

  /**
   * Dialog that lets the user choose the trust level of a system.
   */
  public static class TrustLevelPanel extends JDialog {
    private static final long serialVersionUID = 1L;

    public TrustLevelPanel(Frame owner, String systemKey) {
      this(owner, systemKey, "Please choose the trust level for " + systemKey);
    }

    /**
     * The dialog is modal, so setVisible(true) at the end blocks until OK or Cancel disposes it,
     * and the constructor returns only then.
     */
    public TrustLevelPanel(Frame owner, final String systemKey, String message) {
      super(owner, "Trust Level", true);
      final JComboBox<TrustLevel> levels = new JComboBox<TrustLevel>(TrustLevel.getTrustLevels().toArray(new TrustLevel[0]));
      TrustLevel current = GuiConfiguration.getTrustLevel(systemKey);
      // The combo box preselects the system's current level, or the default level if none is
      // assigned yet.
      levels.setSelectedItem(current != null ? current : TrustLevel.getDefaultLevel());
      JButton ok = new JButton("OK");
      JButton cancel = new JButton("Cancel");
      ok.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          // Only OK stores a level. Cancel, or closing the window, leaves the configuration
          // unchanged.
          GuiConfiguration.assignTrustLevel(systemKey, (TrustLevel) levels.getSelectedItem());
          dispose();
        }
      });
      cancel.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          dispose();
        }
      });
      JPanel content = new JPanel(new BorderLayout(8, 8));
      content.setBorder(new EmptyBorder(10, 10, 10, 10));
      content.add(new JLabel(message), BorderLayout.NORTH);
      content.add(levels, BorderLayout.CENTER);
      JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
      buttons.add(ok);
      buttons.add(cancel);
      content.add(buttons, BorderLayout.SOUTH);
      setContentPane(content);
      pack();
      setLocationRelativeTo(owner);
      setVisible(true);
    }
  }

  /**
   * No protocol object is made here; open() builds the chain.
   */
  public GuiConnection(int connectionId, BasicConnectionDocument document) {
    mConnectionId = connectionId;
    mConnectionDocument = document;
    mConnectionContext = new GuiConnectionContext(connectionId);
    mContainer.setHost(this);
  }

  /** The sessions find their connection through the parent info that they get from here. */
  public void setParent(BasicContainerI container, BasicParentInfoI parentInfo) {
    // The parentInfo argument is replaced with a new info whose connection root is this
    // connection.
    BasicParentInfo info = new BasicParentInfo();
    info.setConnectionRoot(this);
    super.setParent(container, info);
  }

  // --- opening --------------------------------------------------------------------------

  /**
   * Builds the protocol chain for the document and sends the create request.
   *
   * @return false if the connection could not be opened (the error was shown)
   */
  public boolean open() {
    // The transport protocol picks the net connection, and the content protocol picks the parser
    // that translates to the automation protocol.
    String transport = mConnectionDocument.getTransportProtocol();
    String content = mConnectionDocument.getContentProtocol();
    try {
      mNetConnection = GuiProtocolFactory.createNetConnection(transport);
      mParser = GuiProtocolFactory.createParser(content, kAutomation);
      mProcessor = GuiProtocolFactory.createProcessor(kAutomation, this);

      // The net connection reports the create reply to this connection and passes raw server data
      // to the parser.
      mNetConnection.setConnectionContext(mConnectionContext);
      mNetConnection.setConnectionId(mConnectionId);
      mNetConnection.setCreateReplyHandler(this);
      mNetConnection.setDataFromServerHandler(mParser);

      // The parser sends outgoing data to the net connection and passes decoded server data to
      // this connection. It is configured with this connection's automation id.
      mParser.setConnection(this);
      mParser.setConnectionId(mConnectionId);
      mParser.setDataToServerHandler(mNetConnection);
      mParser.setDataFromServerHandler(this);
      mParser.configure(GuiAutomationDispatcher.wrapObject(this), mConnectionId, null);

      // The processor may answer inside the parser's own call (a session create is answered at
      // once): its replies reach the parser later, in order, on the event dispatch thread.
      mProcessor.setDataToServerHandler(new GuiDataToServerHandlerI() {
        public void handleDataToServer(final GuiDataToServerI dataToServer) {
          SwingUtilities.invokeLater(new Runnable() {
            public void run() {
              try {
                mParser.handleDataToServer(dataToServer);
              } catch (Exception e) {
                T.raceError("GuiConnection: processor reply failed: " + dataToServer, e);
              }
            }
          });
        }
      });

      // The create request carries the names and versions of both protocols along with the
      // connection document. The reply arrives in handleCreateReply.
      GuiCreateRequest request = new GuiCreateRequest();
      request.setContentProtocol(mParser.getContentProtocol());
      request.setContentProtocolVersion(mParser.getContentProtocolVersion());
      request.setTransportProtocol(transport);
      request.setTransportProtocolVersion(mNetConnection.getTransportProtocolVersion());
      request.setConnectionDocument(mConnectionDocument);
      mNetConnection.handleCreateRequest(request);
      // True means only that the create request was sent, not that the connection is up.
      return true;
    } catch (Exception e) {
      // Any failure while building or sending is traced and shown to the user. Fields set before
      // the failure stay set.
      T.raceError("GuiConnection.open(): " + mConnectionDocument, e);
      displayConnectionAbortedError(mConnectionDocument.getName(), e.getMessage(), e);
      return false;
    }
  }

  /**
   * The net connection is established: the parser opens the first session.
   */
  public void handleCreateReply(GuiCreateReplyI createReply) throws Exception {
    // A null or empty error text means success; any other text aborts and closes the connection.
    if (createReply.getErrorText() != null && createReply.getErrorText().length() > 0) {
      displayConnectionAbortedError(mConnectionDocument.getName(), createReply.getErrorText(), null);
      close();
      return;
    }
    // The parser's open request for the connection document opens the first session.
    mNetConnection.handleOpenRequest(mParser.createOpenRequest(mConnectionDocument));
  }

  /**
   * Data of the parser: the end of sessions and of the connection is handled here, all other
   * data goes to the processor.
   */
  public void handleDataFromServer(GuiDataFromServerI dataFromServer) throws Exception {
    // The cases are connection end, which closes everything, and session end, which schedules that
    // session's removal. All other data goes straight to the processor.
    switch (dataFromServer.getType()) {
      case GuiDataFromServerI.TYPE_CONNECTION_DESTROY:
        close();
        break;
      case GuiDataFromServerI.TYPE_SESSION_DESTROY:
        final int modusId = dataFromServer.getModusId();
        // the call lists that came before the end run first: none of them works on a session that is cleaned up
        ((GuiAutomationProcessor) mProcessor).invokeAfterCallLists(new Runnable() {
          public void run() {
            BasicComponentI session = getSession(modusId);
            // The session may already be gone, for example through closeSession; then nothing is
            // done.
            if (session != null) {
              session.cleanUp();
              remove(session);
            }
          }
        });
        // The processor still receives the session end after the cleanup is queued.
        mProcessor.handleDataFromServer(dataFromServer);
        break;
      default:
        mProcessor.handleDataFromServer(dataFromServer);
        break;
    }
  }

  /**
   * This is a linear search of the children. It returns the first session with the given modus id,
   * or null if there is none.
   */
  private BasicComponentI getSession(int modusId) {
    BasicComponentI[] children = getComponents();
    for (int i = 0; i < children.length; i++) {
      if (children[i] instanceof GuiSessionI && ((GuiSessionI) children[i]).getModusId() == modusId) {
        return children[i];
      }
    }
    return null;
  }

  /**
   * @return the handler that sends the event lists of the session to the server
   */
  public GuiEventListHandlerI getEventListHandler(final int modusId) {
    // Each call makes a new handler bound to the given modus id.
    return new GuiEventListHandlerI() {
      public void handleEventList(GuiEventList eventList) {
        GuiExternalEvent[] events = eventList.getEvents();
        for (int i = 0; i < events.length; i++) {
          BasicComponentI source = events[i].getEventSource();
          // The lookup must run before wrapObject, because after wrapping every source is known.
          boolean known = GuiAutomationDispatcher.lookupObject(source);
          events[i].setEventSourceId(GuiAutomationDispatcher.wrapObject(source));
          if (known) {
            // naming the source gives its id, not a new reference: the reference the id took goes back
            GuiAutomationDispatcher.destroyObject(source);
          }
        }
        // Unlike processor replies, event lists reach the parser directly on the calling thread.
        GuiDataToServer dataToServer = new GuiDataToServer();
        dataToServer.setContentProtocol(kAutomation);
        dataToServer.setModusId(modusId);
        dataToServer.setServerData(eventList);
        try {
          mParser.handleDataToServer(dataToServer);
        } catch (Exception e) {
          // A failed send is traced only, and the event list is dropped.
          T.raceError("GuiConnection.handleEventList(): session " + modusId, e);
        }
      }
    };
  }

  public void newSession(int modusId) {
    mNetConnection.newSession(modusId);
  }

  public void cancelRequest(int modusId) {
    mNetConnection.cancelRequest(modusId);
  }

  /**
   * Ends the given session as if the server had ended the connection.
   */
  public void createConnectionDestroy(int modusId) {
    // Null is passed as the parser's second argument.
    mParser.processConnectionDestroy(modusId, null);
  }

  /**
   * Called by a session when its state changed; the connection closes when its last session
   * is closed.
   */
  public void setSessionState(GuiSessionI session) {
    // The connection closes only when the reporting session is closed, no session is still open,
    // and no close has started. Since close() is synchronized, a race here still starts at most
    // one thread.
    if (session.getSessionState() == GuiSessionI.kStateClosed && getOpenedSessions().getLength() == 0 && mCloseThread == null) {
      close();
    }
  }

  /**
   * Shows that the connection was ended by an error.
   */
  public void displayConnectionAbortedError(String title, String text, Throwable cause) {
    // A null text is shown as an empty text.
    Notify.error("Connection to " + title + " aborted", null, text == null ? "" : text, null, cause);
  }

  // --- closing --------------------------------------------------------------------------

  public synchronized ConnectionCloseThread close() {
    // Only the first call starts the thread. Later calls return the same thread, so a caller can
    // join it.
    if (mCloseThread == null) {
      mCloseThread = new ConnectionCloseThread();
      mCloseThread.start();
    }
    return mCloseThread;
  }

  /**
   * Closes the session with the given id.
   */
  public void closeSession(String id) {
    // An unknown id does nothing.
    BasicComponentI session = findById(id);
    if (session != null) {
      session.cleanUp();
      remove(session);
    }
  }

  // --- temporary files ------------------------------------------------------------------

  public synchronized void addFile(File f) {
    addFileForCleanup(f);
  }

  public synchronized void addFileForCleanup(File f) {
    // Null and duplicates are ignored; duplicates are found by File.equals, which compares the
    // abstract pathnames.
    if (f != null && !mFilesForCleanup.contains(f)) {
      mFilesForCleanup.add(f);
    }
  }

  public synchronized void addDirectoryForCleanup(File dir) {
    if (dir != null && !mDirectoriesForCleanup.contains(dir)) {
      mDirectoriesForCleanup.add(dir);
    }
  }

  public synchronized void addFileToKeep(File f) {
    if (f != null && !mFilesToKeep.contains(f)) {
      mFilesToKeep.add(f);
    }
  }

  /**
   * A file is deleted on close unless it is to be kept.
   */
  public synchronized void considerForCleanup(File f) {
    // A path that is already kept is not added. A path kept later is still spared, because
    // cleanUpFiles checks the keep list again.
    if (!mFilesToKeep.contains(f)) {
      addFileForCleanup(f);
    }
  }

  private synchronized void cleanUpFiles() {
    for (File f : mFilesForCleanup) {
      // A file that cannot be deleted now, for example one still open, is marked for deletion when
      // the JVM exits.
      if (!mFilesToKeep.contains(f) && f.exists() && !f.delete()) {
        f.deleteOnExit();
      }
    }
    // The lists are cleared, so a later run removes nothing twice.
    mFilesForCleanup.clear();
    for (File dir : mDirectoriesForCleanup) {
      deleteDirectory(dir);
    }
    mDirectoriesForCleanup.clear();
  }

  /**
   * This is called only from the synchronized cleanUpFiles, so it reads mFilesToKeep under the
   * same lock.
   */
  private void deleteDirectory(File dir) {
    // listFiles gives null when dir is not a directory or cannot be read; then only dir.delete()
    // is tried.
    File[] files = dir.listFiles();
    if (files != null) {
      for (File f : files) {
        if (mFilesToKeep.contains(f)) {
          continue;
        }
        if (f.isDirectory()) {
          deleteDirectory(f);
        } else {
          f.delete();
        }
      }
    }
    // The deletion fails, and dir stays, if a kept file or an undeletable file remains inside it.
    dir.delete();
  }

  // --- container ------------------------------------------------------------------------

  public void add(BasicComponentI component) {
    mContainer.add(component);
  }

  public void remove(BasicComponentI component) {
    mContainer.remove(component);
  }

  public BasicComponentI[] getComponents() {
    return mContainer.getComponents();
  }

  public GuiCollection getChildren() {
    return mContainer.getChildren();
  }

  public String getIdForChild(BasicComponentI child) {
    // the id of a child is its type id with its index among the children of that type, e.g. "con[0]"
    int idx = 0;
    BasicComponentI[] children = getComponents();
    for (int i = 0; i < children.length; i++) {
      if (child.equals(children[i])) {
        // Children [s0, s1] of the same type give s0 index 0 and s1 index 1: s0 is passed first,
        // which raises idx to 1 before s1 matches.
        return child.getIdBase() + "[" + idx + "]";
      } else if (children[i].getTypeId().equals(child.getTypeId())) {
        idx++;
      }
    }
    // A child that is not found gets its id base without an index.
    return child.getIdBase();
  }

  public BasicComponentI findById(String id) {
    return mContainer.findById(id);
  }

  public void guiEventOccurred(GuiEventI event) {
    // Every event is passed to the current application unchanged.
    GuiApplication.currentApplication().guiEventOccurred(event);
  }

  /**
   * @return the sessions of the connection
   */
  public GuiCollection getSessions() {
    GuiCollection col = new GuiCollection();
    BasicComponentI[] children = getComponents();
    for (int i = 0; i < children.length; i++) {
      if (children[i] instanceof GuiSessionI) {
        // Only session children are collected; other child types are skipped.
        col.add(children[i]);
      }
    }
    return col;
  }

  /**
   * @return the sessions that are open (not closed and not closing)
   */
  public GuiCollection getOpenedSessions() {
    GuiCollection col = new GuiCollection();
    BasicComponentI[] children = getComponents();
    for (int i = 0; i < children.length; i++) {
      if (children[i] instanceof GuiSessionI) {
        GuiSessionI session = (GuiSessionI) children[i];
        // Sessions that are closing count as not open, so setSessionState can close the connection
        // while the last session is still shutting down.
        if (session.getSessionState() != GuiSessionI.kStateClosed && !session.isClosing()) {
          col.add(children[i]);
        }
      }
    }
    return col;
  }

  // --- scripting ------------------------------------------------------------------------

  /**
   * Runs a script against this connection.
   */
  public void processScript(String script) {
    // A local script handler is made for each call, with null as its third argument.
    GuiJavaScriptEventHandler.createLocalHandler(GuiApplication.currentApplication(), this, null).processScript(script);
  }

  /**
   * Portal events are not handled by a connection of this kind; they are traced.
   */
  public void redirectPortalEvent(Object epcm) {
    // A portal event is only traced, and only when the EPEVENT trace is on.
    if (T.race("EPEVENT")) {
      T.race("EPEVENT", "GuiConnection.redirectPortalEvent(): " + epcm);
    }
  }

  // --- properties -----------------------------------------------------------------------

  public int getConnectionId() {
    return mConnectionId;
  }

  public BasicConnectionDocument getConnectionDocument() {
    return mConnectionDocument;
  }

  public GuiConnectionContext getConnectionContext() {
    return mConnectionContext;
  }

  public String getConnectionString() {
    // The argument false is passed to the document's serialize.
    return mConnectionDocument.serialize(false);
  }

  public String getDescription() {
    return mConnectionDocument.getName();
  }

  public GuiApplicationAutoI getApplication() {
    return GuiApplication.currentApplication();
  }

  public GuiRectangle getInitialWindowRect() {
    return mInitialWindowRect;
  }

  public void setInitialWindowRect(GuiRectangle rect) {
    mInitialWindowRect = rect;
  }

  public boolean hasEmbeddingContainer() {
    return mEmbeddingContainer != null;
  }

  public Object getEmbeddingContainer() {
    return mEmbeddingContainer;
  }

  public void setEmbeddingContainer(Object container) {
    mEmbeddingContainer = container;
  }

  public String getContentEncoding() {
    return mContentEncoding;
  }

  public void setContentEncoding(String contentEncoding) {
    mContentEncoding = contentEncoding;
    // The encoding is stored in every case and passed on to the parser when one exists.
    if (mParser != null) {
      mParser.setContentEncoding(contentEncoding);
    }
  }

  public String getHostSpec() {
    return mConnectionDocument.getHostSpec();
  }

  public boolean isDisabledByServer() {
    return mDisabledByServer;
  }

  public void setDisabledByServer(boolean disabledByServer) {
    mDisabledByServer = disabledByServer;
  }

  public boolean isRecordingDisabled() {
    // Recording is off if the server disabled it or the "scriptingDisabled" configuration value is
    // true.
    return mDisabledByServer || GuiConfiguration.getBooleanValue("scriptingDisabled");
  }
}
