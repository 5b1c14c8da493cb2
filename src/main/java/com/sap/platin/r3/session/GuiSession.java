/*
 * Acts as one modus of a GuiConnection. It holds the stack of frame windows, the internal-mode
 * containers, registered shells and custom controls, the listener lists, and the data, XML and
 * drag-relate managers. guiEventOccurred routes every event; accepted actions go to
 * processActionEvent, which locks the queue and window, gathers value and XML changes into an
 * event list, records it and passes it to the connection's event list handler. The server reply
 * arrives as beginUpdate then endUpdate, which, by communication mode, ends component updates,
 * validates, focuses, unlocks repainting, queue and window, and fires a preset OK code. cleanUp
 * releases everything.
 */
package com.sap.platin.r3.session;

import com.sap.guiservices.misc.GuiGlobalServiceI;
import com.sap.guiservices.misc.GuiGlobalURLDataI;
import com.sap.plaf.common.SAPGUIPolicyI;
import com.sap.platin.base.api.event.GuiActionEvent;
import com.sap.platin.base.api.event.GuiValueChangeEvent;
import com.sap.platin.base.application.GuiApplication;
import com.sap.platin.base.automation.GuiAutomationDispatcher;
import com.sap.platin.base.cfw.BasicComponentI;
import com.sap.platin.base.cfw.BasicContainerI;
import com.sap.platin.base.cfw.event.GuiEventI;
import com.sap.platin.base.cfw.event.GuiEventList;
import com.sap.platin.base.cfw.event.GuiEventListHandlerI;
import com.sap.platin.base.cfw.event.GuiEventListHandlerPoolI;
import com.sap.platin.base.cfw.event.GuiInternalEventI;
import com.sap.platin.base.cfw.event.GuiLocalAppConnCreateEvent;
import com.sap.platin.base.cfw.event.GuiLocalMenuEvent;
import com.sap.platin.base.cfw.event.GuiLocalSessionCreateEvent;
import com.sap.platin.base.cfw.event.GuiLocalSessionDeleteEvent;
import com.sap.platin.base.connection.GuiConnection;
import com.sap.platin.base.history.HistoryControl;
import com.sap.platin.base.history.HistoryManager;
import com.sap.platin.base.logon.BasicConnectionDocument;
import com.sap.platin.base.notification.Notify;
import com.sap.platin.base.scripting.GuiScriptRecorder;
import com.sap.platin.base.scripting.javaScript.GuiJavaScriptEventHandler;
import com.sap.platin.base.scripting.javaScript.GuiScriptWindow;
import com.sap.platin.base.security.ApplicationPermission;
import com.sap.platin.base.security.GuiSessionPrincipal;
import com.sap.platin.base.security.GuiSessionPrincipalData;
import com.sap.platin.base.security.SAPGUIPolicy;
import com.sap.platin.base.session.GuiR3SessionI;
import com.sap.platin.base.session.GuiSessionI;
import com.sap.platin.base.util.BasicParentInfoI;
import com.sap.platin.base.util.GuiCollection;
import com.sap.platin.base.util.GuiDesktopModel;
import com.sap.platin.base.util.GuiLockListener;
import com.sap.platin.base.util.GuiObjectTree;
import com.sap.platin.base.util.GuiPoint;
import com.sap.platin.base.util.GuiPrint;
import com.sap.platin.base.util.GuiProfileData;
import com.sap.platin.base.util.GuiRectangle;
import com.sap.platin.base.util.GuiScriptEventListenerI;
import com.sap.platin.base.util.GuiStringConverter;
import com.sap.platin.base.util.GuiWindowManager;
import com.sap.platin.base.util.Statistics;
import com.sap.platin.micro.PathInfo;
import com.sap.platin.micro.SystemInfo;
import com.sap.platin.micro.util.IOUtils;
import com.sap.platin.r3.api.GuiFrameWindowAutoI;
import com.sap.platin.r3.api.GuiSessionAutoI;
import com.sap.platin.r3.api.GuiSessionInfoAutoI;
import com.sap.platin.r3.api.GuiSessionProxyI;
import com.sap.platin.r3.api.event.GuiDataMgrAction;
import com.sap.platin.r3.api.event.GuiDragRelateChange;
import com.sap.platin.r3.api.event.GuiDragRelateMgrAction;
import com.sap.platin.r3.api.event.GuiGmuxDataAction;
import com.sap.platin.r3.api.event.GuiGmuxOkCodeAction;
import com.sap.platin.r3.api.event.GuiSessionAction;
import com.sap.platin.r3.api.event.GuiSessionChange;
import com.sap.platin.r3.api.event.GuiShellAction;
import com.sap.platin.r3.api.event.GuiTypeaheadSearchAction;
import com.sap.platin.r3.api.event.GuiWindowAction;
import com.sap.platin.r3.api.event.GuiXMLChange;
import com.sap.platin.r3.cet.GuiCtlInfo;
import com.sap.platin.r3.cet.GuiCtlMgr;
import com.sap.platin.r3.cet.GuiCustomControl;
import com.sap.platin.r3.cet.GuiDialogShell;
import com.sap.platin.r3.cet.GuiDockShell;
import com.sap.platin.r3.cet.GuiGOSShell;
import com.sap.platin.r3.cet.GuiShell;
import com.sap.platin.r3.cet.event.GuiCetValueChangeEvent;
import com.sap.platin.r3.cfw.GuiComponent;
import com.sap.platin.r3.cfw.GuiComponentI;
import com.sap.platin.r3.cfw.GuiContainer;
import com.sap.platin.r3.cfw.GuiVComponent;
import com.sap.platin.r3.cfw.GuiVComponentI;
import com.sap.platin.r3.cfw.GuiVContainer;
import com.sap.platin.r3.cfw.GuiVContainerI;
import com.sap.platin.r3.cfw.event.GuiLocalMenuScriptsEvent;
import com.sap.platin.r3.cfw.event.GuiLocalWindowEvent;
import com.sap.platin.r3.control.GuiFrameWindow;
import com.sap.platin.r3.control.GuiFrameWindowI;
import com.sap.platin.r3.control.GuiMainWindow;
import com.sap.platin.r3.control.GuiPasswordField;
import com.sap.platin.r3.control.GuiSapInfo;
import com.sap.platin.r3.control.GuiStatusBar;
import com.sap.platin.r3.control.GuiTextField;
import com.sap.platin.r3.control.GuiUserArea;
import com.sap.platin.r3.dataprovider.GuiApiRowSet;
import com.sap.platin.r3.dataprovider.GuiDataMgr;
import com.sap.platin.r3.dataprovider.GuiDataProviderData;
import com.sap.platin.r3.dataprovider.GuiRowSetOutputStream;
import com.sap.platin.r3.dataprovider.valueset.GuiValueSet;
import com.sap.platin.r3.dataprovider.valueset.GuiValueSetListener;
import com.sap.platin.r3.dragdrop.GuiDragRelateMgr;
import com.sap.platin.r3.logon.GuiConnectionDocument;
import com.sap.platin.r3.personas.GuiUtils;
import com.sap.platin.r3.personas.PersonasManager;
import com.sap.platin.r3.personas.event.GuiLocalPersonasScriptEvent;
import com.sap.platin.r3.util.GuiIMode;
import com.sap.platin.r3.util.GuiIModeListener;
import com.sap.platin.r3.util.GuiKeyTable;
import com.sap.platin.r3.util.GuiParentInfo;
import com.sap.platin.r3.util.GuiXMLListener;
import com.sap.platin.r3.util.GuiXMLManager;
import com.sap.platin.trace.T;

import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.FilePermission;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.Permissions;
import java.security.Principal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import javax.security.auth.Subject;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

/**
 * Extends GuiContainer, so internal-mode containers join as regular children and get their names
 * from getIdForChild. The implemented interfaces expose this one object to automation, scripting,
 * the connection and global services, and all of them act on the shared state below.
 */
