package com.sap.platin.base.scripting.javaScript;

import com.sap.platin.base.application.GuiApplication;
import com.sap.platin.base.cfw.BasicComponentI;
import com.sap.platin.base.cfw.BasicContainerI;
import com.sap.platin.base.connection.GuiConnection;
import com.sap.platin.base.scripting.GuiScriptFrameWindowI;
import com.sap.platin.base.session.GuiSessionI;
import com.sap.platin.base.util.GuiObjectQueue;
import com.sap.platin.base.util.GuiScriptEventListenerI;
import com.sap.platin.base.util.Language;
import com.sap.platin.micro.GuiPrincipal;
import com.sap.platin.trace.T;

import java.security.PrivilegedAction;

import javax.security.auth.Subject;
import javax.swing.JOptionPane;

/**
 * Processes scripts and script events on a background thread.
 * There is one global handler and one local handler per session.
 *
 * Scripts and events are placed in the according local queues and
 * not directly processed. The queued work is handed to the
 * GuiJavaScriptInterpreter held by this handler.
 */
public class GuiJavaScriptEventHandler implements GuiScriptHandlerI, GuiScriptEventListenerI, Runnable {
    /*
     * Perforce identification tag:
     */
    static public final String __PerforceId = "$Id: //javagui/760_REL/src/java_base/com/sap/platin/base/scripting/javaScript/GuiJavaScriptEventHandler.java#7 $";

    public static final short kEndRequest = 1;
    public static final short kStartRequest = 2;
    public static final short kSessionCreate = 3;
    public static final short kSessionDelete = 4;
    public static final short kSpyEvent = 5;
    public static final short kError = 6;

    /**
     * The only global handler
     */
    private static GuiJavaScriptEventHandler mGlobalHandler = null;

    /**
     * The script interpreter to which the elements of the
     * script queue will be send.
     */
    private GuiJavaScriptInterpreter mScriptInterpreter;

    /**
     * The script window
     */
    private GuiScriptWindow mScriptWindow;

    /**
     * The Script queue.
     */
    private GuiObjectQueue mScriptQueue = null;

    /**
     * The Event queue
     */
    private GuiObjectQueue mEventQueue = null;

    /**
     * Set to stop the worker thread.
     */
    private boolean mStopRunning = false;

    /**
     * The scope of this event-handler.
     */
    private String mScopePath;

    /**
     * The Session
     */
    private GuiSessionI mSession = null;

    /**
     * Create the one and only global handler.
     *
     * @param application
     */
    public static GuiJavaScriptEventHandler createGlobalHandler(GuiApplication application) {
        // Each call replaces the static reference; a handler created by an earlier call keeps its
        // worker thread and listener registration.
        mGlobalHandler = new GuiJavaScriptEventHandler(application);
        return mGlobalHandler;
    }

    /**
     * Returns the one and only global handler.
     */
    public static GuiJavaScriptEventHandler getGlobalHandler() {
        return mGlobalHandler;
    }

    /**
     * Create a session local handler.
     *
     * @param application
     */
    public static GuiJavaScriptEventHandler createLocalHandler(GuiApplication application,
                                                               GuiConnection connection,
                                                               GuiSessionI session) {
        return new GuiJavaScriptEventHandler(application, connection, session);
    }

    /**
     * Processes a script in the global script context.
     * @param script The script to be processed.
     */
    public static String processGlobalScript(String script) {
        // Without a global handler (createGlobalHandler not run) an error is traced and the
        // script is not run.
        if (mGlobalHandler == null) {
            T.raceError("GuiJavaScriptEventHandler.processGlobalScript() no global script handler available.");
            return "";
        }
        return mGlobalHandler.processScript(script);
    }

    /**
     * Processes a script in the global script context and
     * waits for it to return.
     */
    public static String processGlobalScriptSync(String script) {
        if (mGlobalHandler == null) {
            T.raceError("GuiJavaScriptEventHandler.processGlobalScriptSync() no global script handler available.");
            return "";
        }
        return mGlobalHandler.processScriptSync(script);
    }

