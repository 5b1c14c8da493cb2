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
import com.sap.platin.trace.T;

import javax.swing.JOptionPane;

/**
 *
 * JavaScript implementation of GuiScriptHandlerI.
 *
 */
public class GuiJavaScriptEventHandler implements GuiScriptHandlerI, GuiScriptEventListenerI, Runnable {
  /** Perforce Id string to show in error reports */
  public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_base/com/sap/platin/base/scripting/javaScript/GuiJavaScriptEventHandler.java#4 $";

/** End request. */
  public static final short kEndRequest = 1;
  /** Start request. */
  public static final short kStartRequest = 2;
  /** Session create. */
  public static final short kSessionCreate = 3;
  /** Session delete. */
  public static final short kSessionDelete = 4;
  /** Spy event. */
  public static final short kSpyEvent = 5;
  /** Script error. */
  public static final short kError = 6;

  /** The global scripting handler. */
  private static GuiJavaScriptEventHandler mGlobalHandler = null;

  /** The JavaScript interpreter implementation. */
  private GuiJavaScriptInterpreter mScriptInterpreter;

  /** The scripting window. */
  private GuiScriptWindow mScriptWindow;

  /** The scripting queue (i.e items in this queue are Strings). */
  private GuiObjectQueue mScriptQueue = null;

  /** The event queue (i.e items in this queue are ScriptEvent objects). */
  private GuiObjectQueue mEventQueue = null;

  /** Set when the worker thread should finish. */
  private boolean mStopRunning = false;

  /** The name of the scope of this handler (global or the session id). */
  private String mScopePath;

  /** The session of a local handler; null for the global handler. */
  private GuiSessionI mSession = null;

  /**
  * Creates a global handler.
  * @return the new global handler.
  */
  public static GuiJavaScriptEventHandler createGlobalHandler(GuiApplication application) {
    mGlobalHandler = new GuiJavaScriptEventHandler(application);
    return mGlobalHandler;
  }

  /**
  * Returns the global handler.
  * @return the global handler. Check for null.
  */
  public static GuiJavaScriptEventHandler getGlobalHandler() {
    return mGlobalHandler;
  }

  /**
  * Creates a local handler.
  * @return the new local handler.
  */
  public static GuiJavaScriptEventHandler createLocalHandler(GuiApplication application,
                                                             GuiConnection connection,
                                                             GuiSessionI session) {
    return new GuiJavaScriptEventHandler(application, connection, session);
  }

/**
   * Processes a script using the global handler.
   * @param script the text representing the script.
   */
  public static String processGlobalScript(String script) {
    if (mGlobalHandler != null) {
      return mGlobalHandler.processScript(script);
    } else {
      T.raceError("GuiJavaScriptEventHandler.processGlobalScript() no global script handler available.");
    }
    return "";
  }

  /**
   * Creates a JavaScript handler (or interpreter) with global event listening and scoping.
   */
  public GuiJavaScriptEventHandler(GuiApplication application) {
    if (T.race("SCRIPT")) T.race("SCRIPT", "new GuiJavaScriptEventHandler for global scope");

    // The scoping context.
    mScopePath = "Global script";
    // Interpreter must be initiated before framework calls.
    mScriptInterpreter = new GuiJavaScriptInterpreter(this);
    // Register this handler as a listener.
    application.addGuiScriptEventListener(this);
    init();
  }

  /**
   * Creates a JavaScript handler (or interpreter) with local event listening and scoping.
   */
  public GuiJavaScriptEventHandler(GuiApplication application, GuiConnection connection, GuiSessionI session) {
    if (T.race("SCRIPT")) T.race("SCRIPT", "new GuiJavaScriptEventHandler for local scope");

    mSession = session;
    // The scoping context. (The name of the script handler is same as the session)
    mScopePath = ((BasicContainerI)session).getId();
    // Interpreter must be initiated before framework calls.
    mScriptInterpreter = new GuiJavaScriptInterpreter(this, application, connection, session);
    // Register this handler as a listener.
    session.addGuiScriptEventListener(this);
    init();
  }