public class GuiSession extends GuiContainer implements
                                             GuiSessionRootI,
                                             GuiSessionAutoI,
                                             GuiSessionI,
                                             GuiR3SessionI,
                                             GuiSessionProxyI,
                                             GuiGlobalServiceI
{

    public static final String __perforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/session/GuiSession.java#77 $";

    /**
     * Receives every finished event list from processActionEventImpl. setParent takes it from the
     * parent's pool keyed by mModusId, so setModusId has to run before setParent for the matching
     * handler to be picked; it is null while detached and after cleanUp.
     */
    private GuiEventListHandlerI mEventListHandler;

    /**
     * Non-null only while one action is being assembled: processActionEventImpl creates it,
     * processValueChangeEvent appends value changes to it meanwhile, and it is cleared after
     * handleEventList. Finding it non-null on entry is treated as a nested call and aborts that
     * call.
     */
    private GuiEventList mCurrentEventList;

    /**
     * Stays -1 until setModusId. It keys the event list handler, the profile data and the forced
     * connection destroy, and is the new value in every property change event. A value of 0 also
     * enables doAutomaticLogon and the application connection create event.
     */
    private int                 mModusId;

    private GuiDataMgr          mDataManager;

    /**
     * Window stack: index 0 is the main window and the last element is the top-most modal window.
     * The window at index i corresponds to dynpro level 10 + i in computeDynproLevel and
     * computeContainer, so a second dialog above the main window (index 2) is level 12.
     */
    private Vector<GuiFrameWindowI>  mModalWindows = null;

    /**
     * Shells waiting for a parent container. At every endUpdate, notifyRegisteredShells places
     * each one that has no parent yet, using the dynpro level stored with it.
     */
    private Vector<ShellRegistration> mShellRegistrations;

    /* List of all custom controls that are registered with the session. */
    private List<GuiCustomControl> mCustomControlList;

    /* Private field to save all necessary information about the available CET (SHELL) controls */
    private Vector<GuiCtlInfo>       mCustomControlRegistrations;

    /**
     * Notified of every newIMode and delIMode in registration order; duplicates are refused on
     * add.
     */
    private Vector<GuiIModeListener> mIModeListeners;

    /**
     * Order is significant: high-priority listeners are inserted at index 0, so lockComponents and
     * unlockComponents reach them before the others.
     */
    private Vector<GuiLockListener>       mLockListeners;

    /**
     * Receive documentLoading, documentLoaded, documentClosed and sessionLogin events, each
     * carrying -1 as old value and mModusId as new value.
     */
    private Vector<PropertyChangeListener>       mPropertyChangeListeners;

    /** XML listeners to gather XML information from the components. */
    private Vector<GuiXMLListener> mXMLListeners;
    /** Value set listeners to distribute new value sets in the container hierarchy. */
    private Vector<GuiValueSetListener> mValueSetListeners;

    /** Static shells are defined in the template and are known by the table control. */
    private Hashtable<Integer, GuiShell> mStaticShells;

    /**
     * Created lazily by addVKey or getVKeyTable and dropped by clearVKeyTable, so the next addVKey
     * starts with an empty table.
     */
    private GuiKeyTable         mVKeyTable;

    /**
     * One-shot flag: isResizeAllowed returns the current value and resets it to true, so a false
     * set by setResizeAllowed affects exactly one query.
     */
    private boolean             mResizeAllowed = true;

    /**
     * An OK code held back because it cannot be sent at this moment. firePresetOkCode sends it as
     * a GuiSessionAction near the end of a NORMAL-group update and then clears it. Only one is
     * held, so a later setOkCode replaces an earlier one.
     */
    private String              mOkCode;

    private GuiXMLManager       mXMLManager;
    private GuiDragRelateMgr    mDragRelateManager;

    /**
     * Name of the current internal mode as last reported by curIMode. It selects the container in
     * mIModeContainers and scopes value set lookups.
     */
    private String              mCurrentIMode;

    /**
     * Internal-mode containers by unique name. Each is also a child of this session: newIMode adds
     * it and delIMode destroys it.
     */
    private Hashtable<String, GuiIMode> mIModeContainers;

    /**
     * True from beginUpdate, or from the start of processActionEventImpl, until
     * doEndComponentUpdate. While it is set, guiEventOccurred does not take shell and session
     * actions through its direct path, resume stores its OK code instead of sending it, and
     * unlockComponents skips its listeners.
     */
    private boolean             mChanging = false;

    /**
     * Focus requests collected during one update. beginUpdate clears all three; setInitialFocus
     * applies them and clears them once the update ends.
     */
    private GuiVComponent       mInitiallyFocussedComponent;

    private GuiVComponent       mInitiallyFocussedFrameComponent;

    private GuiVComponent       mInitiallyFocussedBean;

    /**
     * Set by suspend. While it is set, usesApplet answers false and resume takes the new-applet
     * path.
     */
    private boolean             mIsSuspended = false;

    /**
     * Taken from the second event parameter of each gmux action. doTopmostWindowHandling consumes
     * it once and resets it after bringing the top window to front.
     */
    private boolean             mIsGraphActive = false;

    /**
     * Recorders that receive every completed scriptable event list; isScriptingOn is true while at
     * least one is registered.
     */
    private Vector<GuiScriptRecorder> mScriptRecorders = null;

    /**
     * Set from outside through setMoreDataIndicator; getMoreDataIndicator suppresses it once after
     * a data manager action.
     */
    private boolean             mMoreDataIndicator = false;
    /**
     * Set when a GuiDataMgrAction is processed and cleared by the next getMoreDataIndicator call.
     */
    private boolean             mHaveSentDataMgrAction = false;

    /**
     * Filled by setInfo. Permissions, keys, profiling and recording read the transaction, program
     * and system name from it and assume it is set.
     */
    private GuiSessionInfo      mSessionInfo;

    /**
     * Script event listeners for start, end and spy notifications. getJSEventHandler returns the
     * first GuiJavaScriptEventHandler among them.
     */
    private Vector<GuiScriptEventListenerI> mGuiScriptEventListeners = new Vector<GuiScriptEventListenerI>();

    /**
     * True until the first handleSessionCreate at the end of an update sends the create event.
     * While it is true, every newly added property change listener immediately receives a
     * documentLoading event.
     */
    private boolean mSendCreateEvent;

    /**
     * When greater than 0, fireValueChanges sends a GuiSessionChange carrying this value ahead of
     * the window's own changes.
     */
    private long mTestToolMode = 0;

    /**
     * Locked when an action starts in processActionEventImpl and unlocked in
     * doCommunicationModeEndUpdate. While locked, ordinary actions are refused, typeahead searches
     * are deferred, close stores its OK code, notes are not shown and unlockWindow does not wake
     * waiters.
     */
    private boolean mEventQueueLocked = false;

    /**
     * True between the start of an action or update and unlockWindow, or the end of cleanUp.
     * waitForUnlock blocks while it is set, and sendOkCode defers its code.
     */
    private boolean mBeginUpdateInProcess = false;

    /**
     * Arms the start-request notification. The first action after an unlock sends the notification
     * and clears this flag; unlockWindow re-arms it only when the event queue is unlocked.
     */
    private boolean mExecuteStartRequest = true;

    /**
     * When false, guiEventOccurred does not pass action events on to processing.
     */
    private boolean mEventEnabled = true;

    /**
     * Last state reported to the connection: 0 after attaching, 1 after detaching, and 2 initially
     * and after cleanUp. getSessionState reports 1 while closing, whatever is stored here.
     */
    private int  mSessionState = 2;

    /**
     * Guards close against running twice; cleanUp resets it.
     */
    private boolean mSessionIsClosing = false;

    /**
     * Last XML given to setPersonasXML. It is kept even while a script runs, so PERS_SCRIPT_ERROR
     * can reapply it and discard the script's results.
     */
    private String mPersonasXML = null;

    private PersonasManager mPersonasManager = null;
    /**
     * Records that beginUpdate ran while a Personas script was active. PERS_SCRIPT_ENDED uses it
     * to decide whether a proxy read is needed.
     */
    private boolean mPersonasRoundtripDuringScriptExecution = false;

    /**
     * Main window captured on the first checkTAJump call; screens shown in other windows are not
     * counted.
     */
    private GuiFrameWindowAutoI mMainWindow = null;

    /**
     * Screens counted by checkTAJump; reaching 3 marks a transaction as started.
     */
    private int mDynproCounter = 0;

    /**
     * Set once checkTAJump counts the third screen, or once the workplace transaction has been
     * handled. It stops further counting and a second transaction start.
     */
    private boolean mIsTAStarted = false;

    /**
     * Set after the logon screen has been filled once, so later unlocks on the same screen do not
     * fill it again.
     */
    private boolean mIsLoggedIn = false;

    /**
     * Parent connection when the parent is a GuiConnection. It is kept so the forced-shutdown task
     * and cleanUp can still reach it after the parent link changes.
     */
    private GuiConnection mConnection = null;

    /**
     * Daemon timer started by close. cleanUp cancels it, so the forced destroy runs only if
     * cleanup has not happened within the delay.
     */
    private Timer mShutDownTimer = null;

    /**
     * Pending notes; the list also serves as the lock for adding and showing them.
     */
    private List<Notify.Note> mNotesToShow = new ArrayList<Notify.Note>();

    /**
     * Component currently holding frame focus. setR3FrameFocus keeps this session registered as
     * its frame focus listener.
     */
    private GuiVComponentI mR3FrameFocus = null;

    private boolean  mR3FrameFocusEventActive = false;
    /**
     * Set once session-specific permissions have been granted, so doCommunicationModeEndUpdate
     * keeps retrying only until it succeeds; cleanUp resets it.
     */
    private boolean mSessionPermissions = false;

    /**
     * Lazily computed directories. The base directory name combines the system name with the
     * session's identity hash, and tmp and work are created below it on first use.
     */
    private File mSessionBaseDir = null;
    private File mTempDir = null;
    private File mWorkDir = null;

    /**
     * Communication mode that decides how endUpdate finishes a roundtrip. setCommMode reacts to
     * the terminal states by finishing the cycle and returning to NORMAL.
     */
    private GuiSessionCommunicationMode mCommMode = GuiSessionCommunicationMode.NORMAL;

    /**
     * Created on the first getUtils call.
     */
    private GuiUtils mUtils = null;

    /**
     * Maps alias names to scripting IDs; a second registration of the same alias replaces the
     * first.
     */
    private Map<String, String> mAliasMap = new HashMap<String, String>();

    /**
     * Typeahead search action that arrived while the event queue was locked. endUpdate replays it
     * once the update is finished, and only the latest one is kept.
     */
    private GuiEventI mAfterwardEvent = null;

    /**
     * Phases of a roundtrip, grouped as proxy read, proxy write, proxy event and script, each with
     * STARTED, ENDED and ERROR states and, except script, a LAST_EVENT state.
     * doCommunicationModeEndUpdate handles NORMAL, the STARTED and LAST_EVENT states and
     * PERS_SCRIPT_ERROR at the end of an update. setCommMode reacts when an ENDED or ERROR state
     * is set.
     */
    public enum GuiSessionCommunicationMode
    {
        NORMAL,
        PERS_PROXY_UPDATE_READ_STARTED,
        PERS_PROXY_UPDATE_READ_LAST_EVENT,
        PERS_PROXY_UPDATE_READ_ENDED,
        PERS_PROXY_UPDATE_READ_ERROR,
        PERS_PROXY_UPDATE_WRITE_STARTED,
        PERS_PROXY_UPDATE_WRITE_LAST_EVENT,
        PERS_PROXY_UPDATE_WRITE_ENDED,
        PERS_PROXY_UPDATE_WRITE_ERROR,
        PERS_PROXY_EVENT_STARTED,
        PERS_PROXY_EVENT_LAST_EVENT,
        PERS_PROXY_EVENT_ENDED,
        PERS_PROXY_EVENT_ERROR,
        PERS_SCRIPT_STARTED,
        PERS_SCRIPT_ENDED,
        PERS_SCRIPT_ERROR;
    }

    /**
     * Creates all collections and managers up front, so the rest of the class uses them without
     * null checks until cleanUp drops them. mModusId stays -1 until setModusId, and
     * mSendCreateEvent is armed so the first completed update announces the session.
     */
    public GuiSession()
    {
        if (T.race("SES")) {T.race("SES","new GuiSession");}
        mModusId                   = (-1);
        mModalWindows              = new Vector<GuiFrameWindowI>();
        mShellRegistrations        = new Vector<ShellRegistration>();
        mCustomControlList = new ArrayList<GuiCustomControl>();
        mCustomControlRegistrations = new Vector<GuiCtlInfo>();
        mStaticShells              = new Hashtable<Integer, GuiShell>();
        mIModeContainers           = new Hashtable<String, GuiIMode>();
        mIModeListeners            = new Vector<GuiIModeListener>();
        mLockListeners             = new Vector<GuiLockListener>();
        mPropertyChangeListeners   = new Vector<PropertyChangeListener>();
        mXMLListeners              = new Vector<GuiXMLListener>();
        mValueSetListeners         = new Vector<GuiValueSetListener>();

        mXMLManager                = new GuiXMLManager(this);
        mSendCreateEvent           = true;
        mScriptRecorders           = new Vector<GuiScriptRecorder>();
        mPersonasManager           = new PersonasManager(this);
    }

    /**
     * Runs once per closing cycle. It sends a closing OK code, or stores it as the preset code
     * while the event queue is locked, then arms a daemon timer whose task asks the connection to
     * destroy this modus. cleanUp cancels that timer, so the forced destroy only runs when cleanup
     * does not follow in time.
     */
    public void close()
    {
        if (!isClosing())
        {
            setClosing(true);

            if (T.race("SHUTDOWN")) T.race("SHUTDOWN","GuiSession.close(): " + getId());

            String command = getOKCodeForClose();

            // A locked queue means an action is still in progress; firePresetOkCode sends the
            // stored code when that update ends in doCommunicationModeEndUpdate.
            if (isEventQueueLocked())
            {
                setOkCode(command);
                if (T.race("SHUTDOWN")) T.race("SHUTDOWN","GuiSession.close(): setOkCode to " + command + "  <" + getId() + ">");
            }
            else
            {
              sendCommand(command);
              if (T.race("SHUTDOWN")) T.race("SHUTDOWN","GuiSession.close(): sendCommand " + command + "  <" + getId() + ">");
            }

            // The task clears the field before destroying, so a later cleanUp does not try to
            // cancel an expired timer. It runs on the timer thread, not on the event thread.
            TimerTask task =
                    new TimerTask()
                    {
                        public void run()
                        {
                            synchronized (mShutDownTimer)
                            {
                                if (mShutDownTimer != null)
                                {
                                    mShutDownTimer.cancel();
                                    mShutDownTimer = null;
                                }
                                if (mConnection != null) mConnection.createConnectionDestroy(mModusId);
                                if (T.race("SHUTDOWN")) T.race("SHUTDOWN","GuiSession.close(): forced shutdown on timeout: Session #" + getModusId());
                            }
                        }
                    };
         
            mShutDownTimer = new Timer("GuiSession " + getId() + " Shutdown", true);
            try
            {
                // The delay is 10000 milliseconds. Scheduling on a timer that was already
                // cancelled throws IllegalStateException; that is ignored so close still returns
                // normally.
                mShutDownTimer.schedule(task, 10000);
            }
            catch (IllegalStateException isex)
            {
                // the timer may already be cancelled
            }
        }
    }
    
    /**
     * Registers or replaces the scripting ID for an alias. resolveAlias returns null for an alias
     * that was never registered or has been removed.
     */
    public void registerAlias(String personasAlias, String scriptingID)
    {
        mAliasMap.put(personasAlias, scriptingID);
    }
    
    public void unregisterAlias(String personasAlias)
    {
        mAliasMap.remove(personasAlias);
    }
    
    public String resolveAlias(String personasAlias)
    {
        return mAliasMap.get(personasAlias);
    }

    /**
     * These file helpers forward to the parent connection, which keeps the cleanup lists. They do
     * nothing while the session is detached and assume the parent is a GuiConnection.
     */
    public void considerForCleanup(File f)
    {
        if (mParent != null) ((GuiConnection)mParent).considerForCleanup(f);
    }

    public void addFileToKeep(File f)
    {
        if (mParent != null) ((GuiConnection)mParent).addFileToKeep(f);
    }

    public void addFileForCleanup(File f)
    {
        if (mParent != null) ((GuiConnection)mParent).addFileForCleanup(f);
    }

    /**
     * Forwards a file to the connection only when its path lies below the session work or temp
     * directory. The path is made canonical first, and the given path is used if that fails.
     * Example: with temp directory /base/SYS.1a2b/tmp, /base/SYS.1a2b/tmp/x.txt is passed on and
     * /home/x.txt is ignored. Calling this creates the temp and work directories if they do not
     * exist yet.
     */
    public void addFile(File f)
    {
        if (mParent != null)
        {
            try
            {
                f = f.getCanonicalFile();
            }
            catch(IOException e)
            {
                T.raceError("GuiSession.registerDownloadFile(): can not calculate canonical path for \"" + f + "\"", e);
            }

            String fileName = f.getAbsolutePath();

            String tmpDirName = getSessionTempDir().getAbsolutePath();
            String wrkDirName = getSessionWorkDir().getAbsolutePath();

            if (fileName.startsWith(wrkDirName) || fileName.startsWith(tmpDirName))
            {
                ((GuiConnection)mParent).addFile(f);
            }
        }
    }

    public File virtualizePath(File f, FilePermission p)
    {
        // only GuiVSession can do this - the interface is here
        return f;
    }

    public File devirtualizePath(File f)
    {
        // only VirtualSession can do this - the interface is here
        return f;
    }

    public boolean isVirtualized(File f)
    {
        // only VirtualSession can do this - the interface is here
        return false;
    }

    /**
     * Chooses the closing OK code from the number of sessions the connection still reports as
     * opened: "/i" normally, "/nex" when that count is below 1.
     */
    private String getOKCodeForClose()
    {
        String command = "/i";

        GuiConnection conn = (GuiConnection)getParentContainer();
        GuiCollection  sessions = conn.getOpenedSessions();

        if (sessions.getLength() < 1)
            command = "/nex";

        return command;
    }

    /**
     * These accessors reach into the main window (stack index 0) and return its menu or status bar
     * delegates. Each returns null, or does nothing, while no window exists.
     */
    public Object getWindowMenu()
    {
        Object retVal = null;

        GuiFrameWindowI window = getMainWindow();

        if(window != null)
        {
            retVal = window.getMenuBar().delegate();
        }

        return retVal;
    }

    public void setStatusBarInvisible()
    {
        GuiFrameWindowI window = getMainWindow();

        if(window != null)
        {
            window.getStatusBar().delegate().setStatusBarInvisible();
        }
    }

    public Object getStatusBarPanel()
    {
        Object retVal = null;

        GuiFrameWindowI window = getMainWindow();

        if(window != null)
        {
            retVal = window.getStatusBar().delegate().getStatusPanel();
        }

        return retVal;
    }

    public Object getStatusBarMessageLabel()
    {
        Object retVal = null;

        GuiFrameWindowI window = getMainWindow();

        if(window != null)
        {
            retVal = window.getStatusBar().delegate().getStatusTextLabel();
        }

        return retVal;
    }

    /**
     * Sends the code at once. During an update it stores the code as the preset instead, which
     * doCommunicationModeEndUpdate fires when the update ends; only the last stored code survives.
     */
    public void sendOkCode(String okCode)
    {
        if (isBeginUpdateInProcess())
        {
            setOkCode(okCode);
        }
        else
        {
            sendCommand(okCode);
        }
    }

    /**
     * Synchronized on the session, so it waits while a synchronized cleanUp is running; cleanUp
     * itself also resets the flag.
     */
    private synchronized void setClosing(boolean b)
    {
        mSessionIsClosing = b;
    }

    public boolean isClosing()
    {
        return mSessionIsClosing;
    }

    /**
     * Reports 1 while close is in progress, otherwise the last state set by setParent or cleanUp.
     */
    public int getSessionState()
    {
        int retVal = mSessionState;

        if (isClosing()) retVal = 1;

        return retVal;
    }

    /**
     * Does work only while a delegate exists. The steps run in order: cancel the forced-shutdown
     * timer, fire documentClosed while listeners still exist, drop the temporary permissions for
     * this session, the file chooser and the current transaction, clean up the container, end the
     * update and wake every waiter in waitForUnlock, then empty and release all collections. An
     * action that the session processes meanwhile (a script's, on its own thread) ends first; the
     * cleanup is an update itself, so a script's call waits for its end (checkToken).
     */
    public synchronized void cleanUp()
    {
        if (hasDelegate())
        {
            mBeginUpdateInProcess = true;
            if (mShutDownTimer != null)
            {
                mShutDownTimer.cancel();
                mShutDownTimer = null;
            }
            if(mPropertyChangeListeners != null)
            {
                firePropertyChange(this, "documentClosed", new Integer(-1), new Integer(getModusId()));
            }

            // The transaction key reads the transaction from mSessionInfo, which is nulled further
            // down, so these removals have to come before that.
            SAPGUIPolicy.getInstance().removeTemporaryPermissions(getSessionKey());
            SAPGUIPolicy.getInstance().removeTemporaryPermissions(SAPGUIPolicyI.TemporaryPermissionKeys.FileChooser.name());
            SAPGUIPolicy.getInstance().removeTemporaryPermissions(getTransactionKey());

            super.cleanUp();


            mBeginUpdateInProcess = false;
            notifyForUnlock();

            //
            // Make sure the JS handler is shutdown in case of abnormal shutdowns!
            //
            GuiJavaScriptEventHandler jsEventHandler = getJSEventHandler();
            if (jsEventHandler != null)
            {
                jsEventHandler.stop(false);
            }



            // all listener or stacks are notified that there are no more elements avaiable
            //
            if (mModalWindows            != null) mModalWindows.removeAllElements();
            if (mShellRegistrations      != null) mShellRegistrations.removeAllElements();
            if (mCustomControlList != null) mCustomControlList.clear();
            if (mCustomControlRegistrations != null) mCustomControlRegistrations.removeAllElements();
            if (mIModeListeners          != null) mIModeListeners.removeAllElements();
            if (mLockListeners           != null) mLockListeners.removeAllElements();
            if (mXMLListeners            != null) mXMLListeners.removeAllElements();
            if (mValueSetListeners       != null) mValueSetListeners.removeAllElements();
            if (mPropertyChangeListeners != null) mPropertyChangeListeners.removeAllElements();
            if (mStaticShells            != null) mStaticShells.clear();
            if (mIModeContainers         != null) mIModeContainers.clear();
            if (mScriptRecorders         != null) mScriptRecorders.removeAllElements();

            // The XML manager is destroyed against this session before its reference is dropped.
            mXMLManager.destroy(this);

            // After this block the collections and managers are null. mGuiScriptEventListeners,
            // mAliasMap and mNotesToShow are not touched.
            mEventListHandler            = null;
            mCurrentEventList            = null;
            mDataManager                 = null;
            mModalWindows                = null;
            mShellRegistrations          = null;
            mCustomControlRegistrations = null;
            mIModeListeners              = null;
            mLockListeners               = null;
            mPropertyChangeListeners     = null;
            mXMLListeners                = null;
            mValueSetListeners           = null;
            mStaticShells                = null;
            mVKeyTable                   = null;
            mXMLManager                  = null;
            mDragRelateManager           = null;
            mIModeContainers             = null;
            mInitiallyFocussedComponent  = null;
            mInitiallyFocussedFrameComponent  = null;
            mInitiallyFocussedBean  = null;
            mScriptRecorders             = null;
            mSessionInfo                 = null;
            mMainWindow                  = null;
            mR3FrameFocus                = null;

            // Closing flag and state are reset, and state 2 is reported to the connection before
            // the reference to it is dropped.
            setClosing(false);
            mSessionState = 2;
            if(mConnection != null)
            {
                mConnection.setSessionState(this) ;
            }
            mConnection = null;
            mSessionPermissions = false;
            mSessionBaseDir = null;
            mTempDir = null;
            mWorkDir = null;

            mPersonasManager = null;
            mUtils = null;

            // Wakes threads started by waitForClose, which wait on this session's monitor. Because
            // cleanUp is synchronized, they resume only after it returns.
            notifyAll();

            if (T.race("SHUTDOWN")) T.race("SHUTDOWN","GuiSession.cleanUp(): done.");
        }
    }; // cleanUp

    /**
     * Looks up data for a URL in the data manager and wraps its stream and MIME type together with
     * the connection's content encoding. Returns null when no data manager exists, when no data is
     * stored for the URL, or when any exception occurs; in that last case the stack trace is
     * printed.
     */
    public GuiGlobalURLDataI getDataForGlobalURL(final String url)
    {
        try
        {
          if(mDataManager == null)
              return null;

          GuiDataProviderData data = mDataManager.getData(url);

          if (data == null) return null;

          // Local holder. byteArrayToString decodes with the same encoding that getContentEncoding
          // reports, which is null when the session is detached.
          class GuiGlobalURLData implements GuiGlobalURLDataI
          {
              InputStream mData = null;
              String      mMimeType = null;
              String      mEncoding = null;

              GuiGlobalURLData(InputStream data,
                               String      mimeType,
                               String      encoding)
              {
                  mData     = data;
                  mMimeType = mimeType;
                  mEncoding = encoding;
              }

              public InputStream getDataAsStream()
              {
                  return mData;
              }
              public String getContentEncoding()
              {
                  return mEncoding;
              }
              public String getMimeType()
              {
                  return mMimeType;
              }

              public String byteArrayToString(byte[] bytes)
              {
                  return GuiStringConverter.byteArrayToString(bytes, mEncoding);
              }
          };

          return new GuiGlobalURLData(data.getDataAsInputStream(), data.getMimeType(), getContentEncoding());
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }

        return null;
    }


    /**
     * Returns the first GuiJavaScriptEventHandler among the script event listeners, or null;
     * listeners of other types are skipped.
     */
    public GuiJavaScriptEventHandler getJSEventHandler()
    {
        // This method is maybe called by two applets sharing one connection and only
        // the first one has registered script window.

        for (int i=0; i < mGuiScriptEventListeners.size(); i++)
        {
            Object listener = mGuiScriptEventListeners.elementAt(i);
            if (listener instanceof GuiJavaScriptEventHandler)
            {
                return (GuiJavaScriptEventHandler)listener;
            }
        }

        return null;
    }

    /**
     * Initialising means discarding the existing scripting context of the session's handler, if
     * there is one; the global handler is not touched.
     */
    public void initScriptingContext()
    {
        GuiJavaScriptEventHandler jsEventHandler = getJSEventHandler();
        if (jsEventHandler != null) jsEventHandler.destroyScriptingContext();
    }

    /**
     * Sends the fixed command "/o0" through the normal action path.
     */
    @Deprecated
    public void createSession()
    {
        sendCommand("/o0");
    }

    /**
     * The transaction is appended to "/n", so "ABC" is sent as "/nABC"; endTransaction sends "/n"
     * alone.
     */
    public void startTransaction(String transaction)
    {
        sendCommand("/n" + transaction);
    }

    public void endTransaction()
    {
        sendCommand("/n");
    }

    /**
     * Wraps the code in a GuiSessionAction and routes it through guiEventOccurred, which applies
     * the same acceptance rules as it does to user actions.
     */
    public void sendCommand(String okCode)
    {
        guiEventOccurred(new GuiSessionAction(this, okCode));
    }

    /**
     * Top-most window of the modal stack, or null when no window exists.
     */
    public GuiFrameWindowAutoI getActiveWindow()
    {
        return (GuiFrameWindowAutoI)getTopMostModalWindow();
    }

    /**
     * provide initial session infos to client
     *
     */
    public void setInfo(GuiSessionInfoAutoI info)
    {
        // Stores the info and fills it from the connection document: message server, group, system
        // number and the WAN setting. The copy happens only while a parent connection with a
        // document exists. A null info is ignored and the previous one is kept.
        if(info != null)
        {
            mSessionInfo = (GuiSessionInfo)info;
            // get informations from connection
            GuiConnection connection = (GuiConnection)getParent();
            if(connection != null)
            {
                GuiConnectionDocument connectionDocument = (GuiConnectionDocument)connection.getConnectionDocument();
                if(connectionDocument != null)
                {
                    mSessionInfo.setSession(this);

                    String messageServer = connectionDocument.getMessageServerName();
                    mSessionInfo.setMessageServer(messageServer);
                    mSessionInfo.setGroup(connectionDocument.getGroup());
                    long systemNumber = connectionDocument.getSystemNumber();
                    mSessionInfo.setSystemNumber(systemNumber);
                    mSessionInfo.setLowSpeedConnection(connectionDocument.isWanConnection());
                    mSessionInfo.setLowSpeedConnection(connectionDocument.isWanConnection());
                }
            }
        }
    }

    /**
     * Delivers synchronously on the calling thread, in registration order, building one new event
     * per listener with this session as its source.
     */
    public void firePropertyChange(Object source, String propertyName, Object oldValue, Object newValue)
    {
        for(int i = 0; i < mPropertyChangeListeners.size(); i++)
        {
            PropertyChangeListener listener = mPropertyChangeListeners.elementAt(i);
            PropertyChangeEvent propertyChangeEvent = new PropertyChangeEvent(this, propertyName, oldValue, newValue);
            listener.propertyChange(propertyChangeEvent);
        }
    }

    public GuiSessionInfo getInfo()
    {
        return mSessionInfo;
    }

    public void setEventEnabling(boolean enabled)
    {
        mEventEnabled = enabled;
    }

    /**
     * Creates a bare action event from this session and hands it straight to processActionEvent,
     * skipping the acceptance checks of guiEventOccurred. processActionEvent still requires the
     * source to be known to automation.
     */
    public void forceFireEvent()
    {
        GuiActionEvent aev = new GuiActionEvent(this);
        processActionEvent(aev);
    }

    public void setEventQueueLocked(boolean b)
    {
        mEventQueueLocked = b;

        if (T.race("ACTIVE")) T.race("ACTIVE","GuiSession.setEventQueueLocked(): " + mEventQueueLocked);
    }

    /**
     * While a script handler runs on an event (active), the event queue of the session is locked.
     */
    public void setOnEventActive(boolean active)
    {
        setEventQueueLocked(active);
    }

    public boolean isEventQueueLocked()
    {
        if (T.race("ACTIVE")) T.race("ACTIVE","GuiSession.isEventQueueLocked(): " + mEventQueueLocked);
        return mEventQueueLocked;
    }

    public void redirectPortalEvent(Object epcm)
    {
        // will be reimplemented in GuiEventQVSession
    }

    /**
     * Entry point for accepted actions, synchronized on the session so only one runs at a time.
     * Actions from sources known to automation, and shell or drag-relate actions, are processed;
     * all others are dropped with an error. With an active Personas manager in NORMAL mode, the
     * proxy manager may return a thread that takes over the action, and then
     * processActionEventImpl is not called here.
     */
    private synchronized void processActionEvent(GuiActionEvent actionEvent)
    {
        if (T.race("SES1")) T.race("SES1","GuiSession.processActionEvent");

        // an action that came up to the session while it was cleaned up (closed) is dropped
        if (!hasDelegate()) return;

        if((GuiAutomationDispatcher.hasAutomationId(actionEvent.getEventSource()) ||
            (actionEvent instanceof GuiShellAction) ||
            (actionEvent instanceof GuiDragRelateMgrAction))
          )
        {
            // with an active Personas proxy the action is written to the proxy first
            Thread proxyUpdateThread = null;

            if (mCommMode == GuiSessionCommunicationMode.NORMAL && mPersonasManager.isPersonasActive())
                proxyUpdateThread = mPersonasManager.getProxyManager().proxyUpdateForWrite(actionEvent);

            if (proxyUpdateThread != null)
                proxyUpdateThread.start();
            else
                processActionEventImpl(actionEvent);
        }
        else
        {
            T.raceError("Drop action event since there is no living event source: " + actionEvent, new Exception("Stacktrace"));
        }
    }

    /**
     * Builds and sends one event list. The order matters: lock the queue, send start requests for
     * the first action after an unlock, lock the window and mark the update. mCurrentEventList is
     * created before value changes are fired, because processValueChangeEvent drops changes
     * outside recording when no list exists. The action is added after the changes, so the handler
     * receives all pending changes followed by the action.
     */
    public synchronized void processActionEventImpl(GuiActionEvent actionEvent)
    {
        GuiComponent evSrc = (GuiComponent)actionEvent.getEventSource();
        if (!evSrc.isPersonasControl())
        {
            // Locked here and unlocked in doCommunicationModeEndUpdate when the server reply
            // finishes; meanwhile guiEventOccurred refuses ordinary actions.
            setEventQueueLocked(true);

            // Runs once per roundtrip: the flag is cleared here and re-armed by unlockWindow after
            // the queue is unlocked. Pending script events are processed right after the start
            // request.
            if (mExecuteStartRequest)
            {
                // check if the global scipt interface is implemented
                // and use it as a dispatcher for the actions
                //
                notifyStartRequestListeners();
                mExecuteStartRequest = false;

                // make sure the application level commands are in sync
                //
                processScriptingEventQueue();
            }

            // Deactivates the top window, tells the lock listeners and fires documentLoading. With
            // an empty window stack it returns before doing any of that.
            lockWindow();

            // this ensures that all change actions are plein public
            // because the script driven programm has to get an
            // application thread for the gui action evnets
            //
            mChanging = true;
            mBeginUpdateInProcess = true;

            // if we did put a data entry before and the user is sending the
            // okCode now we can clear this statistics
            //
            if (Statistics.isActive()) Statistics.clear();

            try
            {
                // we assume that no data manager action is required
                //
                boolean scriptEvent = true;

                // A non-null list here means another call is still building one. This repeated
                // call discards that list, unlocks the window and returns without sending.
                if(mCurrentEventList != null)
                {
                    T.raceError("*** GuiSession.processActionEvent: multiple invocation");
                    mCurrentEventList = null;
                    unlockWindow();
                    return;
                }

                mCurrentEventList = new GuiEventList();

                // With application-wide recording on, and the connection not disabled by the
                // server, a parallel list mirrors mCurrentEventList throughout this method.
                if (GuiApplication.currentApplication().isRecording() &&
                    !getParentInfo().getConnectionRoot().isDisabledByServer())
                {
                    GuiApplication.currentApplication().createEventList();
                }

                // A data manager action lets the data manager fire its own value changes and sets
                // mHaveSentDataMgrAction, which makes the next getMoreDataIndicator answer false
                // once.
                if(actionEvent instanceof GuiDataMgrAction)
                {
                    mHaveSentDataMgrAction = true;

                    scriptEvent = false;
                    getDataManager().fireValueChanges(this, true /* save state */);
                }
                else if (actionEvent instanceof GuiGmuxDataAction ||  actionEvent instanceof GuiGmuxOkCodeAction) // record if its gmux action
                {
                    scriptEvent = false;
                }
                else
                {
                    // Sends session-level changes such as test tool mode and drag-relate state,
                    // then asks the top-most window to fire its value changes with state saving
                    // on.
                    fireValueChanges(this, true /* save state */);

                    // Typeahead search actions do not create history entries.
                    if(HistoryManager.isHistoryManagerActive() &&
                       !(actionEvent instanceof GuiTypeaheadSearchAction))
                    {
                        HistoryControl.addEntry();
                        HistoryManager.update(getId());
                    }

                    // propagate changes of event handling
                    if (T.race("PROP")) T.race("PROP","GuiSession.processActionEvent: checking XML:");

                    // the beforeGenerate method of the listeners
                    // is called with isRFC == false here
                    try
                    {
                        // Listeners contribute XML with isRFC false. A failure there is only
                        // logged, and the action still goes out.
                        notifyXMLListeners(false);
                    }
                    catch (Exception e)
                    {
                        // the f* should not break our uncontroled events
                        T.raceError("GuiSession.processActionEvent: exception caught during collection of xml properties: " + e, e);
                    }
                    // A non-null XML string from the manager is sent as a GuiXMLChange through
                    // guiEventOccurred before the action is added.
                    String xmlString = mXMLManager.getXmlString();
                    if (T.race("PROP")) T.race("PROP","   " + xmlString);
                    if(xmlString != null)
                    {
                        GuiXMLChange ev = new GuiXMLChange(this, xmlString);
                        guiEventOccurred(ev);
                    }

                    scriptEvent = true;
                }

                // set the event to the event list
                mCurrentEventList.addEvent(actionEvent);

                // The action is mirrored into the application-wide list under the same recording
                // conditions.
                if (GuiApplication.currentApplication().isRecording() &&
                    !getParentInfo().getConnectionRoot().isDisabledByServer())
                {
                    GuiApplication.currentApplication().getEventList().addElement(actionEvent);
                }

                // we need to record this event list
                //
                if(scriptEvent == true)
                {
                    // Only scriptable lists are recorded, both by the application recording and by
                    // the session's own recorders through recordEventList.
                    if (GuiApplication.currentApplication().isRecording() &&
                        !getParentInfo().getConnectionRoot().isDisabledByServer())
                    {
                        GuiApplication.currentApplication().recordEventList();
                    }

                    recordEventList();
                }

                // shells does not generate action events
                // so this is not a scripting command
                //
                if(actionEvent instanceof GuiShellAction ||
                   actionEvent instanceof GuiDragRelateMgrAction)
                {
                    // Shell and drag-relate actions travel as a plain session action whose OK code
                    // is the first event parameter. A shell action with parameters {"XYZ"} leaves
                    // the list holding a GuiSessionAction with code "XYZ". The last element of
                    // both lists, which is the original action, is replaced.
                    Object[] params = actionEvent.getEventParams();
                    String retCode = (String)params[0];
                    GuiSessionAction sessionAction = new GuiSessionAction(this, retCode);
                    actionEvent = sessionAction;

                    // remove the shell event from the list
                    // and replace with the new action
                    //
                    mCurrentEventList.removeEventAt(mCurrentEventList.size()-1);
                    mCurrentEventList.addEvent(actionEvent);

                    // now the forwarded session action need to be recorded
                    // and the shell action will be removed from the recorder
                    //
                    if (GuiApplication.currentApplication().isRecording() &&
                        !getParentInfo().getConnectionRoot().isDisabledByServer())
                    {
                        Vector<GuiEventI> vector = GuiApplication.currentApplication().getEventList();
                        if (vector != null)
                        {
                            vector.removeElementAt(vector.size()-1);
                            vector.addElement(actionEvent);
                        }
                    }
                }

                // In gmux actions, the second parameter is a Boolean that tells
                // doTopmostWindowHandling to bring the top window to front after the reply.
                if(actionEvent instanceof GuiGmuxDataAction ||  actionEvent instanceof GuiGmuxOkCodeAction) // record if its gmux action
                {
                    Object[] params = actionEvent.getEventParams();
                    mIsGraphActive = ((Boolean)params[1]).booleanValue();
                }

            }
            catch (Exception e)
            {
                // we need to be save so there is our stupid catch all construct :-/
                //
                T.raceError("GuiSession.processActionEvent: exception caught" + e,e);

            }

            // The list goes to the handler even when building it threw an exception; then the slot
            // is freed for the next action.
            mEventListHandler.handleEventList(mCurrentEventList);
            mCurrentEventList = null;
        }
        else
        {
            if (T.race("EVENT")) T.race("EVENT","    PERSONAS event -> dispatch to Personas manager");
            processPersonasActionEvent(actionEvent);
        }
    }

    /**
     * Personas actions go to the Personas manager and are only recorded, never passed to the event
     * list handler. The event list exists just long enough to record this one event.
     */
    private synchronized void processPersonasActionEvent(GuiActionEvent actionEvent)
    {
        if (T.race("SES1")) T.race("SES1","GuiSession.processPersonasActionEvent");

        mPersonasManager.processActionEvent(actionEvent);

        if(mCurrentEventList == null)
        {
            mCurrentEventList = new GuiEventList();

            if (GuiApplication.currentApplication().isRecording() &&
                !getParentInfo().getConnectionRoot().isDisabledByServer())
            {
                GuiApplication.currentApplication().createEventList();
            }

            // set the event to the event list
            mCurrentEventList.addEvent(actionEvent);

            if (GuiApplication.currentApplication().isRecording() &&
                !getParentInfo().getConnectionRoot().isDisabledByServer())
            {
                GuiApplication.currentApplication().getEventList().addElement(actionEvent);
            }

            if (GuiApplication.currentApplication().isRecording() &&
                !getParentInfo().getConnectionRoot().isDisabledByServer())
            {
                GuiApplication.currentApplication().recordEventList();
            }

            recordEventList();

            mCurrentEventList = null;
        }
        else
        {
            T.raceError("*** GuiSession.processActionEvent: multiple invocation");
            mCurrentEventList = null;
        }
    }

    /**
     * Personas value changes go to the Personas manager. Other changes are mirrored for
     * application recording and appended to the current list. Outside recording, a change that
     * arrives with no action in progress is logged and dropped.
     */
    private void processValueChangeEvent(GuiValueChangeEvent valueChangeEvent)
    {
        if (T.race("SES1")) T.race("SES1","GuiSession.processValueChangeEvent");

        GuiComponent evSrc = (GuiComponent)valueChangeEvent.getEventSource();
        if (evSrc.isPersonasControl())
        {
            mPersonasManager.processValueChangeEvent(valueChangeEvent);
        }
        else
        {
            if (GuiApplication.currentApplication().isRecording() &&
                !getParentInfo().getConnectionRoot().isDisabledByServer())
            {
                GuiApplication.currentApplication().getEventList().addElement(valueChangeEvent);
            }

            if(GuiApplication.currentApplication().isRecording() == false)
            {
                if(mCurrentEventList == null)
                {
                    T.raceError("*** GuiSession.processValueChangeEvent: invocation without "
                              + "previous action event");
                    return;
                }
            }

            if(mCurrentEventList != null)
            {
                mCurrentEventList.addEvent(valueChangeEvent);
            }
        }
    }

    /**
     * Runs only when at least one recorder exists and the list is not empty. Each recorder gets
     * the events with the top window's program name, dynpro name and text and the current
     * transaction. Afterwards CET value changes are removed, walking backwards so earlier indices
     * stay valid: [A, C1, B, C2] loses index 3, then index 1, leaving [A, B].
     * processActionEventImpl then passes this trimmed list to the event list handler.
     */
    private void recordEventList()
    {
        if(mScriptRecorders.size() > 0 && mCurrentEventList.size() > 0)
        {
            Enumeration<GuiScriptRecorder> e = mScriptRecorders.elements();
            while(e.hasMoreElements())
            {
                GuiScriptRecorder rec = e.nextElement();
                GuiFrameWindow window = (GuiFrameWindow)getTopMostModalWindow();
                rec.recordEventList(mCurrentEventList.getEvents(), this, window,
                                    getInfo().getTransaction(), window.getProgramName(), window.getDynproName(), window.getText());
            }

            // remove all current CET value sets because the current CET mode
            // is not reflected in the scripting objects and so we can not playback
            // the events successfully for the layouted controls
            //
            GuiEventI[] eventList = mCurrentEventList.getEvents();
            for(int i=eventList.length-1;i>=0;i--)
            {
                GuiEventI element = eventList[i];
                if(element instanceof GuiCetValueChangeEvent)
                {
                    mCurrentEventList.removeEventAt(i);
                }
            }
        }
    }

    /**
     * Records the current value changes without saving state and without sending anything. Any
     * list under construction is replaced and then cleared, so this must not run while an action
     * is being built.
     */
    public void recordValueChanges()
    {
        mCurrentEventList = new GuiEventList();

        fireValueChanges(this, false /* save state */);

        recordEventList();

        mCurrentEventList = null;
    }

    public void suspend()
    {
        if (T.race("APPLET")) T.race("APPLET","GuiSession.suspend(" + getModusId() + ")");
        mIsSuspended = true;
    }

    public boolean isSuspended()
    {
        return mIsSuspended;
    }

    /**
   * @undocumented scripting only!
   * checks if scripting is on
   */
    public boolean isScriptingOn()
    {
        return mScriptRecorders.size() > 0;
    }

    /**
     * A suspended session never claims an applet; otherwise the main window decides.
     */
    public boolean usesApplet(Object applet)
    {
        if(isSuspended())
            return false;

        GuiFrameWindowI mainWindow = getMainWindow();
        if(mainWindow != null)
        {
            if(((GuiFrameWindow)mainWindow).usesApplet(applet))
            {
                return true;
            }
        }

        return false;
    }

    /**
     * Reuses this session for an applet if the connection document carries a transaction. For the
     * applet already in use, the transaction restarts with "/n" plus the code. For a suspended
     * session, the connection is re-embedded into the new applet and "/o" plus the code is sent,
     * so code "ABC" gives "/nABC" or "/oABC". While the GUI is changing, the command is stored as
     * the preset OK code instead. The result is true in every case that has transaction data.
     */
    public boolean resume(Object applet, BasicConnectionDocument basicConnectionDocument)
    {
        GuiConnectionDocument connectionDocument = (GuiConnectionDocument)basicConnectionDocument;
        if(connectionDocument.hasTransactionData() == false)
        {
            if (T.race("APPLET")) T.race("APPLET","GuiSession.resume: not reusable: no transaction data");
            return false;
        }

        if (T.race("APPLET")) T.race("APPLET","GuiSession.resume(" + getModusId() + ")");

        String okCode  = connectionDocument.getTransaction();
        if(usesApplet(applet))
        {
            if (T.race("APPLET")) T.race("APPLET","GuiSession.resume: reusing existing applet, changing = " + isChanging());
            // restart transaction
            /* different order so the session is restarted with the new applets web address */
            if(isChanging() == false)
            {
                sendCommand("/n" + okCode);
            }
            else
            {
                setOkCode("/n" + okCode);
            }
        }
        else if(isSuspended() == true)
        {
            // resume for another applet !
            if (T.race("APPLET")) T.race("APPLET","GuiSession.resume: resuming for new applet, changing = " + isChanging());
            ((GuiConnection)getParentContainer()).setEmbeddingContainer(applet);

            /* different order so the session is restarted with the new applets web address */
            if(isChanging() == false)
            {
                sendCommand("/o" + okCode); // create session
            }
            else
            {
                setOkCode("/o" + okCode); // create session
            }
        }
        return true;
    }

    /**
     * Ignores duplicates, and ignores recorders added while the connection disables recording.
     */
    public void addScriptRecorder(GuiScriptRecorder scriptRecorder)
    {
        if (!mScriptRecorders.contains(scriptRecorder) && !getParentInfo().getConnectionRoot().isRecordingDisabled())
        {
            mScriptRecorders.addElement(scriptRecorder);
        }
    }

    public void removeScriptRecorder(GuiScriptRecorder scriptRecorder)
    {
        mScriptRecorders.removeElement(scriptRecorder);
    }

    /**
     * Withdraws the temporary permissions granted under the current transaction key. That key
     * contains the transaction name from mSessionInfo, so this must run before the info moves on
     * to the next transaction.
     */
    public void endOfTransaction()
    {
      if (T.race("CET")) T.race("CET","*** GuiSession.endOfTransaction() for I-Mode: " + mCurrentIMode);
      String transaction = getTransactionKey();
      SAPGUIPolicy.getInstance().removeTemporaryPermissions(transaction);
    }

    private boolean hasPresetOkCode()
    {
        return mOkCode != null;
    }

    /**
     * Sends and clears the preset OK code. The action goes through guiEventOccurred, so the normal
     * acceptance rules apply.
     */
    private void firePresetOkCode()
    {
        if (mOkCode != null)
        {
            GuiSessionAction sessionAction = new GuiSessionAction(this, mOkCode);
            guiEventOccurred(sessionAction);
            mOkCode = null;
        }
    }

    public void addXMLListener(GuiXMLListener listener)
    {
        // preverent from duplicated regsiter!
        if(mXMLListeners.contains(listener) == false)
        {
            mXMLListeners.addElement(listener);
        }
    }

    public void removeXMLListener(GuiXMLListener listener)
    {
        mXMLListeners.removeElement(listener);
    }

    /**
     * add GuiLockListener to session
     * @param isHighPrio {@code true} if the listener should be fired as first listener
     */
    public void addGuiLockListener(GuiLockListener listener, boolean isHighPrio)
    {
        // preverent from duplicated regsiter!
        if(listener != null &&
           mLockListeners.contains(listener) == false)
        {
            if(isHighPrio)
            {
                mLockListeners.insertElementAt(listener,0);
            }
            else
            {
                mLockListeners.addElement(listener);
            }
        }
    }

    /**
     * add GuiLockListeners to session
     * @param isHighPrio {@code true} if the listener should be fired as first listener
     *         in the order provided
     */
    public void addGuiLockListeners(GuiLockListener[] listener, boolean isHighPrio)
    {
        // Each entry is checked and placed in turn, so with isHighPrio the later array entries end
        // up first: [A, B] gives B, A, then the listeners already registered. Null entries and
        // entries already registered are skipped.
        for(int i = 0; i < listener.length; i++)
        {
            // preverent from duplicated regsiter!
            if(listener[i] != null &&
               mLockListeners.contains(listener[i]) == false)
            {
                if(isHighPrio)
                {
                    mLockListeners.insertElementAt(listener[i],0);
                }
                else
                {
                    mLockListeners.addElement(listener[i]);
                }
            }
        }
    }

    public void removeGuiLockListener(GuiLockListener listener)
    {
        mLockListeners.removeElement(listener);
    }

    /**
     * Adds a listener once. Until the session create event has been sent, a new listener
     * immediately receives documentLoading (-1 to mModusId) on the calling thread.
     */
    public void addPropertyChangeListener(PropertyChangeListener listener)
    {
        // preverent from duplicated regsiter!
        if(listener != null &&
           mPropertyChangeListeners.contains(listener) == false)
        {
            mPropertyChangeListeners.addElement(listener);

            if (mSendCreateEvent)
            {
                PropertyChangeEvent event = new PropertyChangeEvent(this, "documentLoading", -1, getModusId());
                listener.propertyChange(event);
            }
        }
    }

    public void removePropertyChangeListener(PropertyChangeListener listener)
    {
        mPropertyChangeListeners.removeElement(listener);
    }

    public void addGuiIModeListener(GuiIModeListener listener)
    {
        // preverent from duplicated regsiter!
        if(mIModeListeners.contains(listener) == false)
        {
            mIModeListeners.addElement(listener);
        }
    }

    public void removeGuiIModeListener(GuiIModeListener listener)
    {
        mIModeListeners.removeElement(listener);
    }

    /**
     * Creates the container for a new internal mode, names it with the unique mode name and adds
     * it as a child, so getIdForChild indexes it among siblings of the same type. The map entry
     * for an existing name is replaced. Listeners are told only after the container exists.
     */
    public void newIMode(String iMode)
    {
        if (T.race("IMODE")) T.race("IMODE","GuiSession.newIMode (" + iMode + ")");

        // add iModeContainer
        GuiIMode mode = new GuiIMode(iMode);

        // the IMode container always references the unique IMode name (internal C_* or ALV_*)
        //
        mode.setName(iMode);

        // the IModecontainer is treated as internal component
        // so the regular add method needs to be used
        add((BasicComponentI)mode);
        mIModeContainers.put(iMode, mode);

        // distribute the events of new/deleted 'IModes' to the IModeListeners
        for(int i = 0; i < mIModeListeners.size(); i++)
        {
            GuiIModeListener listener = mIModeListeners.elementAt(i);
            listener.newIMode(iMode);
        }
    }

    /**
     * Destroys the container through the automation dispatcher. The map entry is removed and the
     * listeners are notified even when no container was found.
     */
    public void delIMode(String iMode)
    {
        if (T.race("IMODE")) T.race("IMODE","GuiSession.delIMode (" + iMode + ")");

        // Remove iModeContainer
        GuiComponentI mode = (GuiComponentI)mIModeContainers.get(iMode);
        if (mode != null)
        {
            GuiAutomationDispatcher.destroyObject(mode);
        }
        else
        {
            T.raceError("GuiSession.delIMode() no IMode container found.");
        }

        mIModeContainers.remove(iMode);

        // distribute the events of new/deleted IModes to the IModeListeners
        for(int i = 0; i < mIModeListeners.size(); i++)
        {
            GuiIModeListener listener = mIModeListeners.elementAt(i);
            listener.delIMode(iMode);
        }
    }

    public void curIMode(String iMode)
    {
        if (T.race("IMODE")) T.race("IMODE","GuiSession.curIMode (" + iMode + ")");

        // event has come from server - so no action is required
        mCurrentIMode = iMode;
    }

    public String getIMode()
    {
        return mCurrentIMode;
    }

    /**
     * Null when no current mode has been reported or when its name has no container.
     */
    public GuiIMode getIModeContainer()
    {
        GuiIMode retVal = null;

        if (mCurrentIMode != null)
        {
            retVal = mIModeContainers.get(mCurrentIMode);
        }

        return retVal;
    }

    /**
     * Control manager of the current internal mode, or null when there is no current mode.
     */
    public GuiCtlMgr getCtlMgr()
    {
        GuiCtlMgr retVal = null;

        GuiIMode iMode  = getIModeContainer();
        if (iMode != null)
        {
            retVal = iMode.getCtlMgr_2();
        }

        return retVal;
    }


    //-- Methods from GuiValueSetListener
    public void  addGuiValueSetListener(GuiValueSetListener listener)
    {
        // preverent from duplicated regsiter!
        if(mValueSetListeners.contains(listener) == false)
        {
            mValueSetListeners.addElement(listener);
        }
    }

    public void  removeGuiValueSetListener(GuiValueSetListener listener)
    {
        mValueSetListeners.removeElement(listener);
    }

    /**
     * Handles ACTIVATE and VISIBLE, matched after trimming and upper-casing both the name and the
     * value; other properties and null arguments are ignored. A value counts as false only when it
     * is "0", "" or "FALSE". So " true " becomes "TRUE" and activates, "false" becomes "FALSE" and
     * pushes the stack back, and "no" still counts as true.
     */
    public void setProperty(String property, String value)
    {
        if(property == null || value == null)
            return;

        value = GuiStringConverter.toUpperCaseTechEnc(value.trim());
        property = GuiStringConverter.toUpperCaseTechEnc(property.trim());

        if (T.race("PROPERTY")) T.race("PROPERTY","GuiSession.setProperty(): Property " + property + " = [" + value + "]");

        // check for an active property
        if(property.equals("ACTIVATE"))
        {
            boolean val = !value.equals("0") && !value.equals("") && !value.equals("FALSE");
            if(val) pushModalStackToFront(); else pushModalStackToBack();
        }
        else if(property.equals("VISIBLE"))
        {
            boolean val = !value.equals("0") && !value.equals("") && !value.equals("FALSE");
            setModalStackVisible(val);
        }
        else
        {
            // we have no detailed controls at the dynpro level
        }
    }

    public void setModusId(int modusId)
    {
        if (T.race("SES1")) T.race("SES1","GuiSession.setModusId");
        mModusId = modusId;
    }

    public int getModusId()
    {
        return mModusId;
    }

    /**
     * Opens the script window of the existing handler, or of a new local handler when none is
     * registered.
     */
    public void openScriptWindow()
    {
        createJSLocalHandler().openScriptWindow();
    }

    /**
     * This method will create local JavaScript handler only if there is no global handler already configured.
     * @return local JavaScript handler (only if there is no global handler configured)
     */
    private GuiJavaScriptEventHandler createJSLocalHandler()
    {
        GuiJavaScriptEventHandler jsScriptHandler = getJSEventHandler();
        if (jsScriptHandler == null)
        {
            return GuiJavaScriptEventHandler.createLocalHandler(GuiApplication.currentApplication(), (GuiConnection)getParentContainer(), this);
        }
        return jsScriptHandler;
    }

    /**
     * Central router. Internal events are handled locally and never reach processActionEvent. If
     * enabled, action events are accepted by type: gmux and data manager actions at any time,
     * shell and session actions while not changing, other actions while the queue is unlocked. A
     * typeahead search that arrives while the queue is locked is parked for endUpdate. Value
     * changes go to processValueChangeEvent, and anything else is logged.
     */
    public void guiEventOccurred(GuiEventI event)
    {
        if (T.race("SES1")) T.race("SES1","    GuiSession.guiEventOccurred(): event is " + event.getClass().getName());

        // route the event
        if(event instanceof GuiInternalEventI)
        {


            // distribute this events to the children
            if(event instanceof GuiLocalWindowEvent)
            {
                GuiComponentI eventSource  = (GuiComponentI)event.getEventSource();

                int id = ((GuiLocalWindowEvent)event).getId();

                // if we use the menu the active window of the window manager
                // needs to be attached/removed
                //
                if(GuiWindowManager.useMenu(null))
                {
                    // With window-manager menus, the manager tracks the active window; a
                    // deactivation is ignored while printing is active.
                    try
                    {
                        if(id == WindowEvent.WINDOW_ACTIVATED)
                        {
                            GuiWindowManager.getWindowManager().setActiveWindow(getMainWindow(), eventSource);
                        }
                        else if(id == WindowEvent.WINDOW_DEACTIVATED && !GuiPrint.getPrintActive())
                        {
                            GuiWindowManager.getWindowManager().setActiveWindow(null, null);
                        }
                    }
                    catch(Exception e)
                    {
                        T.raceError("ERROR: Can't invoke method \"GuiWindowManager.setActiveWindow()\"");
                    }
                }

                // Window events are forwarded only to the window directly above the source in the
                // stack. With [main, dialog], activating main brings the dialog to front, and
                // iconifying main iconifies the dialog. A top window, or a source not in the
                // stack, has no successor, and the event ends here.
                GuiFrameWindow nextModalWindow = null;

                int idx = mModalWindows.indexOf(eventSource);
                if(idx != -1 && idx + 1 < mModalWindows.size())
                {
                    nextModalWindow = (GuiFrameWindow)mModalWindows.elementAt(idx + 1);
                }


                if(nextModalWindow == null)
                    return;

                // dispatch the window events
                switch(id)
                {
                   case WindowEvent.WINDOW_ACTIVATED:
                   {
                       nextModalWindow.toFront();
                       break;
                   }

                   case WindowEvent.WINDOW_ICONIFIED:
                   {
                       nextModalWindow.setFrameIconified(true);
                       break;
                   }

                   case WindowEvent.WINDOW_DEICONIFIED:
                   {
                       nextModalWindow.setFrameIconified(false);
                       break;
                   }
                }

            }
            else if(event instanceof GuiLocalMenuEvent)
            {
                // Menu events are ignored while the application is quitting; commands other than
                // scripting and print go to the superclass.
                if(GuiApplication.currentApplication().isQuitting()) return;

                String actionCommand = ((GuiLocalMenuEvent)event).getActionCommand();

                if(actionCommand.equals("mi_GSM_SCRIPTING"))
                {
                    openScriptWindow();
                }
                else if(actionCommand.equals("Print"))
                {
                    GuiMainWindow gmw = (GuiMainWindow)getActiveWindow();
                    if (GuiPrint.doPageSetup(gmw.getMainWindowFrame(), true /* showDialog */))
                    {
                        GuiPrint.doPrint(gmw.getMainWindowFrame());
                    }
                }
                else
                {
                    super.guiEventOccurred(event);
                }
            }
            else if(event instanceof GuiLocalMenuScriptsEvent)
            {
                if(GuiApplication.currentApplication().isQuitting()) return;

                String scriptName = ((GuiLocalMenuScriptsEvent)event).getFileName();
                // When getOSClass returns 3 and the name ends with .scpt in any case, the helper
                // class is loaded by reflection and its static method is called with the file
                // name; errors are logged. All other scripts run in the existing JavaScript
                // handler, or in a new local one.
                if (SystemInfo.getOSClass() == 3 && scriptName.toLowerCase().endsWith(".scpt"))
                {
                    try
                    {
                        Class asHelper = Class.forName("com.sap.platin.r3.macosx.AppleScriptEditorHelper");
                        Method asMethod = asHelper.getMethod("execASEditorOpenScript", new Class[]{String.class});
                        asMethod.invoke(null, new Object[]{scriptName});
                    }
                    catch (Exception e)
                    {
                        T.raceError("PHANTOM: could not call AppleScriptHelper.execASEditorOpenScript(" + scriptName + ") :: " + e.toString(), e);
                    }
                }
                else
                {
                    String script = ((GuiLocalMenuScriptsEvent)event).getScript();

                    // Create JS handler (only if JS global handler have not created before)
                    createJSLocalHandler().processScript(script);
                }
            }
            else if(event instanceof GuiLocalPersonasScriptEvent)
            {
                mPersonasManager.processScriptEvent((GuiLocalPersonasScriptEvent)event);
            }
            else
            {
                super.guiEventOccurred(event);
            }

            return;
        }
        else if(event instanceof GuiActionEvent && mEventEnabled)
        {
            // from the SAP GUI perspective there is no undo/redo difference
            // so these actions do not break any scripting actions
            //
            // also the triggerMore action can not break the scripting level
            //
            if(event instanceof GuiGmuxDataAction || event instanceof GuiGmuxOkCodeAction || event instanceof GuiDataMgrAction )
            {
                if (T.race("EVENT")) T.race("EVENT","GuiSession.guiEventOccurred(): processActionEvent " + event.getClass());
                processActionEvent((GuiActionEvent)event);
            }
            // shell and session actions are processed directly while the GUI is not being changed
            //
            else if ((event instanceof GuiShellAction || event instanceof GuiSessionAction) && !isChanging())
            {
                if (T.race("EVENT")) T.race("EVENT","GuiSession.guiEventOccurred(): processActionEvent " + event.getClass());
                processActionEvent((GuiActionEvent)event);
            }
            // if we have no event queue all other action events needs to
            // be disabled too
            //
            else if(isEventQueueLocked() == false)
            {
                if (T.race("EVENT")) T.race("EVENT","GuiSession.guiEventOccurred(): processActionEvent " + event.getClass());

                // A window action counts only when it comes from the top-most modal window;
                // actions from windows below it are dropped silently.
                if (event instanceof GuiWindowAction)
                {
                    if (event.getEventSource() != getTopMostModalWindow()) return;
                }

                processActionEvent((GuiActionEvent)event);
            // here the typeahead actions are stored
            } else if (isEventQueueLocked() && event instanceof GuiTypeaheadSearchAction) {
                // Only one typeahead action is kept; a newer one overwrites the previous one.
                if (T.race("EVENT")) T.race("EVENT", "GuiSession.guiEventOccurred(): create next TypeaheadSearchAction ");
                mAfterwardEvent = event;
            }
            else
            {
                T.raceError("GuiSession.guiEventOccured(): warning: ignored premature action event '" + event + "'");
            }
        }
        else if(event instanceof GuiValueChangeEvent)
        {
            processValueChangeEvent((GuiValueChangeEvent)event);
        }
        else
        {
            T.raceError("GuiSession.guiEventOccurred: unknown event type '" + event.getClass().getName() + "'");
        }
    }

    /**
     * Builds a child's ID from its base and its position among earlier siblings with the same type
     * ID. For children X1, Y1, X2 of types X, Y, X, X2 becomes its base plus "[1]". A child that
     * is not found gets the bare base.
     */
    public String getIdForChild(BasicComponentI child)
    {
        int idx = 0;
        BasicComponentI[] children = getComponents();
        for(int i = 0; i < children.length; i++)
        {
            if(child.equals(children[i]))
            {
                return child.getIdBase() + "[" + idx + "]";
            }
            else if(children[i].getTypeId().equals(child.getTypeId()))
            {
                idx++;
            }
        }

        return child.getIdBase();
    }

    /**
     * Attaching reports state 0 to the connection, takes the name the connection assigns and binds
     * the event list handler for mModusId. Detaching reports state 1, sends
     * GuiLocalSessionDeleteEvent unless the server disabled the connection, and closes any script
     * window. When parentInfo is given, the new parent info names this session as session root.
     */
    public synchronized void setParent(BasicContainerI container, BasicParentInfoI parentInfo)
    {
        if (T.race("SES1")) T.race("SES1","    GuiSession.setParent(" + container + ")");

        GuiParentInfo guiParentInfo = new GuiParentInfo();
        if(parentInfo != null)
        {
            guiParentInfo.setConnectionRoot(parentInfo.getConnectionRoot());
            guiParentInfo.setSessionRoot(this);
        }

        if(container == null)
        {
            // save a reference to the container before setting to null
            // in super.setParent(container, info) parent will be null and we
            // can't access the session
            if(getParentContainer() != null)
            {
                GuiConnection conn = (GuiConnection)getParentContainer();
                mSessionState = 1;
                conn.setSessionState(this) ;

                if (getParentInfo().getConnectionRoot().isDisabledByServer() == false)
                {
                    getParentContainer().guiEventOccurred(new GuiLocalSessionDeleteEvent(this));
                }

                // this leads to a non recoverable NPE in java script except for some initialization functions like "Application"
                // so it's not necessary to keep the window OPEN
                GuiJavaScriptEventHandler jsEventHandler = getJSEventHandler();
                if (jsEventHandler != null)
                {
                    GuiScriptWindow window = jsEventHandler.getScriptWindow();
                    if (window != null) window.windowClosing(new WindowEvent(window,WindowEvent.WINDOW_CLOSING));
                }   
            }
        }
        else
        {
            GuiConnection conn = (GuiConnection)container;
            mSessionState = 0;
            conn.setSessionState(this) ;

            mName = container.getIdForChild(this);
        }
        super.setParent(container, guiParentInfo);

        // Only a pool-type container provides an event list handler; any other container, or null,
        // leaves mEventListHandler null.
        if(container != null && container instanceof GuiEventListHandlerPoolI)
        {
            mEventListHandler = ((GuiEventListHandlerPoolI)container).getEventListHandler(mModusId);
            if(container instanceof GuiConnection)
            {
                mConnection = (GuiConnection) container;
            }
        }
        else
        {
            mEventListHandler = null;
        }
    }


    /**
     * Grants read, write and delete on the session temp and work directories, for the directory
     * itself, its direct entries (*) and everything below it (-), in FilePermission syntax. It
     * also grants openDocument on the same patterns and on the download directory, which falls
     * back to the temp directory. The principal matches any transaction and program of this
     * system. Nothing is granted when the system key is empty. The directories are registered with
     * the connection for cleanup.
     */
    private boolean createSessionSpecificPermissions()
    {
        boolean retVal = false;

        String systemKey = getSystemKey();
        if (systemKey.length() > 0)
        {
            File tmpDir = getSessionTempDir();
            File wrkDir = getSessionWorkDir();
            File downloadDir = GuiDesktopModel.getCommandPath("DownloadDirectory");

            Permissions pList = new Permissions();
            List<Principal> prList = new ArrayList<Principal>();

            GuiSessionPrincipalData prInfo = new GuiSessionPrincipalData(systemKey, "*", "*", null);

            String tDirPath = tmpDir.getAbsolutePath();
            String wDirPath = wrkDir.getAbsolutePath();
            String dDirPath = downloadDir != null ? downloadDir.getAbsolutePath() : tDirPath;

            pList.add(new FilePermission(tDirPath, "read,write,delete"));
            pList.add(new FilePermission(tDirPath + File.separator + "*", "read,write,delete"));
            pList.add(new FilePermission(tDirPath + File.separator + "-", "read,write,delete"));

            pList.add(new FilePermission(wDirPath, "read,write,delete"));
            pList.add(new FilePermission(wDirPath + File.separator + "*", "read,write,delete"));
            pList.add(new FilePermission(wDirPath + File.separator + "-", "read,write,delete"));

            pList.add(new ApplicationPermission(tDirPath + File.separator + "*", "openDocument"));
            pList.add(new ApplicationPermission(tDirPath + File.separator + "-", "openDocument"));
            pList.add(new ApplicationPermission(wDirPath + File.separator + "*", "openDocument"));
            pList.add(new ApplicationPermission(wDirPath + File.separator + "-", "openDocument"));
            pList.add(new ApplicationPermission(dDirPath + File.separator + "*", "openDocument"));
            pList.add(new ApplicationPermission(dDirPath + File.separator + "-", "openDocument"));

            prList.add(new GuiSessionPrincipal(this, prInfo));

            // Registered under the session key, so cleanUp can remove exactly this set.
            SAPGUIPolicy.getInstance().addTemporaryPermissions(getSessionKey(), pList, prList, null);
            retVal = true;

            if (mParent != null)
            {
                ((GuiConnection)mParent).addFileForCleanup(mTempDir);
                ((GuiConnection)mParent).addDirectoryForCleanup(mSessionBaseDir);
            }
        }

        return retVal;
    }

    /**
     * Created on first use as the tmp subdirectory of the base directory.
     */
    public File getSessionTempDir()
    {
        if (mTempDir == null)
        {
            mTempDir = getSessionBaseDir();
            mTempDir = new File(mTempDir, "tmp");
            IOUtils.createDirectories(mTempDir);
        }

        return mTempDir;
    }
    /**
     * The name is the system name, a dot and the hex identity hash, for example ABC.1b6d3586,
     * below the path PathInfo locates. It is not created here, and the session info must already
     * be set on the first call.
     */
    public File getSessionBaseDir()
    {
        if (mSessionBaseDir == null)
        {
            File path = PathInfo.getCurrent().locatePath(10026, false);

            String pathName = getInfo().getSystemName() + "." + Integer.toHexString(System.identityHashCode(this));
            mSessionBaseDir = new File(path, pathName);
        }

        return mSessionBaseDir;
    }

    /**
     * Created on first use as the work subdirectory of the base directory.
     */
    public File getSessionWorkDir()
    {
        if (mWorkDir == null)
        {
            mWorkDir = getSessionBaseDir();
            mWorkDir = new File(mWorkDir, "work");
            IOUtils.createDirectories(mWorkDir);
        }

        return mWorkDir;
    }

    public void clearVKeyTable()
    {
        if (mVKeyTable != null)
        {
            mVKeyTable = null;
        }
    }

    /**
     * Converts the packed key code to a KeyStroke before storing it; the table is created on
     * demand.
     */
    public void addVKey(int vKeyId, int packedKeyCode, String description)
    {
        if(mVKeyTable == null)
        {
            mVKeyTable = new GuiKeyTable();
        }

        KeyStroke keyStroke = GuiKeyTable.translatePackedKeyCode(packedKeyCode);
        mVKeyTable.addKeyEntry(vKeyId, keyStroke, description);
    }

    public GuiKeyTable getVKeyTable()
    {
        if(mVKeyTable == null)
        {
            mVKeyTable = new GuiKeyTable();
        }

        return mVKeyTable;
    }

    public void setTestToolMode(long mode)
    {
        mTestToolMode = mode;
    }

    public long getTestToolMode()
    {
        return mTestToolMode;
    }

    /**
     * Encoding of the parent connection, or null while detached.
     */
    public String getContentEncoding()
    {
        String result = null;

        GuiConnection conn = (GuiConnection)getParentContainer();
        if (conn != null)
        {
            result = conn.getContentEncoding();
        }

        return result;
    }

    public void setDataManager(GuiDataMgr dataManager)
    {
        if (T.race("SES1")) T.race("SES1","GuiSession.setDataManager()");
        mDataManager = dataManager;
    }

    public GuiDataMgr getDataManager()
    {
        if (T.race("SES1")) T.race("SES1","GuiSession.getDataManager()");
        return mDataManager;
    }

    public GuiXMLManager getXMLManager()
    {
        if (T.race("SES1")) T.race("SES1","GuiSession.getXMLManager()");
        return mXMLManager;
    }

    public void setDragRelateManager(GuiDragRelateMgr dragrelateManager)
    {
        if (T.race("SES1")) T.race("SES1","GuiSession.setDragRelateManager()");
        mDragRelateManager = dragrelateManager;
    }

    public GuiDragRelateMgr getDragRelateManager()
    {
        if (T.race("SES1")) T.race("SES1","GuiSession.getDragRelateManager()");
        return mDragRelateManager;
    }

    /**
     * Delivers a value set only to listeners whose value ID equals its name; the name must not be
     * null.
     */
    public void setValueSet(GuiValueSet valueset)
    {
        if (T.race("SES1")) T.race("SES1","GuiSession.setValueSet()");

        for(int i = 0; i < mValueSetListeners.size(); i++)
        {
            GuiValueSetListener listener = mValueSetListeners.elementAt(i);
            if(valueset.getName().equals(listener.getValueID()))
            {
                listener.newValueSet(valueset);
            }
        }
    }

    /**
     * Value sets are looked up for the current internal mode; the result is null when there is no
     * data manager.
     */
    public GuiValueSet getValueSet(String name)
    {
        if (T.race("SES1")) T.race("SES1","GuiSession.getValueSet()");

        if(mDataManager != null)
        {
            return mDataManager.getValueSet(mCurrentIMode, name);
        }

        return null;
    }

    //--------------------------------------
    //-- Start of GuiXMLListener methods  --
    //--------------------------------------

    public void setXMLString(String xmlString)
    {
        if (T.race("PROP")) T.race("PROP","GuiSession.setXMLString(): NOT SUPPORTED RIGHT NOW " + xmlString);
    }

    /**
     * Here listeners contribute with isRFC true, unlike the action path, which uses false.
     */
    public String getXMLString()
    {
        // propagate changes of event handling
        //
        // the beforeGenerate method of the listeners
        // is called with isRFC == true here

        notifyXMLListeners(true);
        String xmlString = mXMLManager.getXmlString();
        if (T.race("PROP")) T.race("PROP", "GuiSession.getXMLString():\n" + xmlString);
        return xmlString;
    }

    //--------------------------------------
    //-- End of GuiXMLListener methods    --
    //--------------------------------------


    public void saveDPData(String url, byte[] xmlByteArray, final int codePage)
    {
        // Stores an XML byte array under a URL as a client table. It creates the row set, sets
        // attributes that record the code page and the byte length, declares the metadata and one
        // column, publishes the table, and then streams the bytes into the row set. Errors are
        // only logged; without a data manager nothing is stored.
        try
        {
            if(mDataManager != null)
            {
                GuiApiRowSet rowSet = mDataManager.internal_createGuiApiRowSet(url);
                mDataManager.setAttributes(url, "APPLICATION", "text/xml", null, null, Integer.toString(codePage),
                                           "V", xmlByteArray.length, true, false, /* storage attributes */
                                           null, null,  /* personal attributes */
                                           null, 0);

                mDataManager.setMetaData(url, 1, 0, "XML_TOO_LARGE");
                mDataManager.setMetaDataColumn(url, 0, 9, "XML-BLOB", 0, 255, 0, "",  0 );

                mDataManager.putClientTable(url);

                GuiRowSetOutputStream dostr = new GuiRowSetOutputStream(rowSet);
                dostr.write(xmlByteArray, 0, xmlByteArray.length);
                dostr.close();
                dostr.flush();
            }
            else
                T.raceError("GuiSession.saveDPData() no dataMgr available.");

        }
        catch(Exception e)
        {
            T.raceError("GuiSession.saveDPData() exception occured: " + e);
        }
    }


    /**
     * Adds the component to the current internal-mode container and links GuiSapInfo components
     * back to this session. Without a current mode the component is not added.
     */
    public void addToImode(GuiComponentI component)
    {
        if (T.race("SES1")) T.race("SES1","GuiSession.addToImode()");

        GuiIMode mode  = getIModeContainer();
        if (mode != null)
        {
            mode.add(component);

            // attach session to container if it is needed
            //
            if(component instanceof GuiSapInfo)
            {
                ((GuiSapInfo)component).addSession(this);
            }
        }
        else
        {
            T.raceError("GuiSession.addToIMode() no current IMode found.");
        }
    }

    public void removeFromImode(GuiComponent component)
    {
        if (T.race("SES1")) T.race("SES1","GuiSession.removeWithImode()");

        GuiIMode mode  = getIModeContainer();
        if (mode != null)
        {
            mode.remove((BasicComponentI)component);
        }
        else
        {
            T.raceError("GuiSession.removeFromImode() no current IMode found.");
        }
    }

    public boolean isChanging()
    {
        return mChanging;
    }

    public boolean isBeginUpdateInProcess()
    {
        return mBeginUpdateInProcess;
    }

    /**
     * Creates an automation object by class name and adds it to the current mode; returns null
     * when creation fails.
     */
    public Object createIModeObject(String classString)
    {
        GuiComponentI object = null;

        try
        {
            object = (GuiComponentI)GuiAutomationDispatcher.createObject(classString);
            addToImode(object);
        }
        catch (Exception e)
        {
            T.raceError("GuiSession.createIModeObject() failed: " + e);
        }

        return object;
    }

    /**
     * @undocumented
     */
    public void requestBeanFocusFor(GuiVComponent component)
    {
        mInitiallyFocussedBean = component;
    }

    public void requestGuiFocusFor(GuiVComponent component)
    {
        mInitiallyFocussedComponent = component;
    }

    public void requestGuiFrameFocusFor(GuiVComponent component)
    {
        mInitiallyFocussedFrameComponent = component;
    }

    public void setMoreDataIndicator(boolean mdi)
    {
        mMoreDataIndicator = mdi;
    }

    /**
     * After a data manager action, the first call answers false and clears the marker, and later
     * calls return the stored flag. With the flag true, a data manager action followed by two
     * calls yields false, then true.
     */
    public boolean getMoreDataIndicator()
    {
        // special rule here - we should always send out the more data command
        // once before the flag gets turned off. if we don't, software might not
        // clean up it's cache correctly when a dataMgr event was thrown
        //
        if(mHaveSentDataMgrAction)
        {
            mHaveSentDataMgrAction = false;
            return false;

        }
        return mMoreDataIndicator;
    }

    /**
     * Starts the server update. All windows stop repainting and validating until the end of the
     * update unlocks them in stages. Earlier focus requests are discarded, so only requests made
     * during this update apply.
     */
    public void beginUpdate()
    {
        if (T.race("SES1")) T.race("SES1", "GuiSession.beginUpdate()");
        if (T.race("UPDATE")) T.race("UPDATE", "GuiSession.beginUpdate()");

        mChanging = true;
        mBeginUpdateInProcess = true;

        for(int index = 0;index < mModalWindows.size();index++)
        {
            GuiFrameWindowI window = mModalWindows.elementAt(index);
            window.lockRepaint(true);
            window.lockValidate(true);
        }

        mInitiallyFocussedBean = null;
        mInitiallyFocussedComponent = null;
        mInitiallyFocussedFrameComponent = null;

        // A server update during a Personas script shows that the script caused a roundtrip;
        // PERS_SCRIPT_ENDED checks this later.
        if (mCommMode == GuiSessionCommunicationMode.PERS_SCRIPT_STARTED)
            mPersonasRoundtripDuringScriptExecution = true;
    }

    /**
     * @undocumented
     * @param shellId
     */

    public void setControlFocus(int shellId)
    {
        if (T.race("FOCUS")) T.race("FOCUS","GuiSession.setControlFocus(): shellID = " + shellId);

        // Both shell helpers work through the current mode's control manager; without one they do
        // nothing or return null.
        GuiIMode iMode = getIModeContainer();
        if (iMode != null)
        {
            GuiCtlMgr controlManager = iMode.getCtlMgr_2();
            if (controlManager != null)
            {
                controlManager.SetFocus(shellId);
            }
        }
    }

    /**
     * @undocumented
     * @param shellId
     *
     */

    public GuiShell getControlShell(int shellId)
    {
        GuiShell retVal = null;
        GuiIMode iMode = getIModeContainer();

        if (iMode != null)
        {
            GuiCtlMgr controlManager = iMode.getCtlMgr_2();
            if (controlManager != null)
            {
                retVal = controlManager.findCtlShell(shellId);
            }
        }

        return retVal;
    }

    /**
     * @undocumented
     */
    public GuiUtils getUtils()
    {
        if (mUtils == null) mUtils = new GuiUtils(this);
        return mUtils;
    }

    /**
     * A bean focus request takes precedence over a component focus request. Frame focus is applied
     * independently. The work runs synchronously on the event thread (at once where the update
     * already runs there), and all three requests are cleared afterwards, even if that run failed.
     */
    private void setInitialFocus(GuiFrameWindow topMostModalWindow)
    {

        if (mInitiallyFocussedBean != null || mInitiallyFocussedComponent != null || mInitiallyFocussedFrameComponent != null )
        {
            GuiVComponent componentToFocus = (mInitiallyFocussedBean != null) ? mInitiallyFocussedBean : mInitiallyFocussedComponent;
            Runnable runnable = new FocusSettingRunnable( componentToFocus, mInitiallyFocussedFrameComponent);
            try
            {
                if (SwingUtilities.isEventDispatchThread()) runnable.run();
                else SwingUtilities.invokeAndWait(runnable);
            }
            catch (Exception e)
            {
                // need to not break other stuff
                T.raceError("GuiSession.endUpdate(): Exception e = " + e);
            }
            mInitiallyFocussedBean = null;
            mInitiallyFocussedComponent = null;
            mInitiallyFocussedFrameComponent = null;
        }
    }

    /**
     * @undocumented
     */
    public boolean isPersonasScriptingActive()
    {
        return mCommMode == GuiSessionCommunicationMode.PERS_SCRIPT_STARTED || mCommMode == GuiSessionCommunicationMode.PERS_SCRIPT_ERROR;
    }

    /**
     * @undocumented
     */
    public boolean isPersonasProxyWriteActive()
    {
        return mCommMode == GuiSessionCommunicationMode.PERS_PROXY_UPDATE_WRITE_STARTED || mCommMode == GuiSessionCommunicationMode.PERS_PROXY_UPDATE_WRITE_LAST_EVENT;
    }

    /**
     * @undocumented
     * This method turns on the communication mode and therefore triggers
     * important processes within SAP GUI.
     */
    public void setCommMode(GuiSessionCommunicationMode mode)
    {
        // The mode is stored first, then cycles are finished. Each ENDED or ERROR state returns to
        // NORMAL through a recursive call, where the switch does nothing. A finished proxy event
        // asks for a proxy read and leaves the mode unchanged if a read thread starts. A finished
        // script needs a read only if a roundtrip happened during it.
        mCommMode = mode;
        if (T.race("PERSONAS")) T.race("PERSONAS", "GuiSession.setCommMode(): " + getCommString());

        switch (mCommMode)
        {
            // Starting a script resets the roundtrip marker that beginUpdate sets.
            case PERS_SCRIPT_STARTED:
                mPersonasRoundtripDuringScriptExecution = false;
                break;
            // After a proxy read, the deferred end-of-update steps run in the same order as in
            // NORMAL mode: end component updates, validate, unlock repaint, unlock the window.
            case PERS_PROXY_UPDATE_READ_ENDED:
                doEndComponentUpdate();
                doWindowValidation();
                doUnlockRepainting();
                doUnlockWindow();
                setCommMode(GuiSessionCommunicationMode.NORMAL); // finish action cycle!
                break;
            case PERS_PROXY_UPDATE_WRITE_ENDED:
                setCommMode(GuiSessionCommunicationMode.NORMAL); // finish write
                break;
            case PERS_PROXY_EVENT_ENDED:
                Thread proxyUpdateThread = mPersonasManager.getProxyManager().proxyUpdateForRead();
                if (proxyUpdateThread != null)
                {
                    proxyUpdateThread.start();
                }
                else
                {
                    doEndComponentUpdate();
                    doWindowValidation();
                    doUnlockRepainting();
                    doUnlockWindow();
                    setCommMode(GuiSessionCommunicationMode.NORMAL); // finish action cycle!
                }
                break;
            case PERS_SCRIPT_ENDED:
                if (mPersonasRoundtripDuringScriptExecution)
                {
                    proxyUpdateThread = mPersonasManager.getProxyManager().proxyUpdateForRead();
                    if (proxyUpdateThread != null)
                    {
                        proxyUpdateThread.start();
                    }
                    else
                    {
                        doUnlockRepainting();
                        setCommMode(GuiSessionCommunicationMode.NORMAL); // finish action cycle!
                    }
                }
                else
                {
                    doUnlockRepainting();
                    setCommMode(GuiSessionCommunicationMode.NORMAL); // finish action cycle!
                }
                break;
            // All error states apply the Personas changes pending so far and then close the cycle
            // like a successful read. A script error first restores the XML stored before the
            // script ran.
            case PERS_PROXY_UPDATE_READ_ERROR:
            case PERS_PROXY_UPDATE_WRITE_ERROR:
            case PERS_PROXY_EVENT_ERROR:
            case PERS_SCRIPT_ERROR:
                if (mCommMode == GuiSessionCommunicationMode.PERS_SCRIPT_ERROR)
                     mPersonasManager.update(mPersonasXML); // in script mode we need to revert the XML to the state before the script run
                     // we erase therefore all script results.
                mPersonasManager.applyCurrentChanges(); // apply CUM updates - and hope for success!
                doEndComponentUpdate();
                doWindowValidation();
                doUnlockRepainting();
                doUnlockWindow();
                setCommMode(GuiSessionCommunicationMode.NORMAL); // finish action cycle!
                break;
        }
    }

    private String getCommString()
    {
        String modeString = "";

        if (mCommMode != null) modeString = mCommMode.toString();

        return modeString;
    }

    /**
     * Custom controls and registered shells are handled before the mode-specific completion. A
     * typeahead action parked during the update is replayed afterwards and then cleared.
     */
    public void  endUpdate()
    {
        if (T.race("UPDATE")) T.race("UPDATE", "GuiSessFsetupCompion.endUpdate() for communication mode: " + getCommString());
        if (T.race("PERSONAS")) T.race("PERSONAS", "GuiSession.endUpdate() for communication mode: " + getCommString());

        // this methods hooks into the registration mechanism of the GuiVSessions.
        // regsitered java applets are notified, that the client can now pick up their containers
        // from the session.
        notifyRegisteredCustomControls();
        notifyRegisteredShells();

        doCommunicationModeEndUpdate();

        if (mAfterwardEvent != null)
        {
            guiEventOccurred(mAfterwardEvent);
            mAfterwardEvent = null;
        }
    }

    /**
     * Order in the NORMAL group: apply Personas changes, request async data, end component
     * updates, validate, set focus, announce documentLoaded, unlock repaint (NORMAL only),
     * profile, clean undo and grant permissions once. Then unlock the queue and the window, fire
     * the preset OK code or start the proxy read, and send the create event once.
     */
    private void doCommunicationModeEndUpdate()
    {
        Thread proxyUpdateThread = null;

        switch (mCommMode)
        {
            case NORMAL:
            case PERS_SCRIPT_STARTED:
            case PERS_SCRIPT_ERROR:
            case PERS_PROXY_UPDATE_READ_LAST_EVENT:
            case PERS_PROXY_UPDATE_WRITE_LAST_EVENT:
            case PERS_PROXY_EVENT_LAST_EVENT:
                if (mPersonasManager.isPersonasActive())
                {
                    mPersonasManager.applyCurrentChanges();
                    // A proxy read is requested only in NORMAL mode.
                    if (mCommMode == GuiSessionCommunicationMode.NORMAL) proxyUpdateThread = mPersonasManager.getProxyManager().proxyUpdateForRead();
                }
                doAsyncDataLoading();
                doEndComponentUpdate();
                doWindowValidation();
                doTopmostWindowHandling();
                firePropertyChange(this, "documentLoaded", -1, getModusId());
                if (mCommMode == GuiSessionCommunicationMode.NORMAL) doUnlockRepainting();
                doProfiling();
                doCleanupUndoRedo();
                // Permissions need a known system name; they are retried on each update until
                // granted.
                if (!mSessionPermissions && getInfo().getSystemName() != null)
                {
                    mSessionPermissions = createSessionSpecificPermissions();
                }
                // The queue is unlocked before the window. That way the unlockWindow call posted
                // to the event thread can see it unlocked, notify end-request listeners and wake
                // waitForUnlock.
                setEventQueueLocked(false);
                doUnlockWindow();
                // A preset OK code takes precedence over the proxy read: the mode is set back to
                // NORMAL and the read thread is not started.
                if (hasPresetOkCode())
                {
                    if (proxyUpdateThread != null) setCommMode(GuiSessionCommunicationMode.NORMAL); // mode is overwritten with set okCode!
                    firePresetOkCode();
                }
                else
                {
                    if (proxyUpdateThread != null) proxyUpdateThread.start();
                }
                handleSessionCreate();
                break;
            // The proxy STARTED states end the component update but keep repainting locked unless
            // the PERSONASDEBUG check is true. Repainting is unlocked later, when the matching
            // ENDED or ERROR state is set through setCommMode.
            case PERS_PROXY_UPDATE_READ_STARTED:
            case PERS_PROXY_UPDATE_WRITE_STARTED:
            case PERS_PROXY_EVENT_STARTED:
                doEndComponentUpdate();
                if (T.race("PERSONASDEBUG"))
                {
                    doWindowValidation();
                    doUnlockRepainting();
                }
                doProfiling();
                setEventQueueLocked(false);
                doUnlockWindow(); // in order allow changes we do it here!
                handleSessionCreate();
                break;
            // ENDED states are handled by setCommMode and are not expected here.
            case PERS_PROXY_UPDATE_READ_ENDED:
            case PERS_PROXY_UPDATE_WRITE_ENDED:
            case PERS_PROXY_EVENT_ENDED:
            case PERS_SCRIPT_ENDED:
                T.raceError("GuiSession.doCommunicationModeEndUpdate() communication mode UPDATE_ENDED is not valid at this point in time");
                break;
            default:
                T.raceError("GuiSession.doCommunicationModeEndUpdate() unknown communication mode: " + mCommMode);
                break;
        }
    }

    /**
     * When images are still loading asynchronously and no OK code is preset, a fixed command is
     * preset, and it is sent at the end of this update. An existing preset code is left alone.
     */
    private void doAsyncDataLoading()
    {
        // we shall not set two okCodes so in case we get a okCode, we do not want to override it with the GS_0_1. We will have
        // more async images to load anyway.
        if (mDataManager.hasAsynchronousImagesWaiting() && mOkCode == null)
        {
            // can not be encoded! it is just a twist...
            setOkCode("%_GS 0 1");
        }
    }

    /**
     * Clears mChanging, posts one EndComponentUpdater per window to the event thread, then waits
     * for an empty runnable. The event queue runs tasks in posting order, so the wait returns
     * after all updaters have run.
     */
    private void doEndComponentUpdate()
    {
        if (T.race("PERSONAS")) T.race("PERSONAS", "---> GuiSession.doEndComponentUpdate() for communication mode: " + getCommString() + "  <---");
        mChanging = false;
        for(int index = 0;index < mModalWindows.size();index++)
        {
            GuiFrameWindowI window = mModalWindows.elementAt(index);
            if (T.race("SYNCWAIT")) T.race("SYNCWAIT", "GuiSession.endUpdate: posting EndComponentUpdater");
            SwingUtilities.invokeLater(new EndComponentUpdater(window));
        }
        waitForEventProcessing("after endComponentUpdate");
    }

    /**
     * After each window has been validated and its visibility applied, the wait lets the work
     * queued by this finish.
     */
    private void doWindowValidation()
    {
        for(int index = 0;index < mModalWindows.size();index++)
        {
            GuiFrameWindowI window = mModalWindows.elementAt(index);
            window.lockValidate(false); // we need to unlock the validation so the container can layout itself
            window.validate();
            ((GuiFrameWindow)window).setVisibility();
        }
        waitForEventProcessing("after validate");
    }

    private void doTopmostWindowHandling()
    {
        // get top most modal window
        GuiFrameWindowI topMostModalWindow = getTopMostModalWindow();

        // If the active window is a graph, we need to bring it
        // to front!
        // This must be done before initial focus is set.
        // Otherwise, the GRF is not visible.
        if (mIsGraphActive && topMostModalWindow != null)
        {
            topMostModalWindow.toFront();
            mIsGraphActive = false;
        }

        setInitialFocus((GuiFrameWindow) topMostModalWindow);

        waitForEventProcessing("after setting focus");
    }

    private void doUnlockRepainting()
    {
        if (T.race("PERSONAS")) T.race("PERSONAS","---> GuiSession.doUnlockRepainting() for communication mode: " + getCommString() + "  <---");
        for(int index = 0;index < mModalWindows.size();index++)
        {
            GuiFrameWindowI window = mModalWindows.elementAt(index);
            if (T.race("SYNCWAIT")) T.race("SYNCWAIT", "GuiSession.endUpdate(): unlock repaint.");
            window.lockRepaint(false);
        }
    }

    /**
     * Names the communication block transaction:program:screen, for example ABC:PROG:0100, and
     * stamps the time the screen opened for the user.
     */
    private void doProfiling()
    {
        GuiConnection conn = (GuiConnection)getParentContainer();
        int connId = conn.getConnectionId();

        GuiProfileData pd = GuiProfileData.getProfileData(connId, getModusId());

        //set the name of communication block for profiling services
        //use format Transaction:Program:Screen number for communication block
        String cBlockInfo = getInfo().getTransaction() + ":" + getInfo().getProgram() + ":" + getInfo().getScreenNumber();
        pd.setCommunicationBlockName(cBlockInfo);
        pd.stampOpenedForUser();
    }

    private void doCleanupUndoRedo()
    {
        // give all windows the ability to clean up the normal undo functionality as well
        // as the undo for the scripting
        //
        for(int index = 0;index < mModalWindows.size();index++)
        {
            ((GuiFrameWindow)mModalWindows.elementAt(index)).cleaningUndoManager();
        }
    }

    /**
     * Posted with invokeLater, so it runs on the event thread after the updaters and validations
     * queued earlier. Notes are shown only after the window is unlocked.
     */
    private void doUnlockWindow()
    {
        if (T.race("SYNCWAIT")) T.race("SYNCWAIT", "GuiSession.endUpdate: posting unlockWindow");
        SwingUtilities.invokeLater(
                new Runnable()
                {
                    public void run()
                    {
                        if (T.race("SYNCWAIT")) T.race("SYNCWAIT","GuiSession.unlockWindow: run");
                        unlockWindow();
                        handleNotes();
                        if(T.race("CALL")) T.race("CALL", "GuiSession.unlockWindow: Window (" + mModusId + ") unlocked for user.");
                        if (T.race("SYNCWAIT")) T.race("SYNCWAIT","GuiSession.unlockWindow: done");
                  }
                });
    }

    /**
     * Sends the create event once. The parent gets GuiLocalSessionCreateEvent, and for modus 0
     * also an application connection create event carrying the serialized connection document.
     */
    private void handleSessionCreate()
    {
        // the session create action handler
        // normally we would short circuit the event processing here
        //
        if (mSendCreateEvent)
        {
            getParentContainer().guiEventOccurred(new GuiLocalSessionCreateEvent(this));
            if (getModusId() == 0)
            {
                String connectionString = ((GuiConnection)getParentInfo().getConnectionRoot()).getConnectionDocument().serialize(false /* multiple documents */);
                getParentContainer().guiEventOccurred(new GuiLocalAppConnCreateEvent(GuiApplication.currentApplication(), connectionString));
            }
            mSendCreateEvent = false;
        }
    }

    /**
     * Pushes a window under the session mutex and locks its repaint right away, so it does not
     * paint until the end of an update unlocks it. A window other than the main window gets the
     * main window's screen position as its offset. Its delegate shell is created with 10 plus its
     * index, for example 11 for the first dialog, and stored as a static shell.
     */
    public void addModalWindow(GuiFrameWindowI window)
    {
        synchronized (mSessionMutex)
        {
            mModalWindows.addElement(window);
            window.lockRepaint(true);
            // calculates the offset for this new window
            GuiFrameWindowI mainWindow = getMainWindow();
            if (mainWindow != null && mainWindow != window)
            {
                GuiRectangle guiRect = mainWindow.getCurrentGuiBoundsToScreen();

                GuiPoint gp = guiRect.getLocation();
                window.setLocationOffset(gp);
            }
            if (T.race("GFW")) T.race("GFW","GuiSession.addModalWindow(): [" + window + "]");
            if (T.race("GFW")) T.race("GFW","         number of windows :" + mModalWindows.size() + "]");

            // create shell for this modal window
            GuiShell shell = window.createDelegateShell(10 + (mModalWindows.size()-1));

            // and add it to the static shells
            mStaticShells.put(new Integer(shell.getShellId()), shell);
        }
    }

    /**
     * The static shell entry is removed before the delegate shell is detached, because the key is
     * read from that shell.
     */
    public void removeModalWindow(GuiFrameWindowI window)
    {
        synchronized (mSessionMutex)
        {
            // remove shell from static shell hashtable
            mStaticShells.remove(new Integer(window.getDelegateShell().getShellId()));

            // remove shell from window
            window.removeDelegateShell();

            boolean rc = mModalWindows.removeElement(window);

            if (T.race("GFW")) T.race("GFW","GuiSession.removeModalWindow(): [" + rc + "]");
            if (T.race("GFW")) T.race("GFW","            number of windows :" + mModalWindows.size() + "]");
        }
    }

    /**
     * Drains the session's handler queue first, then the application's global one.
     */
    public void processScriptingEventQueue()
    {
        GuiJavaScriptEventHandler jsEventHandler = getJSEventHandler();
        if (jsEventHandler != null)
        {
            jsEventHandler.processEventQueue();
        }
        GuiJavaScriptEventHandler globalHandler = GuiApplication.currentApplication().getJSEventHandler();
        if (globalHandler != null)
        {
            globalHandler.processEventQueue();
        }
    }

    /**
     * Get shell.
     * Returns shell with given shellId or null if no such shell exists.
     */

    public GuiShell getStaticShell(int shellId)
    {
        return mStaticShells.get(new Integer(shellId));
    }

    /**
     * Get main window.
     */
    public GuiFrameWindowI getMainWindow()
    {
        GuiFrameWindowI retVal = null;

        if(mModalWindows != null && mModalWindows.isEmpty() == false)
        {
            retVal = mModalWindows.firstElement();
        }

        return retVal;
    }

    /**
     * Set visibility for modal windows.
     */
    private void setModalStackVisible(boolean visible)
    {
        if (T.race("PROPERTY")) T.race("PROPERTY", getClass().getName() + ".setModalStackVisible(" + visible + ")");
        if (mModalWindows.isEmpty() == false)
        {
            for(int index = 0; index < mModalWindows.size(); index++)
            {
                GuiFrameWindow window = (GuiFrameWindow)mModalWindows.elementAt(index);
                window.setVisibleProperty(new Boolean(visible));
                window.setVisibility();
            }
        }
    }

    /**
     * Bring the main window to front.
     */
    public void pushModalStackToFront()
    {
        if (T.race("PROPERTY")) T.race("PROPERTY", getClass().getName() + ".pushModalStackToFront()");

        GuiFrameWindow window = (GuiFrameWindow)getMainWindow();
        if(window != null)
        {
          window.toFront();
        }
    }

    /**
     * Push the main window to back.
     */
    public void pushModalStackToBack()
    {
        if (T.race("PROPERTY")) T.race("PROPERTY", getClass().getName() + ".pushModalStackToBack()");

        GuiFrameWindow window = (GuiFrameWindow)getMainWindow();
        if(window != null)
        {
          window.toBack();
        }
    }

    /**
     * Last element of the stack; when only the main window is present, it is the main window
     * itself.
     */
    public GuiFrameWindowI getTopMostModalWindow()
    {
        GuiFrameWindowI rc = null;
        if (mModalWindows.isEmpty() == false)
        {
            rc = mModalWindows.lastElement();
        }
        return rc;
    }

    ////////////////////////////////////////////////////////////
    //
    //  externalized method for scripting
    //

    /**
     * @undocumented scripting only!
     */

    public BasicComponentI getScriptTopMostModalWindow() {
        BasicComponentI child = getTopMostModalWindow();

        return child;
    }

    /**
     * Prints the stack size and the window class names to standard error.
     */
    public void dumpModalWindows()
    {
        if(mModalWindows == null)
        {
            T.raceError("no vector for modal windows");
        }
        else
        {
            System.err.println(mModalWindows.size() + " windows in stack.");
            for (int index = 0; index < mModalWindows.size(); index++)
            {
                GuiVContainerI c = (GuiVContainerI)mModalWindows.elementAt(index);
                System.err.println(c.getClass().getName());
            }
        }
    }

    /**
     * Under the session mutex, session-level changes go first: the test tool mode when it is set,
     * and a drag-relate state change, which is sent once and then marked as reported. Then the
     * control manager checks control focus and the top window fires its value changes; windows
     * lower in the stack are not asked.
     */
    public void fireValueChanges(BasicContainerI container, boolean saveState)
    {
        synchronized (mSessionMutex)
        {
            if (mTestToolMode > 0)
            {
                GuiSessionChange sessionChange = new GuiSessionChange(this, mTestToolMode);
                guiEventOccurred(sessionChange);
            }

            if(GuiApplication.isDragRelateStateChanged())
            {
                GuiDragRelateChange drChange = new GuiDragRelateChange(this, GuiApplication.isDragRelateEnabled());
                guiEventOccurred(drChange);
                GuiApplication.setDragRelateStateChanged(false);
            }

        	if (!mModalWindows.isEmpty())
        	{
        	    GuiFrameWindowI top = getTopMostModalWindow();
        	    if(null != top)
        	    {
        	        if (T.race("SES1")) T.race("SES1","    " + this.getClass().getName() + ".fireValueChanges: call fire value changes on " + top);
        	        if(getCtlMgr() != null) getCtlMgr().checkForControlFocus();
        	        top.fireValueChanges(this, saveState);
        	    }
        	}
        }
    }

    /**
     * Here the Gui Session gives CCT the opportunity
     * to map the control(Shell)-infos that were put into
     * the browser DOM by JavaScript.
     */

    public void registerShell(GuiShell shell, int dynproLevel)
    {
        // A registration stays until unRegisterShell or cleanUp; notifyRegisteredShells acts only
        // on shells that have no parent yet.
        if (T.race("SES1")) T.race("SES1","GuiSession.registerShell()");
        ShellRegistration reg = new ShellRegistration(shell, dynproLevel);
        mShellRegistrations.addElement(reg);
    }

    /**
     * Removes registrations whose shell is the same object.
     */
    public void unRegisterShell(GuiShell shell)
    {
        if (T.race("SES1")) T.race("SES1","GuiSession.unRegisterShell()");
        for(int i = 0; i < mShellRegistrations.size(); i++)
        {
            ShellRegistration reg = mShellRegistrations.elementAt(i);
            GuiShell currentShell = reg.getShell();
            if(currentShell == shell)
            {
                mShellRegistrations.removeElementAt(i);
            }
        }
    }

    /**
     * Runs in two passes, so every listener's beforeGenerateXML has run before any generateXML
     * starts.
     */
    private void notifyXMLListeners(boolean isRFC)
    {
        for(int i = 0; i < mXMLListeners.size(); i++)
        {
            GuiXMLListener listener = mXMLListeners.elementAt(i);
            listener.beforeGenerateXML(isRFC);
        }

        for(int i = 0; i < mXMLListeners.size(); i++)
        {
            GuiXMLListener listener = mXMLListeners.elementAt(i);
            listener.generateXML(isRFC);
        }
    }

    /**
     * For each registered shell without a parent, chooses the target container from the stored
     * dynpro level. Dock and GOS shells, and dialog shells whose own level is outside 10 to 19, go
     * straight into the window. Other shells go into the window's user area when it has one.
     * Shells that already have a parent are skipped, so repeated updates do not add them twice.
     */
    private void notifyRegisteredShells()
    {
        if (T.race("SES1")) T.race("SES1","GuiSession.notifyRegisteredShells()");
        // here the Shells will be added to the container. Then the created
        // Java Applets need to register for notification and will pick up the
        // shells from the container tree.

        for(int i = 0; i < mShellRegistrations.size(); i++)
        {
            boolean computeUserArea = true;
            ShellRegistration reg = mShellRegistrations.elementAt(i);
            int dynproLevel = reg.getDynproLevel();
            GuiShell shell = reg.getShell();

            if (shell.getParentContainer() == null)
            {
                if(shell instanceof GuiDockShell || shell instanceof GuiGOSShell)
                {
                    computeUserArea = false;
                }
                else if(shell instanceof GuiDialogShell && (shell.getDynproLevel() < 10 || shell.getDynproLevel() > 19))
                {
                    computeUserArea = false;
                }

                BasicContainerI parent = computeContainer(dynproLevel, computeUserArea);
                if (parent != null)
                {
                    parent.add((BasicComponentI)shell);
                }
            }
        }
    } // notifyRegisteredShells

    /**
     * Only the top-most window is deactivated. Lock listeners run on the calling thread before
     * documentLoading is fired.
     */
    public void lockWindow()
    {
        if(mModalWindows != null)
        {
            if (mModalWindows.size() == 0) return;

            GuiFrameWindowI window = mModalWindows.elementAt(mModalWindows.size()-1);
            if (window == null) return;

            window.setActive(false);
        }
        lockComponents();
        firePropertyChange(this, "documentLoading", new Integer(-1), new Integer(getModusId()));
    }

    /**
     * Reverses lockWindow and ends the update phase; spy mode keeps the top window inactive. With
     * the queue unlocked, end requests are sent, the next action is armed to send a start request,
     * and waitForUnlock callers wake. With the queue still locked, no end request is sent. For
     * modus 0 the automatic logon check runs on every call.
     */
    public void unlockWindow()
    {
        if(mModalWindows != null && mModalWindows.size() > 0)
        {
            GuiFrameWindowI window = mModalWindows.elementAt(mModalWindows.size()-1);
            if (window != null && !window.isInSpyMode()) window.setActive(true);
        }

        unlockComponents();

        mBeginUpdateInProcess = false;

        if (!isEventQueueLocked())
        {
            notifyEndRequestListeners();
            mExecuteStartRequest = true;

            notifyForUnlock();
        }
        else
        {
            mExecuteStartRequest = false;
        }

        if (mModusId == 0) doAutomaticLogon();
    }

    /**
     * Session listeners are told first, then the global handler, each receiving the connection,
     * this session and the top window; end and spy notifications use the same order.
     */
    private void notifyStartRequestListeners()
    {
        Enumeration<GuiScriptEventListenerI> en = mGuiScriptEventListeners.elements();

        while (en.hasMoreElements())
        {
            GuiScriptEventListenerI listener = en.nextElement();
            listener.startRequest(getParentContainer(), this, getTopMostModalWindow());
        }

        // notify global handler
        //
        GuiJavaScriptEventHandler globalHandler = GuiJavaScriptEventHandler.getGlobalHandler();
        if (globalHandler != null)
        {
            globalHandler.startRequest(getParentContainer(), this, getTopMostModalWindow());
        }
    }

    private void notifyEndRequestListeners()
    {
        Enumeration<GuiScriptEventListenerI> en = mGuiScriptEventListeners.elements();
        while (en.hasMoreElements())
        {
            GuiScriptEventListenerI listener = en.nextElement();
            listener.endRequest(getParentContainer(), this, getTopMostModalWindow());
        }

        // notify global handler
        //
        GuiJavaScriptEventHandler globalHandler = GuiJavaScriptEventHandler.getGlobalHandler();
        if (globalHandler != null)
        {
            globalHandler.endRequest(getParentContainer(), this, getTopMostModalWindow());
        }
    }

    public void notifySpyEventListeners(GuiComponentI component, String cookie)
    {
        Enumeration<GuiScriptEventListenerI> en = mGuiScriptEventListeners.elements();
        while (en.hasMoreElements())
        {
            GuiScriptEventListenerI listener = en.nextElement();
            listener.spyEventOccured(this, component, cookie);
        }

        // notify global handler
        //
        GuiJavaScriptEventHandler globalHandler = GuiJavaScriptEventHandler.getGlobalHandler();
        if (globalHandler != null)
        {
            globalHandler.spyEventOccured(this, component, cookie);
        }
    }

    public void addGuiScriptEventListener(GuiScriptEventListenerI listener)
    {
        // preverent from duplicated regsiter!
        if(mGuiScriptEventListeners.contains(listener) == false)
        {
            mGuiScriptEventListeners.addElement(listener);
        }
    }


    public void removeGuiScriptEventListener(GuiScriptEventListenerI listener)
    {
        mGuiScriptEventListeners.removeElement(listener);
    }


    /**
     * Blocks while an update is in process, until notifyForUnlock runs after it. That happens after
     * an unlock with an unlocked queue, and during cleanup; each call wakes every waiter.
     */
    public void waitForUnlock() throws InterruptedException
    {
        synchronized (mUnlockMutex)
        {
            while (mBeginUpdateInProcess)
            {
                mUnlockMutex.wait();
            }
        }
    }

    public void notifyForUnlock()
    {
        synchronized (mUnlockMutex)
        {
            mUnlockMutex.notifyAll();
        }
    }

    /**
     * Calls the listeners in list order, high-priority ones first.
     */
    private void lockComponents()
    {
        for(int i = 0; i < mLockListeners.size(); i++)
        {
            GuiLockListener listener = mLockListeners.elementAt(i);
            listener.guiLocked();
        }
    }

    /**
     * The change flag is checked before each listener, so a listener that starts a new change
     * stops the remaining calls.
     */
    private void unlockComponents()
    {
        for(int i = 0; !isChanging() && i < mLockListeners.size(); i++)
        {
            GuiLockListener listener = mLockListeners.elementAt(i);
            listener.guiUnlocked();
        }
    }

    /**
     * Maps a dynpro level to a container: -1 and 33 give the top window, 0 and 99 the main window,
     * 10 to 19 the stack entry at the level minus 10 if it exists, and any other level null. For
     * example, level 11 with three windows gives index 1. When requested, the window's user area
     * is returned instead if it has one; with several user areas, the last one found wins.
     */
    private GuiVContainerI computeContainer(int dynproLevel, boolean computeUserArea)
    {
        GuiVContainer modalWindow = null;
        GuiVContainer userArea = null;
        BasicComponentI[] components = getComponents();

        switch (dynproLevel)
        {

            case -1:
                modalWindow = (GuiVContainer)getTopMostModalWindow();
                break;

            case 0:
                modalWindow = (GuiVContainer)getMainWindow();
                break;

            case 33:
                modalWindow = (GuiVContainer)getTopMostModalWindow();
                break;

            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
                if (mModalWindows.size() > dynproLevel - 10)
                {
                    modalWindow = (GuiVContainer)mModalWindows.elementAt(dynproLevel - 10);
                }
                break;
            case 99:
                modalWindow = (GuiVContainer)getMainWindow();
                break;
        }

        if(modalWindow != null && computeUserArea)
        {
            components = modalWindow.getComponents();
            for (int i = 0; i < components.length; i++)
            {
                BasicComponentI component = components[i];
                if (component instanceof GuiUserArea)
                {
                    userArea = (GuiUserArea)component;
                }
            }
        }

        // Pick if UserArea found
        if(userArea != null)
            return userArea;

        return modalWindow;
    }

    /**
     * Inverse of the 10 to 19 mapping: the window at stack index i yields 10 + i. Returns -1 when
     * the component has no window or its window is not in the stack.
     */
    public int computeDynproLevel(GuiVComponent component)
    {
        int retval = -1;
        GuiVContainer frameWindow = component.getWindow();
        if(frameWindow != null)
        {
            for (int index = 0; index < mModalWindows.size(); index++)
            {
                GuiFrameWindowI currentWindow = mModalWindows.elementAt(index);
                if(currentWindow == frameWindow)
                {
                    retval = index + 10;
                }
            }
        }
        else
        {
            T.raceError("*** GuiSession:computeDynproLevel no valid frame found.");
        }

        return retval;
    }

    /**
     * Controls registered here get doRegistration at every endUpdate, before registered shells are
     * placed.
     */
    public void registerCustomControlForNotification(GuiCustomControl customControl) {
        this.mCustomControlList.add(customControl);
    }

    public void unRegisterCustomControlForNotification(GuiCustomControl customControl) {
        this.mCustomControlList.remove(customControl);
    }

    /**
     * This method is responsible for iterating over all registered custom controls.
     * In order to do so, those controls have to be registered (via method
     * registerCustomControlForNotification() ) with the session.
     */
    private void notifyRegisteredCustomControls() {

        for (GuiCustomControl customControl : mCustomControlList) {
            customControl.doRegistration();

        }
    }

    ////////////////////////////////////////////////////////////
    //   Java Applet handling
    //
    /**
      * @dynamite
      * @undocumented

     * Here the container of the SAP Java control gets registers at the
     * sapJavaControl-object that was recongnized while parsing the SAPJava
     * XMLChange event by SAP GUI.
     */
    public void registerCustomControl(GuiVComponent customControl, String program, String dynpro, int dynproLevel, String customControlName)
    {
        // Place customControlName in GuiCtlInfo-object and store it in Vector mCustomControlRegistrations.
        if (T.race("CET")) T.race("CET","GuiSession.registerCustomControl(): Program: " + program + " Dynpro: " + dynpro + " Level:" + dynproLevel + " CustomControl: " + customControlName);
        // The registration is also handed at once to the control manager of every existing
        // internal mode, which checks its shell list against it.
        GuiCtlInfo info = new GuiCtlInfo(customControl, program, dynpro, dynproLevel, customControlName);
        mCustomControlRegistrations.addElement(info);

        Enumeration<GuiIMode> e = mIModeContainers.elements();
        while (e.hasMoreElements())
        {
            GuiIMode mode = e.nextElement();
            GuiCtlMgr ctlMgr = mode.getCtlMgr_2();
            if(ctlMgr != null)
            {
                ctlMgr.checkShellList(info);
            }
        }
    }

    /**
      * @dynamite
      * @undocumented
     *
     * @param customControl The GuiVComponent to delete from Vector mCustomControlRegistrations.
     */
    public void unRegisterCustomControl(GuiVComponent customControl)
    {
        // Removes only the first registration that holds the same control object.
        if (T.race("CET")) T.race("CET","GuiSession.unRegisterCustomControl()");

        int index = 0;
        while(index < mCustomControlRegistrations.size())
        {
            GuiCtlInfo info = mCustomControlRegistrations.elementAt(index);
            if(info.getControl() == customControl)
            {
                mCustomControlRegistrations.removeElementAt(index);
                if (T.race("CET")) T.race("CET","   ...custom control found");
                break;
            }

            index++;
        }
    }

    /**
     * Returns the control of the first registration that matches: names equal, programs equal
     * unless the request's program is empty, dynpros equal unless the request's dynpro is -1, and
     * levels equal. For example, a request with program "" and dynpro -1 for name CC at level 10
     * matches the first CC registered at level 10.
     */
    public GuiVContainerI checkCustomControlList(GuiCtlInfo shellInfo)
    {
        for(int index = 0; index < mCustomControlRegistrations.size(); index++)
        {
            GuiCtlInfo info = mCustomControlRegistrations.elementAt(index);
            if(info.getCustomControlName().equals(shellInfo.getCustomControlName()))
            {
                if((shellInfo.getProgram().equals("") || info.getProgram().equals(shellInfo.getProgram()))
                    && (shellInfo.getDynpro() == -1 || info.getDynpro() == shellInfo.getDynpro())
                    && info.getDynproLevel() == shellInfo.getDynproLevel())
                {
                    return (GuiVContainerI)info.getControl();
                }
            }
        }

        return null;
    }

    /**
     * Validates on the event thread and waits; nothing happens when the component is already
     * valid. invokeAndWait throws an Error when called on the event thread itself, and in that
     * case the component is validated directly.
     */
    public void validateSubTree(Component obj)
    {
        if(obj.isValid())
            return;

        try
        {
            if (T.race("SYNCWAIT")) T.race("SYNCWAIT", "GuiSession.validateSubTree: posting runnable");
            SwingUtilities.invokeAndWait(new GenericValidator(obj));
            if (T.race("SYNCWAIT")) T.race("SYNCWAIT", "GuiSession.validateSubTree: done");
        }
        catch(InvocationTargetException e)
        {
            T.raceError("GuiSession.validateSubTree: " + e.getTargetException());
        }
        catch(java.lang.InterruptedException e)
        {
            T.raceError("GuiSession.validateSubTree: " + e);
        }
        catch(Error e)
        {
            obj.validate();
        }
    }

    /**
     * Posts an empty runnable and waits for it, so all events queued before it have been
     * processed. On the event thread, invokeAndWait throws an Error, which is logged, and the
     * method returns without waiting.
     */
    public void waitForEventProcessing(String label)
    {
        try
        {
            if (T.race("SYNCWAIT")) T.race("SYNCWAIT", "GuiSession.waitForEventProcessing: posting runnable: " + label);
            long t0 = System.currentTimeMillis();
            SwingUtilities.invokeAndWait( new Runnable() { public void run() {} } );
            long t1 = System.currentTimeMillis();
            if (T.race("SYNCWAIT")) T.race("SYNCWAIT", "GuiSession.waitForEventProcessing: (" + label + ") done in " + Long.toString(t1-t0) + " ms");
        }
        catch(Throwable t)
        {
            T.raceError("Warning: GuiSession.waitForEventProcessing: " +t, t);
        }
    }

    /**
     * Validates the given component; used from the event dispatch thread.
     */
    public class GenericValidator implements Runnable
    {
        Component mObj = null;

        public GenericValidator(Component c)
        {
            mObj = c;
        }
        public void run()
        {
            mObj.validate();
        }
    }

    /**
     * Frame focus is set before component focus; without a frame component, the session's frame
     * focus is cleared.
     */
    private class FocusSettingRunnable implements Runnable
    {
        private GuiVComponent  mDefaultFocusVComp = null;
        
        private GuiVComponent mFrameFocusVComp;
        
        public FocusSettingRunnable(GuiVComponent defaultFocus, GuiVComponent frameFocus)
        {
            mDefaultFocusVComp = defaultFocus;
            mFrameFocusVComp = frameFocus;
        }
        public void run()
        {
            T.race("FRAMEFOCUS", "def. component: " + mDefaultFocusVComp + "; frame focus component: " + mFrameFocusVComp);
            T.race("FOCUS", "def. component: " + mDefaultFocusVComp + "; frame focus component: " + mFrameFocusVComp);

            if(mFrameFocusVComp != null ) {
                mFrameFocusVComp.setFrameFocus();
            } else {
                // no frame is focused
                setR3FrameFocus(null);
            }

            if (mDefaultFocusVComp != null)
            {
                mDefaultFocusVComp.setFocus();
            }
        }
    }

    /**
     * Ends the component update of one window on the event thread and refreshes the object tree
     * afterwards, once per window.
     */
    public class EndComponentUpdater implements Runnable
    {
        GuiFrameWindowI mWindow = null;

        public EndComponentUpdater(GuiFrameWindowI w)
        {
            mWindow = w;
        }
        public void run()
        {
            if (T.race("SYNCWAIT")) T.race("SYNCWAIT", "EndComponentUpdater.run");
            mWindow.endComponentUpdate();
            if (T.race("SYNCWAIT")) T.race("SYNCWAIT", "EndComponentUpdater: done");

            GuiObjectTree.refresh();
        }
    }

    /**
     * @undocumented
     */
    public void setR3FrameFocus(GuiVComponentI r3component)
    {
        // The session stays registered only with the current holder: the old holder loses the
        // listener before the new one gets it, and null just clears it.
        if(mR3FrameFocus != null)
            mR3FrameFocus.removeFrameFocusListener(this);

        mR3FrameFocus = r3component;
        if (T.race("FRAMEFOCUS")) T.race("FRAMEFOCUS", "GuiSession.setR3FrameFocus(): [" + mR3FrameFocus + "]");

        if (r3component != null)
            r3component.addFrameFocusListener(this);
    }

    /**
     * @undocumented
     */
    public GuiVComponentI getR3FrameFocus()
    {
        return mR3FrameFocus;
    }

    /**
     * @undocumented
     */
    public void setR3FrameFocusEventActive(boolean active)
    {
        mR3FrameFocusEventActive = active;
    }

    /**
     * @undocumented
     */
    public boolean isR3FrameFocusEventActive()
    {
        return mR3FrameFocusEventActive ;
    }

    /**
     * @undocumented
     */
    public void setResizeAllowed(boolean resizeAllowed)
    {
        mResizeAllowed = resizeAllowed;
    }

        public boolean isResizeAllowed()
        {
            boolean retVal = mResizeAllowed;

            // resetting mResizeAllowed back to the default value
            // including the flag to reach default-preset-okCode-submission
            //
            mResizeAllowed = true;
            return retVal;
        }

        /**
         * Replaces any preset code; firePresetOkCode sends it at the end of the next NORMAL-group
         * update.
         */
        public void setOkCode(String okCode)
        {
            mOkCode = okCode;
        }

        public void fireGlobalProperties() {
            if (T.race("PROP")) T.race("PROP","GuiSession.fireGlobalProperties()");

            if(mXMLManager != null)
            {
                mXMLManager.fireGlobalProperties();
            }
            else
            {
                T.raceError("*** GuiSession.fireGlobalProperties() no XMLMgr found.");
            }
        }

        /**
         * Switches element visualization on or off in every window of the stack.
         */
        public void spyMode(boolean activate) {
            if(mModalWindows != null)
            {
                for (int index = 0; index < mModalWindows.size(); index++)
                {
                    GuiFrameWindow window = (GuiFrameWindow)mModalWindows.elementAt(index);
                    window.setElementVisualizationMode(activate);
                }
            }
        }

    /**
     * Returns false, with an error entry, when no parent connection exists.
     */
    public boolean isDisabledByServer()
    {
        GuiConnection con = (GuiConnection)getParentContainer();
        if (con != null)
        {
            return con.isDisabledByServer();
        }
        T.raceError("*** GuiSession.isDisabledByServer(): no GuiConnection found." );
        return false;
    }

    // counts the screens of the main window to detect that a transaction was started after logon
    private void checkTAJump()
    {
        // The first call fixes the main window; later calls made while another window is active do
        // not count.
        if (mMainWindow == null) mMainWindow = getActiveWindow();

        if (getActiveWindow() != mMainWindow ) return; // ignore the impacts of modal windows

        ++mDynproCounter;

        if (mDynproCounter == 3) mIsTAStarted = true; // third screen is first after logon and so we can be sure we leave SAPMSYST program 0011 and TCODE were not executed before
    }

    /* fill in logon data if it is available */
    private void doAutomaticLogon()
    {
        // Runs on every unlock of modus 0 and returns at once when the connection document has no
        // logon data.
        boolean userNameEntered   = false;
        GuiConnectionDocument connectionDocument = (GuiConnectionDocument)(((GuiConnection)getParentContainer()).getConnectionDocument());
        if(!connectionDocument.hasLogonData()) return;

        GuiFrameWindow window;
        String program;
        String dynpro;

        window = (GuiFrameWindow)getTopMostModalWindow();

        program = window.getProgramName();
        dynpro  = window.getDynproName();

        if (mIsTAStarted == false) checkTAJump();

        // On the screen where the program is SAPMSYST and the dynpro is 0020, fields are filled
        // once per session. Client, user and language go into RSYST-MANDT, RSYST-BNAME and
        // RSYST-LANGU when they are non-empty and the field exists; a stored password goes into
        // RSYST-BCODE.
        if (program.equals("SAPMSYST") && dynpro.equals("0020"))
        {
            if (mIsLoggedIn) return;

            String client   = connectionDocument.getClient();
            String user     = connectionDocument.getUser();
            String language = connectionDocument.getLanguage();

            boolean snc = connectionDocument.isSncOn();

            // Over a WAN connection with any logon value present, the status bar reports that
            // logon data cannot be filled in. The fields are still filled, but no key is sent
            // below.
            if (connectionDocument.isWanConnection() && client.length() + user.length() + language.length() > 0)
            {
                GuiMainWindow mw = (GuiMainWindow)getMainWindow();
                GuiStatusBar sb = mw.getStatusBar();
                sb.setText("Can't fill in logon data when using a wan connection.");
                sb.setIcon("f_canc");
            }
            if(!client.equals(""))
            {
                GuiTextField clientTextField = (GuiTextField)window.findByName("RSYST-MANDT", "GuiTextField");
                if(clientTextField != null)
                {
                    clientTextField.setText(client);
                }
            }

            if(!user.equals(""))
            {
                GuiTextField userTextField = (GuiTextField)window.findByName("RSYST-BNAME", "GuiTextField");
                if(userTextField != null)
                {
                    userTextField.setText(user);
                    userNameEntered = true;
                }
            }

            // fill in password
            boolean passEntered = false;
            GuiPasswordField pwdTextField = (GuiPasswordField)window.findByName("RSYST-BCODE", "GuiPasswordField");
            // The stored password is used once and then reset in the document. Without one, focus
            // moves to the password field when a user name was entered.
            if (pwdTextField != null)
            {
                // fill the field with data and reset pass from memory
                if (connectionDocument.getPass() != null)
                {
                    pwdTextField.setText(connectionDocument.getPass());
                    passEntered = true;
                    connectionDocument.resetPass();
                }
                else if (userNameEntered)
                {
                    pwdTextField.setFocus();
                }
            }

            if(!language.equals(""))
            {
                GuiTextField languageTextField = (GuiTextField)window.findByName("RSYST-LANGU", "GuiTextField");
                if(languageTextField != null)
                {
                    languageTextField.setText(language);
                }
            }

            // Virtual key 0 is sent when a user name was entered and either SNC is on or a
            // password was filled, provided the connection is not WAN.
            if (userNameEntered && (snc || passEntered))
            {
                if (!connectionDocument.isWanConnection()) window.sendVKey(0);
            }

            // sessionLogin is fired whether or not the key was sent, and mIsLoggedIn prevents a
            // second fill.
            firePropertyChange(this, "sessionLogin", new Integer(-1), new Integer(getModusId()));
            mIsLoggedIn = true;
        }

        // For workplace connections with a transaction, the transaction is started once on either
        // of the two listed screens. A leading * is dropped, so "*ABC" is sent as "/nABC". Over
        // WAN nothing is sent, but the transaction still counts as started.
        if (connectionDocument.hasTransactionData() && connectionDocument.isWorkplace()) // Workplace needs to start TC after login
        {
            if (program.equals("SAPMSYST") && dynpro.equals("0040") || program.equals("SAPLSMTR_NAVIGATION") && dynpro.equals("0100")) // getting the main workplace screen
            {
                if (mIsTAStarted) return;

                String tcode = connectionDocument.getTransaction();
                if (tcode.startsWith("*")) tcode = tcode.substring(1); // lots of workarounds here, but it works.

                if (!connectionDocument.isWanConnection()) sendCommand("/n" + tcode);
                mIsTAStarted = true;
            }
        }
    }

    /**
     * @scripting
     */
    public String getVKeyDescription(long vKey) {
        // The long key is narrowed to int for the table lookup.
        return getVKeyTable().getText(new Long(vKey).intValue());
    }

    /**
     * Searches the top window at the given point. With raise false, an empty collection replaces a
     * null result; with raise true, null is returned.
     */
    public GuiCollection findByPosition(long x, long y, boolean raise)
    {
        GuiFrameWindow activeWindow = (GuiFrameWindow)getTopMostModalWindow();
        GuiCollection collection    = activeWindow.findByPosition(x, y);

        if (collection == null && ! raise) return new GuiCollection();

        return collection;
    }

    public boolean idExists(String controlId)
    {
        return (findById(controlId) != null ? true : false);
    }


    /**
     * Both requests reach the connection only when the session info reports cancel-request
     * support; otherwise nothing happens.
     */
    public void cancelRequest()
    {
        if (getInfo().isCancelRequestSupported())
        {
            ((GuiConnection)getParentContainer()).cancelRequest(getModusId());
        }
    }


    public void newSession()
    {
        if (getInfo().isCancelRequestSupported())
        {
            ((GuiConnection)getParentContainer()).newSession(getModusId());
        }
    }


    /**
     * Starts a thread that waits on this session's monitor and ends when it is notified, for
     * example by the notifyAll at the end of cleanUp. The caller may join the returned thread.
     */
    public Thread waitForClose() {
        Thread closeSessionThread = new Thread()
        {
            public void run() {
                try {
                    synchronized (GuiSession.this)
                    {
                        GuiSession.this.wait();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        };

        closeSessionThread.start();
        return closeSessionThread;
    }

    /**
     * @undocumented
     * @param xml persona status as XML (may be null)
     * If XML is available: updates the internal persona tree of this connection.
     * If NO XML is available: waits for the persona proxy to send the data.
     * The data handling is done by the personas manager.
     */
    public void setPersonasXML(String xml)
    {
        mPersonasXML = xml;

        // While a script runs, the XML is stored but not applied; a null or empty string is never
        // applied.
        if (mCommMode == GuiSessionCommunicationMode.PERS_SCRIPT_STARTED)
        {
             if (T.race("PERSONAS")) T.race("PERSONAS", "GuiSession.setPersonasXML(): surpress XML handling because a script is running.");
        }
        else
        {
            if (xml != null && xml.length() > 0)
            {
                if (T.race("PERSONAS")) T.race("PERSONAS", "GuiSession.setPersonasXML(): new xml available");
                mPersonasManager.update(xml);
            }
            else
            {
                if (T.race("PERSONAS")) T.race("PERSONAS", "GuiSession.setPersonasXML(): NO xml available");
            }
        }
    }


    /**
     * @undocumented
     * @return persona status as XML  (may be null)
     */
    public String getPersonasXML()
    {
        return mPersonasXML;
    }

    /**
     * @undocumented
     * @return the PersonasManager for this session
     */
    public PersonasManager getPersonasManager()
    {
        return mPersonasManager;
    }

     ///////////////////////////////////////////////////////////////
    //
    //  special workplace and scrips hands-on methods
    //

    /**
     * @undocumented
     */
    public void callTransaction(String transaction)
    {
      // The Personas manager is told first. Then a fixed shell command goes through
      // guiEventOccurred, whose acceptance rules for shell actions apply.
      mPersonasManager.callTransaction(transaction);
      GuiShellAction     ev     = new GuiShellAction(this, "%_GS 0 4");
      guiEventOccurred(ev);
    }


    ////////////////////////////////////////////////////////////
    //
    //  Inner classes
    //

    private class GuiSessionMutex {}

    /**
     * Guards changes to the window stack and the collection of value changes. It is separate from
     * the session's own monitor, so these sections do not wait on synchronized methods such as
     * processActionEvent.
     */
    private GuiSessionMutex mSessionMutex = new GuiSessionMutex();

    private class GuiUnlockMutex {}

    /**
     * Monitor for waitForUnlock and notifyForUnlock. Waiting on it releases only this monitor, so
     * a waiting thread does not block the synchronized session methods.
     */
    private GuiUnlockMutex mUnlockMutex = new GuiUnlockMutex();

    // Inner class to store shell information
    // * GuiShell object
    // * dynpro level where GuiShell in hierachised in
    //
    public class ShellRegistration
    {
        private GuiShell mShell;
        private int mDynproLevel;

        public ShellRegistration(GuiShell shell, int dynproLevel)
        {
            mShell = shell;
            mDynproLevel = dynproLevel;
        }

        public GuiShell getShell()
        {
            return mShell;
        }

        public int getDynproLevel()
        {
            return mDynproLevel;
        }
    }

    /**
     * Shows pending notes relative to the window that has keyboard focus, and only while the event
     * queue is unlocked. Otherwise they wait for the next call from addNote or from the posted
     * unlock.
     */
    private void handleNotes()
    {
        synchronized (mNotesToShow)
        {
            if (!isEventQueueLocked() && !mNotesToShow.isEmpty())
            {
                Window w = KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();
                Notify.showNotes(w, mNotesToShow);
            }
        }
    }

    public void addNote(Notify.Note note)
    {
        synchronized (mNotesToShow)
        {
            mNotesToShow.add(note);
            handleNotes();
        }
    }

    /**
     * Hex form of the identity hash, for example 1b6d3586. It names the session's permission set
     * and is part of the transaction key; the base directory name uses the same hash.
     */
    public String getSessionKey()
    {
        return Integer.toHexString(System.identityHashCode(this));
    }

    /**
     * Example: session key 1b6d3586 and transaction ABC give Session#1b6d3586:Transaction:ABC.
     */
    public String getTransactionKey()
    {
        return "Session#" + getSessionKey() + ":Transaction:" + getInfo().getTransaction();
    }

    /**
     * The connection document derives the key from the system name in the session info.
     */
    public String getSystemKey()
    {
        GuiConnectionDocument conDoc = (GuiConnectionDocument)((GuiConnection)getParentContainer()).getConnectionDocument();
        return conDoc.getSystemNameKey(getInfo().getSystemName());
    }

    public Subject getSubject(String userInfo)
    {
        return getSubject(userInfo, true, true);
    }

    /**
     * Builds a read-only Subject with a single session principal. The transaction and program come
     * from the session info, or * when excluded; the one-argument form includes both.
     */
    public Subject getSubject(String userInfo, boolean addTransaction, boolean addProgram)
    {
        String transaction = addTransaction ? getInfo().getTransaction() : "*";
        String program = addProgram ? getInfo().getProgram() : "*";
        String systemKey = getSystemKey();

        GuiSessionPrincipalData pd = new GuiSessionPrincipalData(systemKey, transaction, program, userInfo);
        GuiSessionPrincipal p = new GuiSessionPrincipal(this, pd);

        Set<Principal> principals = Collections.synchronizedSet(new HashSet<Principal>());
        principals.add(p);

        return new Subject(true, principals, Collections.emptySet(), Collections.emptySet());
    }
}
