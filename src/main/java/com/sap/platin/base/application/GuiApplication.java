package com.sap.platin.base.application;

import com.sap.guiservices.misc.GuiAmbiPropsChangeListener;
import com.sap.guiservices.scripting.base.GuiScriptWrapper;
import com.sap.platin.base.api.GuiApplicationAutoI;
import com.sap.platin.base.cfw.BasicComponent;
import com.sap.platin.base.cfw.BasicComponentI;
import com.sap.platin.base.cfw.BasicContainerI;
import com.sap.platin.base.cfw.BasicContainerImpl;
import com.sap.platin.base.cfw.event.GuiEventI;
import com.sap.platin.base.cfw.event.GuiLocalAppConnCreateEvent;
import com.sap.platin.base.cfw.event.GuiLocalMenuEvent;
import com.sap.platin.base.cfw.event.GuiLocalSessionCreateEvent;
import com.sap.platin.base.config.GuiConfiguration;
import com.sap.platin.base.connection.GuiConnection;
import com.sap.platin.base.logon.BasicConnectionDocument;
import com.sap.platin.base.logon.GuiLogonManager;
import com.sap.platin.base.nwbc.api.LSAPII;
import com.sap.platin.base.preference.PrefFrame;
import com.sap.platin.base.preference.views.basics.SystemViewManager;
import com.sap.platin.base.scripting.GuiCtxMnuRecordModeListenerI;
import com.sap.platin.base.scripting.GuiUtils;
import com.sap.platin.base.scripting.javaScript.GuiJavaScriptEventHandler;
import com.sap.platin.base.session.GuiSessionI;
import com.sap.platin.base.util.GuiCollection;
import com.sap.platin.base.util.GuiLocale;
import com.sap.platin.base.util.GuiLookAndFeelListenerI;
import com.sap.platin.base.util.GuiScriptEventListenerI;
import com.sap.platin.micro.Installation;
import com.sap.platin.micro.InstallationInfo;
import com.sap.platin.micro.MicroUtils;
import com.sap.platin.micro.PathInfo;
import com.sap.platin.micro.Version;
import com.sap.platin.trace.T;

import java.awt.Desktop;
import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

import javax.swing.JApplet;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * The application object: the root of the component tree. It creates the connections, holds
 * them (and through them the sessions) and distributes application wide notifications
 * (look and feel changes, script runs, ambient property changes).
 */
public class GuiApplication extends BasicComponent implements BasicContainerI, GuiApplicationAutoI {

  private static GuiApplication mCurrent;

  private static boolean mProfiling = false;
  private static String mProfilingMode = null;
  private static boolean mUseProgressBar = true;
  private static boolean mDragRelateStateChanged = false;
  private static int mCtxMnuScriptRecordingMode = 0;
  private static final GuiAmbiPropsRelay mAmbiPropsRelay = new GuiAmbiPropsRelay();

  private final BasicContainerImpl mContainer = new BasicContainerImpl();
  private final List<GuiLookAndFeelListenerI> mLafListeners = new ArrayList<GuiLookAndFeelListenerI>();
  private final List<GuiCtxMnuRecordModeListenerI> mCtxMnuListeners = new ArrayList<GuiCtxMnuRecordModeListenerI>();
  private final List<GuiScriptEventListenerI> mScriptListeners = new ArrayList<GuiScriptEventListenerI>();
  private final GuiUtils mUtils = new GuiUtils();
  private final List<GuiEmbeddedConnection> mEmbeddedConnections = new ArrayList<GuiEmbeddedConnection>();
  private Vector<GuiEventI> mEventList;
  private LSAPII mLSAPIObject;
  private Object mExternalCommunicationObject;
  private volatile boolean mQuitting = false;
  private int mRunningScripts = 0;
  private int mNextConnectionId = 0;

  /**
   * Forwards ambient property changes (colors, fonts) to the registered listeners.
   */
  public static class GuiAmbiPropsRelay {
    private final List<GuiAmbiPropsChangeListener> mListeners = new ArrayList<GuiAmbiPropsChangeListener>();

    public synchronized void addGuiAmbiPropsChangeListener(GuiAmbiPropsChangeListener l) {
      if (!mListeners.contains(l)) {
        mListeners.add(l);
      }
    }

    public synchronized void removeGuiAmbiPropsChangeListener(GuiAmbiPropsChangeListener l) {
      mListeners.remove(l);
    }