  /**
   * Tells whether the interpreter has the given event handler.
   */
  public boolean hasEventHandler(String eventHandler) {
    return mScriptInterpreter.hasEventHandler(eventHandler);
  }

  /**
   * Processes a connection create notifier.
   */
  public void connectionCreated(BasicComponentI session) {
  }

  /**
   * Processes a connection delete notifier.
   */
  public void connectionDeleted(BasicComponentI session) {
  }

  /**
   * Processes a session create notifier.
   */
  public void sessionCreated(BasicComponentI session) {
    Object[] params = new Object[] { session };
    processEvent(kSessionCreate, params);
  }

  /**
   * Processes a session delete notifier.
   */
  public void sessionDeleted(BasicComponentI session) {
    Object[] params = new Object[] { session };
    processEvent(kSessionDelete, params);
  }

  /**
   * Processes a request start notifier.
   */
  public void startRequest(BasicComponentI connection, BasicComponentI session, BasicComponentI window) {
    Object[] params = new Object[] { connection, session, window };
    processEvent(kStartRequest, params);
  }

  /**
   * Processes a request end notifier.
   */
  public void endRequest(BasicComponentI connection, BasicComponentI session, BasicComponentI window) {
    Object[] params = new Object[] { connection, session, window };
    processEvent(kEndRequest, params);
  }

  /**
   * Processes a spy event notifier.
   */
  public void spyEventOccured(BasicComponentI session, BasicComponentI component, String cookie) {
    Object[] params = new Object[] { session, component, cookie };
    processEvent(kSpyEvent, params);
  }

  /**
   * Processes a script created by the scripting window.
   * The script is put in a queue, for processing in another thread.
   * @param script the text representing the script.
   */
  public synchronized String processScript(String script) {
    if (T.race("SCRIPT")) T.race("SCRIPT", "GuiJavaScriptEventHandler.processScript");

    if (mScriptWindow != null) {
      mScriptWindow.displayScript(script);
    }

    mScriptQueue.put(script);
    // notify() needs the monitor this synchronized method holds. It wakes a worker blocked in
    // waitForWork, which waits on the same object.
    notify();
    // The script runs later on the worker thread, so no result exists yet. The result goes to the
    // scripting window in processScriptNow, if a window is open.
    return "";
  }

  /**
   * Processes an event that should be run as a script.
   * Does only tell the thread to start running. The actual scripting occurs when run().
   */
  public synchronized void processEvent(short id, Object[] params) {
    if (T.race("SCRIPT")) T.race("SCRIPT", "GuiJavaScriptEventHandler.processEvent");

    // Only queues the event. Interpretation happens on the worker thread, or in processEventQueue
    // if that drains it first.
    ScriptEvent ev = new ScriptEvent(id, params);
    mEventQueue.put(ev);
    notify();
  }

  /**
   * Opens the scripting window.
   */
  public void openScriptWindow() {
    if (mScriptWindow == null) {
      mScriptWindow = new GuiScriptWindow(this, mSession, mScopePath);
    }
    mScriptWindow.setVisible(true);
  }

  /**
   * Closes the scripting window.
   */
  public void closeScriptWindow() {
    if (mScriptWindow != null) {
      // The reference is kept after dispose, so openScriptWindow shows the same window again
      // instead of creating a new one.
      mScriptWindow.dispose();
    }
  }

  /**
   * Returns a reference to the scripting window.
   */
  public GuiScriptWindow getScriptWindow() {
    return mScriptWindow;
  }

  /**
   * Destroys the handler (or interpreter) indicated by the event attribute for a
   * JavaSript object. The interpreter imlementation will also remove the event listener
   * so the listening will stop (in addition to that scripts will stop running).
   */
  public void destroyScriptEventHandler(String eventHandler) {
    mScriptInterpreter.destroyEventHandler(eventHandler);
  }

  /**
   * Discards the current scripting context by starting a new interpreter scope.
   */
  public void destroyScriptingContext() {
    mScriptInterpreter.newScope();
  }