    /**
     * Create a new global GuiJavaScriptEventHandler.
     *
     * @param   application
     */
    public GuiJavaScriptEventHandler(GuiApplication application) {
        // The global handler uses the fixed scope name below and listens to application-wide
        // events.
        if (T.race("SCRIPT"))
            T.race("SCRIPT", "new GuiJavaScriptEventHandler for global scope");

        mScopePath = "Global script";
        mScriptInterpreter = new GuiJavaScriptInterpreter(this);

        // Listen to application events, global handler only.
        application.addGuiScriptEventListener(this);
        // init must come last: it creates both queues and starts the worker thread that uses the
        // interpreter set above.
        init();
    }

    /**
     * Create a new session local GuiJavaScriptEventHandler.
     *
     * @param   connection
     */
    public GuiJavaScriptEventHandler(GuiApplication application,
                                     GuiConnection connection,
                                     GuiSessionI session) {
        if (T.race("SCRIPT"))
            T.race("SCRIPT", "new GuiJavaScriptEventHandler for local scope");
        mSession = session;
        // A local handler's scope is the session id, which is also the title scope shown by the
        // script window.
        mScopePath = ((BasicContainerI)session).getId();
        mScriptInterpreter = new GuiJavaScriptInterpreter(this, application, connection, session);
        // Listen to session events only.
        session.addGuiScriptEventListener(this);
        init();
    }

    public boolean hasEventHandler(String eventHandler) {
        return mScriptInterpreter.hasEventHandler(eventHandler);
    }

    /**
     * {@inheritDoc}
     */
    public void connectionCreated(BasicComponentI session) {
    }

    /**
     * {@inheritDoc}
     */
    public void connectionDeleted(BasicComponentI session) {
    }

    /**
     * {@inheritDoc}
     * Event created by a session, not a connection
     */
    public void sessionCreated(BasicComponentI session) {
        Object[] params = { session };
        processEvent(kSessionCreate, params);
    }

    /**
     * {@inheritDoc}
     * Event created by a session, not a connection
     */
    public void sessionDeleted(BasicComponentI session) {
        Object[] params = { session };
        processEvent(kSessionDelete, params);
    }

    /**
     * {@inheritDoc}
     */
    public void startRequest(BasicComponentI connection, BasicComponentI session, BasicComponentI window) {
        Object[] params = { connection, session, window };
        processEvent(kStartRequest, params);
    }

    /**
     * {@inheritDoc}
     */
    public void endRequest(BasicComponentI connection, BasicComponentI session, BasicComponentI window) {
        Object[] params = { connection, session, window };
        processEvent(kEndRequest, params);
    }

    /**
     * {@inheritDoc}
     */
    public void spyEventOccured(BasicComponentI session, BasicComponentI component, String cookie) {
        Object[] params = { session, component, cookie };
        processEvent(kSpyEvent, params);
    }

    /**
     * {@inheritDoc}
     */
    public synchronized String processScript(String script) {
        if (T.race("SCRIPT"))
            T.race("SCRIPT", "GuiJavaScriptEventHandler.processScript");

        if (mScriptWindow != null)
            mScriptWindow.displayScript(script);

        // The script only joins the queue; it runs later on the worker thread, so the returned
        // string never carries a result.
        mScriptQueue.put(script);
        notify();
        return "";
    }

    /**
     * Processes a script in this event handlers queue.
     * Waits for it to return before returning.
     */
    public synchronized String processScriptSync(String script) {
        /*
         * FIXME: have to pass the result back!!!
         */

        if (T.race("SCRIPT"))
            T.race("SCRIPT", "GuiJavaScriptEventHandler.processScriptSync");

        if (mScriptWindow != null)
            mScriptWindow.displayScript(script);

        mScriptQueue.put(script);
        // The empty entry acts as a marker after the real script; processScriptNow skips empty
        // scripts, so it never reaches the interpreter.
        mScriptQueue.put(""); // enqueue an zero-length script
        notify();

        if (T.race("SCRIPT"))
            T.race("SCRIPT", "GuiJavaScriptEventHandler.processScriptSync: waiting for work. ScriptQueue:"+mScriptQueue.isEmpty());

        // waitForWork returns as soon as either queue holds an entry, so this call does not wait
        // for the queued scripts to finish running.
        waitForWork();

        if (T.race("SCRIPT"))
            T.race("SCRIPT", "GuiJavaScriptEventHandler.processScriptSync: all work are done.");

        return "";
    }