    private synchronized List<GuiAmbiPropsChangeListener> listeners() {
      return new ArrayList<GuiAmbiPropsChangeListener>(mListeners);
    }

    public void colorChanged() {
      for (GuiAmbiPropsChangeListener l : listeners()) {
        l.colorChanged();
      }
    }

    public void fontChanged() {
      for (GuiAmbiPropsChangeListener l : listeners()) {
        l.fontChanged();
      }
    }
  }

  private GuiApplication() {
    mContainer.setHost(this);
    setName("app");
  }

  /**
   * @return the application object (created on the first call)
   */
  public static synchronized GuiApplication currentApplication() {
    if (mCurrent == null) {
      if (T.race("APP")) {
        T.race("APP", "GuiApplication.currentApplication(): create application");
      }
      mCurrent = new GuiApplication();
    }
    return mCurrent;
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
        return child.getIdBase() + "[" + idx + "]";
      } else if (children[i].getTypeId().equals(child.getTypeId())) {
        idx++;
      }
    }
    return child.getIdBase();
  }

  /**
   * Finds a component by its id; absolute ids start with "/app/".
   */
  public BasicComponentI findById(String id) {
    if (id == null) {
      return null;
    }
    if (id.equals("/app") || id.equals("app")) {
      return this;
    }
    if (id.startsWith("/app/")) {
      id = id.substring("/app/".length());
    } else if (id.startsWith("app/")) {
      id = id.substring("app/".length());
    }
    return mContainer.findById(id);
  }

  public static BasicComponentI staticFindById(String id) {
    return currentApplication().findById(id);
  }

  public String getId() {
    return "/app";
  }

  /**
   * Handles the events that reach the top of the component tree.
   */
  public void guiEventOccurred(GuiEventI event) {
    if (event instanceof GuiLocalAppConnCreateEvent) {
      if (T.race("APP")) {
        T.race("APP", "GuiApplication.guiEventOccurred(): " + event);
      }
    } else if (event instanceof GuiLocalMenuEvent) {
      String command = ((GuiLocalMenuEvent) event).getActionCommand();
      if ("Preferences".equals(command) || "PreferencesWithInfo".equals(command)) {
        PrefFrame frame = PrefFrame.getInstance();
        frame.setVisible(true);
        frame.toFront();
      } else if ("mi_GuiFileMenu_BRAND".equals(command) || "mi_GuiFileMenu_SCEME".equals(command)) {
        SystemViewManager.showPreferenceFrame(command, null, null, null, null, true);
      } else if (T.race("APP")) {
        T.race("APP", "GuiApplication.guiEventOccurred(): unhandled menu command " + command);
      }
    } else if (event instanceof GuiLocalSessionCreateEvent) {
      BasicComponentI session = ((GuiLocalSessionCreateEvent) event).getEventSource();
      for (GuiEmbeddedConnection connection : getEmbeddedConnections()) {
        connection.sessionCreated(session);
      }
    }
  }

  public void dumpComponents() {
    T.race("TRC", "GuiApplication.dumpComponents()");
    mContainer.trace("");
  }

  public GuiCollection createGuiCollection() {
    return new GuiCollection();
  }

  // --- connections ----------------------------------------------------------------------

  /**
   * @return the open connections
   */
  public GuiCollection getConnections() {
    GuiCollection col = new GuiCollection();
    BasicComponentI[] children = getComponents();
    for (int i = 0; i < children.length; i++) {
      if (children[i] instanceof GuiConnection) {
        col.add(children[i]);
      }
    }
    return col;
  }

  private synchronized int nextConnectionId() {
    return mNextConnectionId++;
  }

  /**
   * Creates a connection for the document, adds it to the application and opens it.
   *
   * @return the connection or null if the application is quitting or the connection could
   *         not be opened
   */
  public GuiConnection createConnection(BasicConnectionDocument document) {
    return createConnection(document, null);
  }

  GuiConnection createConnection(BasicConnectionDocument document, Object embeddingContainer) {
    if (mQuitting || document == null) {
      return null;
    }
    if (T.race("CON")) {
      T.race("CON", "GuiApplication.createConnection(): " + document);
    }
    GuiConnection connection = new GuiConnection(nextConnectionId(), document);
    if (embeddingContainer != null) {
      connection.setEmbeddingContainer(embeddingContainer);
    }
    add(connection);
    if (!connection.open()) {
      remove(connection);
      return null;
    }
    return connection;
  }

  /**
   * Creates the connection of an applet from its connection data.
   */
  public GuiConnection createAppletConnection(JApplet applet, String connectionData) {
    BasicConnectionDocument document = BasicConnectionDocument.createConnectionDocument(connectionData, "applet");
    return document == null ? null : createConnection(document, applet);
  }

  /**
   * Opens the connection entry of the configuration with the given name.
   */
  public GuiConnection openConnection(String name) {
    BasicConnectionDocument document = GuiConfiguration.getConnectionDocument(name);
    return document == null ? null : createConnection(document);
  }

  public GuiConnection openConnectionByConnectionString(String connectionData) {
    BasicConnectionDocument document = BasicConnectionDocument.createConnectionDocument(connectionData, "tmp");
    return document == null ? null : createConnection(document);
  }

  /**
   * Called by a connection that has closed.
   */
  public void connectionClosed(GuiConnection connection) {
    remove(connection);
  }

  // --- quitting -------------------------------------------------------------------------

  public boolean isQuitting() {
    return mQuitting;
  }

  /**
   * Asks for a confirmation when connections are open, then closes all connections and the
   * logon pad and ends the program.
   *
   * @return the thread that shuts down or null if the user cancelled
   */
  public Thread exitWithConfirmation() {
    GuiCollection connections = getConnections();
    if (connections.getLength() > 0) {
      int answer = JOptionPane.showConfirmDialog(null,
        "Do you really want to close all connections and exit?",
        Version.CURRENT.getLongName(), JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
      if (answer != JOptionPane.OK_OPTION) {
        return null;
      }
    }
    return exit();
  }

  private Thread exit() {
    mQuitting = true;
    final BasicComponentI[] children = getComponents();
    Thread exitThread = new Thread("ApplicationExit") {
      public void run() {
        for (int i = 0; i < children.length; i++) {
          if (children[i] instanceof GuiConnection) {
            Thread t = ((GuiConnection) children[i]).close();
            try {
              t.join();
            } catch (InterruptedException e) {
              // continue shutting down
            }
          }
        }
        try {
          SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
              GuiLogonManager.get().setVisibleLogonFrame(false);
            }
          });
        } catch (Exception e) {
          T.raceError("GuiApplication.exit(): closing the logon pad failed", e);
        }
        GuiConfiguration.getCurrent();
        System.exit(0);
      }
    };
    exitThread.start();
    return exitThread;
  }

  // --- look and feel --------------------------------------------------------------------

  public void addLookAndFeelListener(GuiLookAndFeelListenerI l) {
    synchronized (mLafListeners) {
      if (!mLafListeners.contains(l)) {
        mLafListeners.add(l);
      }
    }
  }

  public void removeLookAndFeelListener(GuiLookAndFeelListenerI l) {
    synchronized (mLafListeners) {
      mLafListeners.remove(l);
    }
  }

  public void notifyLookAndFeelListeners(int type) {
    List<GuiLookAndFeelListenerI> copy;
    synchronized (mLafListeners) {
      copy = new ArrayList<GuiLookAndFeelListenerI>(mLafListeners);
    }
    for (GuiLookAndFeelListenerI l : copy) {
      l.lookAndFeelChanged(type);
    }
  }

  public static GuiAmbiPropsRelay getGuiAmbiPropsRelay() {
    return mAmbiPropsRelay;
  }

  // --- scripting ------------------------------------------------------------------------

  /**
   * @return the scripting wrapper of the application
   */
  public static Object getScriptingRootObject() {
    return GuiScriptWrapper.createWrapper(currentApplication(), null);
  }

  public GuiJavaScriptEventHandler getJSEventHandler() {
    return GuiJavaScriptEventHandler.getGlobalHandler();
  }

  public void addGuiScriptEventListener(GuiScriptEventListenerI l) {
    synchronized (mScriptListeners) {
      if (!mScriptListeners.contains(l)) {
        mScriptListeners.add(l);
      }
    }
  }

  public void removeGuiScriptEventListener(GuiScriptEventListenerI l) {
    synchronized (mScriptListeners) {
      mScriptListeners.remove(l);
    }
  }

  public synchronized void scriptStarted() {
    mRunningScripts++;
  }

  public synchronized void scriptFinished() {
    if (mRunningScripts > 0) {
      mRunningScripts--;
    }
  }

  public void scriptStarted(GuiSessionI session) {
    scriptStarted();
  }

  public void scriptFinished(GuiSessionI session) {
    scriptFinished();
  }

  /**
   * Recording of events of all sessions is on while an event list exists.
   */
  public boolean isRecording() {
    return mEventList != null;
  }

  public void createEventList() {
    mEventList = new Vector<GuiEventI>();
  }

  public Vector<GuiEventI> getEventList() {
    return mEventList;
  }

  /**
   * Ends the recording of the current event list.
   */
  public void recordEventList() {
    mEventList = null;
  }

  public void addCtxMnuRecordModeListener(GuiCtxMnuRecordModeListenerI l) {
    synchronized (mCtxMnuListeners) {
      if (!mCtxMnuListeners.contains(l)) {
        mCtxMnuListeners.add(l);
      }
    }
  }

  public void removeCtxMnuRecordModeListener(GuiCtxMnuRecordModeListenerI l) {
    synchronized (mCtxMnuListeners) {
      mCtxMnuListeners.remove(l);
    }
  }

  public static int getCtxMnuScriptRecordingMode() {
    return mCtxMnuScriptRecordingMode;
  }

  public static boolean isScriptingDisabledByUser() {
    return GuiConfiguration.getBooleanValue("scriptingDisabled");
  }

  /**
   * Scripts run without asking the user when the start option asks for it.
   */
  public static boolean isUnattended() {
    return Boolean.getBoolean("com.sap.platin.unattended");
  }

  public GuiUtils getUtils() {
    return mUtils;
  }

  // --- profiling and start options -------------------------------------------------------

  public static boolean isProfiling() {
    return mProfiling;
  }

  public static void setProfiling(boolean profiling) {
    mProfiling = profiling;
  }

  /**
   * Sets the profiling mode of the -P option; a mode switches profiling on.
   */
  public static void setProfilingMode(String mode) {
    mProfilingMode = mode;
    mProfiling = mode != null && mode.length() > 0;
  }

  public static void useProgressBar(boolean use) {
    mUseProgressBar = use;
  }

  public static boolean isUseProgressBar() {
    return mUseProgressBar;
  }

  public void initManagers() {
    GuiConfiguration.getCurrent();
  }

  /**
   * Gives an embedding host program a connection whose windows go into the given container.
   */
  public Object createEmbeddedConnection(Object container) {
    GuiEmbeddedConnection connection = new GuiEmbeddedConnection(this, container);
    synchronized (mEmbeddedConnections) {
      mEmbeddedConnections.add(connection);
    }
    return connection;
  }

  private List<GuiEmbeddedConnection> getEmbeddedConnections() {
    synchronized (mEmbeddedConnections) {
      return new ArrayList<GuiEmbeddedConnection>(mEmbeddedConnections);
    }
  }

  /**
   * Sets the host's object that the HTML controls give their URL stream handlers to
   * (addURLStreamHandlers(Map)).
   *
   * @return false: the object is set
   */
  public Boolean setExternalCommunicationObject(Object externalCommunicationObject) {
    mExternalCommunicationObject = externalCommunicationObject;
    return Boolean.FALSE;
  }

  /**
   * Closes the connections of the embedding host program and drops its communication object;
   * the host's Java VM keeps running.
   */
  public void releaseEmbeddedApplication() {
    for (GuiEmbeddedConnection connection : getEmbeddedConnections()) {
      connection.close();
    }
    synchronized (mEmbeddedConnections) {
      mEmbeddedConnections.clear();
    }
    mExternalCommunicationObject = null;
  }

  /**
   * @return the version of the running installation: "type:numeric version:product name:application
   *         directory:is default"
   */
  public String getEmbeddedVersion() {
    return MicroUtils.getEmbeddedVersion(InstallationInfo.getRunningInstallation());
  }

  public List<HashMap<String, String>> getEmbeddedConfigurationTable(String name) {
    return getEmbeddedConfigurationTable(new StringBuilder(), name);
  }

  /**
   * Gives an embedding host program a table of the settings: R3CONNECTIONS, MESSAGESERVER,
   * ROUTER, or SAPUILANDSCAPE (the user's landscape file, then the server landscape if one is
   * set, one location per entry).
   *
   * @return the table or null for an unknown name (reported in msg)
   */
  public List<HashMap<String, String>> getEmbeddedConfigurationTable(StringBuilder msg, String name) {
    switch (String.valueOf(name)) {
      case "R3CONNECTIONS":
        return GuiConfiguration.getR3ConnectionList();
      case "MESSAGESERVER":
        return GuiConfiguration.getMessageServerList();
      case "ROUTER":
        return GuiConfiguration.getRouterList();
      case "SAPUILANDSCAPE":
        List<HashMap<String, String>> retVal = new ArrayList<HashMap<String, String>>();
        HashMap<String, String> user = new HashMap<String, String>(1);
        user.put("Value", PathInfo.getCurrent().locatePath(PathInfo.LANDSCAPEFILE).toURI().toString());
        retVal.add(user);
        String server = GuiConfiguration.getStringValue("SAPGUILANDSCAPE");
        if (server != null && server.length() > 0) {
          HashMap<String, String> map = new HashMap<String, String>(1);
          map.put("Value", server);
          retVal.add(map);
        }
        return retVal;
      default:
        msg.append("GuiApplication.getEmbeddedConfigurationTable(): unknown table ").append(name).append('\n');
        return null;
    }
  }

  public void addEmbeddedHostProxy() {
    if (T.race("APP")) {
      T.race("APP", "GuiApplication.addEmbeddedHostProxy(): application runs embedded");
    }
  }

  // --- settings -------------------------------------------------------------------------

  public static boolean isListboxSortByKey() {
    return GuiConfiguration.getBooleanValue("listboxSortByKey");
  }

  public static boolean isListboxKeyAlwaysShown() {
    return GuiConfiguration.getBooleanValue("showListboxKeyAlways");
  }

  public static boolean isShowSBTextInDialog() {
    return GuiConfiguration.getBooleanValue("showMessageInNewDialog");
  }

  /**
   * @return whether a dialog is shown for error, warning and success messages
   */
  public static boolean[] getShowNewDialogModes() {
    return new boolean[] {
      GuiConfiguration.getBooleanValue("showNewDialogOnError"),
      GuiConfiguration.getBooleanValue("showNewDialogOnWarning"),
      GuiConfiguration.getBooleanValue("showNewDialogOnSuccess")};
  }

  public static boolean isFitToPageEnabled() {
    return GuiConfiguration.getBooleanValue("printFitToPage");
  }

  public static boolean isDragRelateEnabled() {
    return GuiConfiguration.getBooleanValue("dragDrop");
  }

  public static boolean isDragRelateStateChanged() {
    return mDragRelateStateChanged;
  }

  public static void setDragRelateStateChanged(boolean changed) {
    mDragRelateStateChanged = changed;
  }

  public GuiLocale getGuiLocale() {
    return new GuiLocale(Locale.getDefault(), 0, Charset.defaultCharset().name());
  }

  public boolean isNewVisualDesign() {
    return true;
  }

  public LSAPII getLSAPIObject() {
    return mLSAPIObject;
  }

  public Object getExternalCommunicationObject() {
    return mExternalCommunicationObject;
  }

  // --- version --------------------------------------------------------------------------

  /**
   * @return the component of the numeric version (two digits each: major, minor, type,
   *         revision, patch level, ...)
   */
  private static long getVersionComponent(int index) {
    String numeric = Version.CURRENT.getNumericVersionString();
    if (numeric.length() < 2 * index + 2) {
      return 0;
    }
    return Long.parseLong(numeric.substring(2 * index, 2 * index + 2));
  }

  public long getMajorVersion() {
    return getVersionComponent(0);
  }

  public long getMinorVersion() {
    return getVersionComponent(1);
  }

  public long getRevision() {
    return getVersionComponent(3);
  }

  public long getPatchLevel() {
    return getVersionComponent(4);
  }

  // --- documentation --------------------------------------------------------------------

  /**
   * Opens a page of the documentation of the installation in the browser.
   */
  public void showManual(String page) {
    File base = Installation.getJarDir();
    if (base == null) {
      T.raceError("GuiApplication.showManual(): no installation for " + page);
      return;
    }
    File doc = new File(new File(base.getParentFile(), "doc"), page);
    try {
      if (doc.exists() && Desktop.isDesktopSupported()) {
        Desktop.getDesktop().browse(doc.toURI());
      } else {
        T.raceError("GuiApplication.showManual(): documentation not found: " + doc);
      }
    } catch (Exception e) {
      T.raceError("GuiApplication.showManual(): " + doc, e);
    }
  }
}