  /**
   * The main thread function for this class/handler. This function calls the
   * corresponding method in the interpreter implementation for each incoming
   * event.
   */
  public void run() {
    if (T.race("SCRIPT")) T.race("SCRIPT", "GuiJavaScriptEventHandler.run");

    // Wait and parse scripts from queue.
    while (!mStopRunning) {
      waitForWork();
      // First process script queue, then event queue.
      while (true) {
        // A script is always taken before an event. The script queue is polled again after each
        // event, so a script queued while events are pending runs before the next event. The loop
        // exits only when both queues return null.
        String script = (String)mScriptQueue.get();
        if (script != null) {
          processScriptNow(script);
        } else {
          ScriptEvent ev = (ScriptEvent)mEventQueue.get();
          if (ev != null) {
            processEventNow(ev);
          } else {
            break;
          }
        }
      }
    }

    // The thread is finishing here.

    // The interpreter will remove listening
    mScriptInterpreter.cleanUp();
    // Removes listening to all scripting components
    if (GuiApplication.currentApplication() != null) {
      // Cleanup removes this handler from the application and, for a local handler, from the
      // session. This matches the listener registration in each constructor.
      GuiApplication.currentApplication().removeGuiScriptEventListener(this);
    }
    // If there is a session attached (i.e if this is a local handler)
    if (mSession != null) {
      mSession.removeGuiScriptEventListener(this);
    }
    if (T.race("SCRIPT")) T.race("SCRIPT", "GuiJavaScriptEventHandler: thread finished");
    System.gc();
  }

  /**
   * Stops this class/handler thread/scripting.
   */
  public synchronized void stop(boolean askForContext) {
    if (T.race("SCRIPT")) T.race("SCRIPT", "GuiJavaScriptEventHandler.stop");

    // Event handlers are still registered, so ask before destroying the context.
    if (askForContext && mScriptInterpreter.hasEventHandlers()) {
      // AskForContext
      Object[] options = { Language.getLanguageString("msg_Yes3", "   Yes   "),
                           Language.getLanguageString("msg_No3", "    No   ") };
      // Only an explicit No keeps the context; that path closes the window but leaves the thread
      // and listeners running. Closing the dialog returns CLOSED_OPTION, which is not NO_OPTION,
      // so it stops the handler like Yes. The question is asked only when the interpreter still
      // holds event handlers.
      int option = JOptionPane.showOptionDialog(null,
          Language.getLanguageString("scr_jsi_destroyContext", "Do you want to destroy current scripting context?"),
          Language.getLanguageString("qst_scr_01", "Scripting"), JOptionPane.YES_NO_OPTION,
          JOptionPane.QUESTION_MESSAGE, null, options, options[0]);

      // Keep the current context
      if (option == JOptionPane.NO_OPTION) {
        closeScriptWindow();
        return;
      }
    }
    closeScriptWindow();
    // Knock the thread that should exit now.
    mStopRunning = true;
    mScriptQueue.put(null);
    notify();
  }

  /**
   * Process all events currently present in the event queue, if any.
   * The script will be run "inline" in the calling thread.
   */
  public void processEventQueue() {
    ScriptEvent ev;
    // Runs events on the calling thread and returns once get() yields null. Queued scripts are
    // left for the worker.
    while ((ev=(ScriptEvent)mEventQueue.get()) != null) {
      processEventNow(ev);
    }
  }

  /**
   * Creates the needed objects for queuing.
   */
  private void init() {
    mScriptQueue = new GuiObjectQueue();
    mEventQueue = new GuiObjectQueue();
    Thread t = new Thread(this);
    // A daemon thread does not keep the JVM alive if stop() is never called. The queues are
    // created before start(), so run() never sees them unset.
    t.setDaemon(true);
    t.start();
  }

  /**
   * Runs a queued script in the interpreter and shows the result in the scripting window.
   */
   private void processScriptNow(String script) {
    if (T.race("SCRIPT")) T.race("SCRIPT", "GuiJavaScriptEventHandler.processScriptNow");

    String resultString = null;

    // scriptFinished sits in finally, so every scriptStarted is paired with it even when the
    // interpreter throws. In that case displayResults is not reached.
    GuiApplication.currentApplication().scriptStarted();
    try {
      resultString = mScriptInterpreter.processScript(script);
    } finally {
      GuiApplication.currentApplication().scriptFinished();
    }

    if (mScriptWindow != null) {
      mScriptWindow.displayResults(resultString);
    }
  }