    /**
     * Enqueues a ScriptEventObject for later processing.
     * @param id The ID value for the event
     * @param params The parameter array for the event method.
     */
    public synchronized void processEvent(short id, Object[] params) {
        if (T.race("SCRIPT"))
            T.race("SCRIPT", "GuiJavaScriptEventHandler.processEvent");

        // The params array is stored as given, not copied, so the caller must not change it after
        // this call.
        ScriptEvent ev = new ScriptEvent(id, params);
        mEventQueue.put(ev);
        notify();
    }

    /**
     * Set the script window visible.
     */
    public void openScriptWindow() {
        if (mScriptWindow == null)
            mScriptWindow = new GuiScriptWindow(this, mSession, mScopePath);
        mScriptWindow.setVisible(true);
    }
    
    
    /**
     * Dispose the script window.
     */
    public void closeScriptWindow() {
        if (mScriptWindow != null)
            mScriptWindow.dispose();
    }
    
    
    /**
     * Returns the current ScriptWindow for this handler.
     * May return null if no window was opened.
     * @return the current ScriptWindow
     */
    public GuiScriptWindow getScriptWindow() {
        return mScriptWindow;
    }
    
    /**
     * Destroy a specific script handler
     * @param eventHandler
     */
    public void destroyScriptEventHandler(String eventHandler) {
        mScriptInterpreter.destroyEventHandler(eventHandler);
    }
    
    /**
     * Destroy the current scripting context. 
     */
    public void destroyScriptingContext() {
        mScriptInterpreter.newScope();
    }

    /**
     * Implementation of Runnable.run to process work in background.
     * This will process both queued Scripts and Events.
     * Then cleans up the interpreter and removes the listeners.
     */
    public void run() {
        if (T.race("SCRIPT"))
            T.race("SCRIPT", "GuiJavaScriptEventHandler.run");

        // The stop flag is checked only after both queues have been drained and the inner loop has
        // ended.
        while (! mStopRunning) {
            // Wait for work to arrive.
            waitForWork();
            // Scripts take priority: the script queue is checked again before every event, so a
            // script queued while an event runs goes before the next event.
            while (true) {
                // A null from get() counts as no script, including the null that stop() enqueues,
                // so the loop then moves on to the event queue.
                String script = (String)mScriptQueue.get();
                if (script != null) {
                    if (T.race("SCRIPT"))
                        T.race("SCRIPT", "GuiJavaScriptEventHandler.processing Script: " + script.length());

                    processScriptNow(script);

                    // if the jscript queue is empty, notify the threads, waiting on this work to be done.
                    if (mScriptQueue.isEmpty()) {
                        try {
                          notify();
                        } catch (IllegalMonitorStateException ime) {}
                    }
                    continue;
                }

                if (T.race("SCRIPT"))
                    T.race("SCRIPT", "GuiJavaScriptEventHandler.processing ScriptEvent");
                ScriptEvent ev = (ScriptEvent)mEventQueue.get();
                if (ev == null) {
                    // Both queues are drained, so the thread goes back to waitForWork or ends if
                    // stop was requested.
                    break;
                }

                processEventNow(ev);

                // if the jscript queue is empty, notify the threads, waiting on this work to be done.
                if (mScriptQueue.isEmpty()) {
                    try {
                      notify();
                    } catch (IllegalMonitorStateException ime) {}
                }
            }
        }  // while (!mStopRunning)

        // Listeners are removed from both the application and the session, covering the global and
        // the local handler alike.
        mScriptInterpreter.cleanUp();
        // Remove all the listeners
        if (GuiApplication.currentApplication() != null) {
            GuiApplication.currentApplication().removeGuiScriptEventListener(this);
        }
        if (mSession != null) {
            mSession.removeGuiScriptEventListener(this);
        }

        if (T.race("SCRIPT")) {
            T.race("SCRIPT", "GuiJavaScriptEventHandler: thread finished");
        }
    }

    /**
     * Stops the execution of the worker thread. If askForContext is set and
     * event handlers are registered, the user is asked first.
     */
    public synchronized void stop(boolean askForContext) {
        if (T.race("SCRIPT"))
            T.race("SCRIPT", "GuiJavaScriptEventHandler.stop");

        // The question is asked only when there are registered event handlers to lose; otherwise
        // the handler stops without asking.
        if (askForContext && mScriptInterpreter.hasEventHandlers()) {
            Object[] options = {Language.getLanguageString("msg_Yes3", "   Yes   "),
                    Language.getLanguageString("msg_No3", "    No   ")
            };
            int option = JOptionPane.showOptionDialog(null, Language.getLanguageString("scr_jsi_destroyContext", "Do you want to destroy current scripting context?"), Language.getLanguageString("qst_scr_01", "Scripting"), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE,
                    null, // Icon,
                    options, options[0]);

            // Answering No keeps the worker thread and the scripting context alive and only closes
            // the window.
            if (option == JOptionPane.NO_OPTION) {
                closeScriptWindow();
                return;
            }
        }

        closeScriptWindow();
        // The flag is set before the wakeup so the worker sees it once its current drain ends.
        mStopRunning = true;

        // NOTE: Add the null value as a stopper event to the queue to stopping this thread.
        mScriptQueue.put(null);
        notify();
    }

    /**
     * Process all the queued script events; potential batches.
     */
    public void processEventQueue() {
        ScriptEvent ev;
        // This runs on the calling thread, not the worker, and drains only events; queued scripts
        // stay for the worker.
        while ((ev = (ScriptEvent)mEventQueue.get()) != null) {
            processEventNow(ev);
        }
    }

    /**
     * Initialises this handler to be ready to use
     */
    private void init() {
        mScriptQueue = new GuiObjectQueue();
        mEventQueue = new GuiObjectQueue();
        Thread t = new Thread(this);
        // A daemon thread does not keep the VM alive, so an unstopped handler does not block exit.
        t.setDaemon(true);    // Will die when VM is terminated
        t.start();
    }

    /**
     * Holds a script event in the queue.
     */
    class ScriptEvent {

        private short mId;
        private Object[] mParams;

        public ScriptEvent(short id, Object[] params) {

            mId = id;
            mParams = params;
        }

        public short getId() {
            return mId;
        }

        public Object[] getParams() {
            return mParams;
        }

    }

    /**
     * Process script now. Empty scripts are skipped.
     * @param script The script to be processed.
     */
    private void processScriptNow(String script) {
        if (T.race("SCRIPT"))
            T.race("SCRIPT", "GuiJavaScriptEventHandler.processScriptNow");

        // Empty scripts include the marker that processScriptSync enqueues.
        if (script == null || "".equals(script)) {
            return;
        }

        // scriptStarted is always paired with scriptFinished in the finally block, even if the
        // interpreter throws.
        GuiApplication.currentApplication().scriptStarted(mSession);

        String resultString = null;

        try {

            resultString = mScriptInterpreter.processScript(script);

        } finally {
            GuiApplication app = GuiApplication.currentApplication();
            if (app != null) {
                app.scriptFinished(mSession);
            }
        }

        // Results are shown only when processScript returned normally; an exception skips this and
        // leaves the worker loop.
        if (mScriptWindow != null) {
            mScriptWindow.displayResults(resultString);
        }
    }