  /**
   * Processes an event that needs to be handled in this class.
   */
  private void processEventNow(ScriptEvent ev) {
    if (T.race("SCRIPT")) T.race("SCRIPT", "GuiJavaScriptEventHandler.processEventNow");

    if (ev != null) {
      Object[] params = ev.getParams();

      switch (ev.getId()) {

        case kEndRequest:
          {
            GuiConnection connection = (GuiConnection)params[0];
            GuiSessionI session = (GuiSessionI)params[1];
            GuiScriptFrameWindowI window = (GuiScriptFrameWindowI)params[2];
            // Request events from connections disabled by the server are dropped without reaching
            // the interpreter. Params order is connection, session, window, as built in
            // endRequest.
            if (!connection.isDisabledByServer()) {
              if (T.race("SCRIPT")) T.race("SCRIPT", "GuiJavaScriptEventHandler.processEventNow(): doEndRequest: " + session + ", " + window);
              mScriptInterpreter.doEndRequest(session, window);
            }
          }
          break;

        case kStartRequest:
          {
            GuiConnection connection = (GuiConnection)params[0];
            GuiSessionI session = (GuiSessionI)params[1];
            GuiScriptFrameWindowI window = (GuiScriptFrameWindowI)params[2];
            if (!connection.isDisabledByServer()) {
              if (T.race("SCRIPT")) T.race("SCRIPT", "GuiJavaScriptEventHandler.processEventNow(): doStartRequest: " + session + ", " + window);
              mScriptInterpreter.doStartRequest(session, window);
            }
          }
          break;

        case kSessionCreate:
          {
            GuiSessionI session = (GuiSessionI)params[0];
            // The connection is the session's parent container. A session without a parent, or on
            // a server-disabled connection, is ignored.
            GuiConnection connection = (GuiConnection)((BasicContainerI)session).getParentContainer();
            if (connection != null) {
              if (!connection.isDisabledByServer()) {
                if (T.race("SCRIPT")) T.race("SCRIPT", "GuiJavaScriptEventHandler.processEventNow(): doSessionCreate: ");
                mScriptInterpreter.doSessionCreate(session);
              }
            }
          }
          break;

        case kSessionDelete:
          {
            GuiSessionI session = (GuiSessionI)params[0];
            GuiConnection connection = (GuiConnection)((BasicContainerI)session).getParentContainer();
            if (connection != null) {
              if (!connection.isDisabledByServer()) {
                if (T.race("SCRIPT")) T.race("SCRIPT", "GuiJavaScriptEventHandler.processEventNow(): doSessionDelete: ");
                mScriptInterpreter.doSessionDelete(session);
              }
            }
          }
          break;

        case kSpyEvent:
          {
            // Unlike the other events, spy events are not filtered by the connection state. Params
            // order is session, component, cookie.
            if (T.race("SCRIPT")) T.race("SCRIPT", "GuiJavaScriptEventHandler.processEventNow(): doSpyEvent: ");
            GuiSessionI session = (GuiSessionI)params[0];
            BasicComponentI component = (BasicComponentI)params[1];
            String cookie = (String)params[2];
            mScriptInterpreter.doSpyEvent(session, component, cookie);
          }
          break;

        default:
          T.raceError("GuiJavaScriptEventHandler.processEventNow unknown event.");
      }
    }
  }

  /**
   * Makes this class/handler wait for work...
   */
  private synchronized void waitForWork() {
    // The loop re-checks both queues after every wake-up, so a spurious wake-up cannot run the
    // worker on empty queues. An interrupt is swallowed, so only stop() ends the thread.
    while (mScriptQueue.isEmpty() && mEventQueue.isEmpty()) {
      try {
        wait();
      } catch (InterruptedException e) {
      }
    }
  }

  /**
   * This class represents a GuiJavaScriptEventHandler related event.
   */
  class ScriptEvent {
    private short mId;
    private Object[] mParams;

    /**
     * The params array is stored as given. Its layout depends on the id, as read in
     * processEventNow.
     */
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
}