    /**
     * Processes a script event that has occurred
     * @param ev - the event to process
     */
    private void processEventNow(final ScriptEvent ev) {

        if (T.race("SCRIPT")) {
            T.race("SCRIPT", "GuiJavaScriptEventHandler.processEventNow");
        }
        
        // Run the event handling as the user script subject.
        Subject.doAsPrivileged(GuiPrincipal.createSubject(GuiPrincipal.Subjects.SAPGUIUserScript), new PrivilegedAction<Object>() {

            public Object run() {
                if (ev == null) {
                    return null;
                }
                Object[] params = (Object[])ev.getParams();
                switch (ev.getId()) {
                case kSessionCreate:
                    {
                        // For session events, params[0] is the session and its parent container
                        // must be the connection.
                        GuiSessionI session = (GuiSessionI)params[0];
                        GuiConnection connection =
                                (GuiConnection)(
                                                ((BasicContainerI)session).getParentContainer());
                        // Session events are dropped when the session has no parent connection or
                        // the server has disabled scripting for that connection.
                        if (connection != null && !connection.isDisabledByServer()) {
                            if (T.race("SCRIPT")) {
                                T.race("SCRIPT", "GuiJavaScriptEventHandler.processEventNow(): doSessionCreate: ");
                            }
                            mScriptInterpreter.doSessionCreate(session);
                        }
                    }
                    break;
                case kSessionDelete:
                    {
                        GuiSessionI session = (GuiSessionI)params[0];
                        GuiConnection connection =
                                (GuiConnection)(
                                               ((BasicContainerI)session).getParentContainer());
                        if (connection != null && !connection.isDisabledByServer()) {
                            if (T.race("SCRIPT")) {
                                T.race("SCRIPT", "GuiJavaScriptEventHandler.processEventNow(): doSessionDelete: ");
                            }
                            mScriptInterpreter.doSessionDelete(session);
                        }
                    }
                    break;
                case kStartRequest:
                    {
                        // Request events carry the connection directly in params[0], and it is
                        // used without a null check.
                        GuiConnection connection = (GuiConnection)params[0];
                        GuiSessionI session = (GuiSessionI)params[1];
                        GuiScriptFrameWindowI window = (GuiScriptFrameWindowI)params[2];
                        if (!connection.isDisabledByServer()) {
                            if (T.race("SCRIPT")) {
                                T.race("SCRIPT", "GuiJavaScriptEventHandler.processEventNow(): doStartRequest: " + session + ", " + window);
                            }
                            mScriptInterpreter.doStartRequest(session, window);
                        }
                    }
                    break;
                case kEndRequest:
                    {
                        GuiConnection connection = (GuiConnection)params[0];
                        GuiSessionI session = (GuiSessionI)params[1];
                        GuiScriptFrameWindowI window = (GuiScriptFrameWindowI)params[2];
                        if (!connection.isDisabledByServer()) {
                            if (T.race("SCRIPT")) {
                                T.race("SCRIPT", "GuiJavaScriptEventHandler.processEventNow(): doEndRequest: " + session + ", " + window);
                            }
                            mScriptInterpreter.doEndRequest(session, window);
                        }
                    }
                    break;
                // Spy events go to the interpreter whether or not the connection is disabled by
                // the server.
                case kSpyEvent:
                    {
                        if (T.race("SCRIPT")) {
                            T.race("SCRIPT", "GuiJavaScriptEventHandler.processEventNow(): doSpyEvent: ");
                        }
                        GuiSessionI session = (GuiSessionI)params[0];
                        BasicComponentI component = (BasicComponentI)params[1];
                        String cookie = (String)params[2];
                        mScriptInterpreter.doSpyEvent(session, component, cookie);
                        break;
                    }
                // kError and any other id end up here and are only traced.
                default:
                    T.raceError("GuiJavaScriptEventHandler.processEventNow unknown event.");
                    break;
                }
                return null;
            }
        }, /* access control context */ null);

    }

    /**
     * Wait for work. Should be called from the thread that should do the work.
     */
    private synchronized void waitForWork() {
        // The loop guards against wakeups that arrive while both queues are still empty.
        while (mScriptQueue.isEmpty() && mEventQueue.isEmpty()) {
            // Wait forever until notified.
            try {
                // An interrupt is ignored and the thread goes on waiting.
                wait();
            } catch (InterruptedException e) {
            }
        }
    }

}
