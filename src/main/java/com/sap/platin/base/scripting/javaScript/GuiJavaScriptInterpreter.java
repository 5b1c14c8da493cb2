package com.sap.platin.base.scripting.javaScript;

import com.sap.guiservices.scripting.base.GuiScriptWrapper;
import com.sap.guiservices.scripting.base.GuiScriptWrapperUserI;
import com.sap.platin.base.application.GuiApplication;
import com.sap.platin.base.awt.swing.BasicJOptionPane;
import com.sap.platin.base.cfw.BasicComponent;
import com.sap.platin.base.cfw.BasicComponentI;
import com.sap.platin.base.cfw.BasicContainerI;
import com.sap.platin.base.connection.GuiConnection;
import com.sap.platin.base.notification.Notify;
import com.sap.platin.base.scripting.GuiScriptFrameWindowI;
import com.sap.platin.base.session.GuiR3SessionI;
import com.sap.platin.base.session.GuiSessionI;
import com.sap.platin.base.util.Language;
import com.sap.platin.micro.GuiPrincipal;
import com.sap.platin.trace.T;

import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.security.AccessControlException;
import java.security.PrivilegedAction;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.script.Invocable;
import javax.script.ScriptContext;
import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;
import javax.script.ScriptException;
import javax.security.auth.Subject;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Runs scripts in one JavaScript engine and calls their optional event handler functions. The
 * application, connection, session, window and userarea objects are preset as script variables.
 */
public class GuiJavaScriptInterpreter {

    static public final String __PerforceId = "$Id: //javagui/750_REL/src/java_base/com/sap/platin/base/scripting/javaScript/GuiJavaScriptInterpreter.java#18 $";

    // member variables
    private GuiScriptWrapper mApplicationWrapper;
    private GuiConnection mConnection;
    private GuiSessionI mSession;
    private ScriptEngine mScriptEngine;
    private Hashtable<String,Object> mPresetVariables;
    private GuiJavaScriptEventHandler mEventHandler;

    /* ------------------------------------------------------------------------
     * public methods
     * ----------------------------------------------------------------------*/

    /**
     * Create a new instance of the JavaScript interpreter for the global scope.
     * No connection and no session are bound to this instance; only the
     * application object is preset.
     *
     * @param eventHandler object handling scripts Events
     */
    public GuiJavaScriptInterpreter(GuiJavaScriptEventHandler eventHandler) {
      if (T.race("SCRIPTINT"))
        T.race("SCRIPTINT", "new GuiJavaScriptInterpreter for global scope");
      // Fields must be set before init and createNewScope, because createNewScope reads
      // mConnection and mSession.
      mEventHandler = eventHandler;
      mConnection = null;
      mSession = null;
      init();
      createNewScope();
    }

    /**
     * Create a new instance of the JavaScript interpreter for a local scope.
     * Besides the application object, the given connection and session (and
     * their window and userarea) are preset as script variables.
     *
     * @param eventHandler object handling scripts Events
     */
    public GuiJavaScriptInterpreter(GuiJavaScriptEventHandler eventHandler, GuiApplication application, GuiConnection connection, GuiSessionI session) {
      if (T.race("SCRIPTINT"))
        T.race("SCRIPTINT", "new GuiJavaScriptInterpreter for local scope");
      mEventHandler = eventHandler;
      mConnection = connection;
      mSession = session;
      init();
      createNewScope();
    }

    /**
     *  create completely new scope with new context and objects
     */
    public void newScope() {
      // The same engine is kept, so the script's own globals and handler functions survive a new
      // scope. Only the preset objects are rebound.
      cleanUp();
      createNewScope();
    }

    /**
     * Checks whether the script defines a function with the given name.
     * <p>
     * @param eventHandler The name of the event handler.
     * @return true if a function with this name is defined
     */
    public boolean hasEventHandler(String eventHandler) {
      if(mScriptEngine != null) {
        try {
          if (T.race("SCRIPTINT")) {
            T.race("SCRIPTINT", "GuiJavaScriptInterpreter: hasEventHandler checking for '" + eventHandler + "' started");
          }
          // The name is placed straight into the evaluated text, so it must be a plain identifier.
          // Anything else is run as script, and a syntax error ends in the catch below, which
          // reports false.
          Object res = mScriptEngine.eval("typeof " + eventHandler + " === 'function'");

          if (T.race("SCRIPTINT")) {
            T.race("SCRIPTINT", "GuiJavaScriptInterpreter: hasEventHandler checking for '" + eventHandler + "' ended");
          }
          
          // The result may come back as a Boolean or as some other object. Both a Boolean true and
          // anything whose text is "true" count as a handler.
          if (res != null) {
            if(res instanceof Boolean)
              return ((Boolean)res).booleanValue();
            else if("true".equals(res.toString()))
              return true;
          }
          
          res = null;
          return false;
        }
        catch (ScriptException e) {
          // A failed evaluation is treated the same as an undefined handler.
          return false;
        }
      }
      return false;
    }
    
    /**
     * Checks whether the script defines any of the known event handlers.
     * <p>
     * @return true if at least one event handler is defined
     */
    public boolean hasEventHandlers() {
      // True as soon as any one of the six handler names is bound to a function.
      if (!hasEventHandler("onEndRequest") && !hasEventHandler("onStartRequest") && !hasEventHandler("onSessionCreate")
          && !hasEventHandler("onSessionDelete") && !hasEventHandler("onHit") && !hasEventHandler("onError"))
        return false;
      else
        return true;
    }

    /**
     * Destroys a previously defined event handler
     * <p>
     * @param eventHandler The name of the event handler.
     * @see #hasEventHandler
     */
    public void destroyEventHandler(String eventHandler) {
      //
      // If the interpreter isn't initialized then do nothing
      //
      if(mScriptEngine == null)
        return;
      // Only the engine-scope binding with this name is removed.
      mScriptEngine.getBindings(ScriptContext.ENGINE_SCOPE).remove(eventHandler);
    }

    /**
     * Lets you execute a script. The execution is blocking.
     * <p>
     * @param script the script that will be parsed and executed.
     */
    public String processScript(final String script) {
      // The script runs as the user-script subject with a null access control context. It
      // therefore gets only the permissions granted to that subject and to the code on the stack.
      if (T.race("SCRIPTINT"))
        T.race("SCRIPTINT", "GuiJavaScriptInterpreter.processScript:\n" + script);
        // run this action in the new subject created...
        return  Subject.doAsPrivileged(GuiPrincipal.createSubject(GuiPrincipal.Subjects.SAPGUIUserScript),
                  new PrivilegedAction<String>() {
                      @Override
                    public String run() {
                          boolean error = false;
                          String retVal = null;
                          try {
                            // first execute the script
                            Object result;
                            result = mScriptEngine.eval(script);
                            // A script with no result yields an empty string, never null. On
                            // failure the error text is returned instead.
                            retVal = (result == null?"":result.toString());
                          }
                          catch (AccessControlException e) {
                            // Access violations are only reported through Notify. They neither
                            // call onError nor show a dialog.
                            Notify.accessViolation("Script has triggered an AccessControlException: " + e.getMessage(), e);
                            error = true;
                            retVal = e.getMessage();
                          }
                          catch (Exception e) {
                            error = true;
                            retVal = e.toString();
                            if (T.race("SCRIPTINT"))
                              T.raceError("Exception during processing script", e);
                            doError(0, retVal, null, null, null);
                            T.raceError("GuiJavaScriptInterpreter.processScript: " + retVal);
                            // let the user know what happened
                            Window w = KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();
                            // The error dialog is shown only when the event handler has no script
                            // window.
                            if (mEventHandler.getScriptWindow() == null) {
                              String title = Language.getLanguageString("qst_scr_01", "Scripting");
                              String msg = Language.getLanguageString("scr_jsi_executeProblem", "The script could not execute properly.") + "\n" +
                                           Language.getLanguageString("scr_jsi_executeProblem2", "Runtime error has occured: {0}", retVal);
                              BasicJOptionPane.showMessageDialog(w, msg, title, JOptionPane.ERROR_MESSAGE);
                            }
                          }

                          // In profiling mode there is no success dialog and no result trace.
                          if (!GuiApplication.isProfiling()) {
                            // let the user know what happend
                            if (!error && mEventHandler.getScriptWindow() == null && !GuiApplication.isUnattended()) {
                              // The success dialog is queued on the Swing event thread. It is also
                              // skipped in unattended mode and after an error.
                              SwingUtilities.invokeLater(() -> {
                                Window w = KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();
                                // The active window is kept as owner only if it is a displayable
                                // JFrame. Otherwise the dialog has no owner.
                                if ((w != null) && !((w instanceof JFrame) && w.isDisplayable()))
                                  w = null;

                                String title = Language.getLanguageString("qst_scr_01", "Scripting");
                                String msg = Language.getLanguageString("scr_jsi_execOK", "The script has completed its execution sucessfully.");
                                BasicJOptionPane.showMessageDialog(w, msg, title, JOptionPane.INFORMATION_MESSAGE);
                              });
                            }

                            if (T.race("SCRIPTINT"))
                              T.race("SCRIPTINT", "Result: " + retVal);
                          }

                          return (retVal);
                      }
                  },
                null);
    }

    /**
     * Removes the variables that have been preset for the script.
     */
    public void cleanUp() {
      if (T.race("SCRIPTINT"))
        T.race("SCRIPTINT", "cleanUp()");
      forgetPresetVariables();
    }


    /**
     * Presets the window and userarea variables for the given window and calls
     * the script's onStartRequest handler if it is defined.
     * @param session
     *   The session the request belongs to.
     */
    public void doStartRequest(GuiSessionI session, GuiScriptFrameWindowI window) {
      // preset the window and userarea as dedicated to the currently focused window
      // 1. take the window
      if (window != null) {
        // With a null window the previous window and userarea bindings are left in place. Wrappers
        // are created with the session bound at construction, not with the session parameter.
        Object wrapper;
        // the window window
        wrapper = ((GuiScriptWrapperUserI)window).getScriptWrapper();
        if (wrapper == null)
          wrapper = GuiScriptWrapper.createWrapper(window, mSession);
        presetVariable("window", wrapper);
        // 2. take the userarea
        BasicComponent userArea = (BasicComponent)((BasicContainerI)window).findById("usr");
        // Without a "usr" child, the userarea binding from an earlier request remains.
        if (userArea != null) {
          // userarea window
          wrapper = userArea.getScriptWrapper();
          if (wrapper == null)
            wrapper = GuiScriptWrapper.createWrapper(userArea, mSession);
          presetVariable("userarea", wrapper);
        }
        else {
          if (T.race("SCRIPTINT"))
            T.race("SCRIPTINT", "GuiJavaScriptInterpreter.doStartRequest the userarea is NULL for window: (" + window + ")");
        }
      }
      // call the handler
      if (hasEventHandler("onStartRequest")) {
        // onStartRequest and onEndRequest run with the session locked as event-active.
        callJSMethod(session, true, "onStartRequest", mApplicationWrapper.wrap(session));
      }
    }

    /**
     * When need2lock is set, the session is marked event-active for the duration of the call. The
     * finally block clears the mark even if the function throws. Exceptions are returned rather
     * than thrown, so that doError runs outside the user-script subject.
     */
    private void callJSMethod(final GuiSessionI _session, final boolean need2lock, final String jsName, final Object...jsParams) {
      // run this action in the new subject created...
      Exception ex = Subject.doAsPrivileged(GuiPrincipal.createSubject(GuiPrincipal.Subjects.SAPGUIUserScript),
                new PrivilegedAction<Exception>() {
                    @Override
                  public Exception run() {
                    try {
                      if (T.race("SCRIPTINT"))
                        T.race("SCRIPTINT", "GuiJavaScriptInterpreter.callJSMethod(" + jsName + ") for Context: " + mScriptEngine.getContext().hashCode());
                      if (need2lock)
                        _session.setOnEventActive(true);
                      Invocable inv = (Invocable) mScriptEngine;

                      inv.invokeFunction(jsName, jsParams);
                    }
                    catch (Exception e) {
                      return e;
                    }
                    finally {
                      if (need2lock)
                        _session.setOnEventActive(false);
                    }
                    return null;
                  }
              },
              null);

      // Any failure other than in onError itself is reported through doError, which in turn calls
      // the script's onError handler if it has one.
      if (ex != null) {
        if (!"onError".equals(jsName))
          doError(0, ex.toString(), null, null, null);
        T.raceError("GuiJavaScriptInterpreter." + jsName + "() can't call function \"" + jsName + "\": " + ex);
      }
    }

    /**
     * Presets the window and userarea variables for the given window and calls
     * the script's onEndRequest handler if it is defined.
     *
     * @param session
     *   The session the request belongs to.
     */
    public void doEndRequest(GuiSessionI session, GuiScriptFrameWindowI window) {
      // preset the window and userarea as dedicated to the currently focused window
      // 1. take the window
      if (window != null) {
        Object wrapper;
        // the window window
        wrapper = ((GuiScriptWrapperUserI)window).getScriptWrapper();
        if (wrapper == null)
          wrapper = GuiScriptWrapper.createWrapper(window, mSession);
        presetVariable("window", wrapper);
        // 2. take the userarea
        BasicComponent userArea = (BasicComponent)((BasicContainerI)window).findById("usr");
        if (userArea != null) {
          // userarea window
          wrapper = userArea.getScriptWrapper();
          if (wrapper == null)
            wrapper = GuiScriptWrapper.createWrapper(userArea, mSession);
          presetVariable("userarea", wrapper);
        }
        else {
          if (T.race("SCRIPTINT"))
            T.race("SCRIPTINT", "GuiJavaScriptInterpreter.doEndRequest the userarea is NULL for window: (" + window + ")");
        }
      }

      // call the handler
      if (hasEventHandler("onEndRequest")) {
        callJSMethod(session, true, "onEndRequest", mApplicationWrapper.wrap(session));
      }
    }

    /**
     * Calls the script's onSessionCreate handler if it is defined.
     *
     * @param session
     *   The created session.
     */
    public void doSessionCreate(final GuiSessionI session) {
      // call the handler
      if (hasEventHandler("onSessionCreate")) {
        // Session create and delete handlers run without locking the session.
        callJSMethod(session, false, "onSessionCreate", mApplicationWrapper.wrap(session));
      }
    }

    /**
     * Calls the script's onSessionDelete handler if it is defined.
     *
     * @param session
     *   The deleted session.
     */
    public void doSessionDelete(final GuiSessionI session) {
      if (hasEventHandler("onSessionDelete")) {
        callJSMethod(session, false, "onSessionDelete", mApplicationWrapper.wrap(session));
      }
    }

    /**
     * Calls the script's onHit handler if it is defined.
     *
     * @param session
     *   The session of the hit component.
     *
     * @param component
     *   The invoked component.
     *
     * @param cookie
     *   The invoked cookie.
     */
    public void doSpyEvent(GuiSessionI session,
                           BasicComponentI component,
                           String cookie)
    {
      if (hasEventHandler("onHit")) {
        // onHit receives the wrapped session, the wrapped component and the cookie as a plain
        // string.
        callJSMethod(session, false, "onHit", mApplicationWrapper.wrap(session), mApplicationWrapper.wrap(component), cookie);
      }
    }

    /* -------------------------------------------------------------------
     * private methods
     * -----------------------------------------------------------------*/

    /**
     * Called when a script error occurs
     */
    private void doError(long errorid, String desc1, String desc2, String desc3, String desc4)
    {
      if (T.race("SCRIPTINT"))
        T.race("SCRIPTINT", "GuiJavaScriptInterpreter.doError(" + errorid + ", " + desc1 + ") for Context: " + mScriptEngine.getContext().hashCode());

      // call the handler if available
      if (hasEventHandler("onError")) {
        // This uses the session bound at construction, which is null in the global scope. The lock
        // flag is false, so that session is never touched by callJSMethod. The error id is 0 and
        // desc2 to desc4 are null for every caller in this class.
        callJSMethod(mSession, false, "onError", mApplicationWrapper.wrap(mSession), errorid, desc1, desc2, desc3, desc4);
      }
    }


    /**
     * initialize certain things when creating a new instance of the interpreter
     */
    private void init() {
      //
      // Create Javascript interpreter instance
      //
      if(mScriptEngine == null) {
        // The engine is only created when none exists yet. It can be null if no engine is
        // registered under "JavaScript", and hasEventHandler and destroyEventHandler return early
        // in that case.
        ScriptEngineManager jsManager = new ScriptEngineManager();
        mScriptEngine = jsManager.getEngineByName("JavaScript");
      }
      // The map of preset names is started empty on every init.
      mPresetVariables = new Hashtable<String,Object>();
    }


    /**
     * Presets the application, connection, session, window and userarea
     * variables for the script.
     */
    private void createNewScope() {
      // Without a scripting root object nothing is preset at all, not even connection or session.
      mApplicationWrapper = (GuiScriptWrapper) GuiApplication.getScriptingRootObject();
      if(mApplicationWrapper == null || mScriptEngine == null)
         return;
      presetVariable("application", mApplicationWrapper);

      if (mConnection != null) {
        Object wrapper;
        // The connection wrapper is created without a session.
        wrapper = GuiScriptWrapper.createWrapper(mConnection, null);
        presetVariable("connection", wrapper);

        try {
          // When the server disables scripting, session, window and userarea are bound to a
          // message string instead of wrapper objects.
          if(mConnection.isDisabledByServer())
          {
            presetVariable("session", "Scripting this object is not allowed by the server");
            presetVariable("window", "Scripting this object is not allowed by the server");
            presetVariable("userarea", "Scripting this object is not allowed by the server");
          } else {
            if(mSession != null) {
              wrapper = GuiScriptWrapper.createWrapper(mSession, null);
              presetVariable("session", wrapper);

              if(mSession instanceof GuiR3SessionI) {
                GuiR3SessionI session = (GuiR3SessionI) mSession;
            
                // preset the window and userarea as dedicated to the currently focused window
                // 1. take the window
                GuiScriptFrameWindowI window = (GuiScriptFrameWindowI) session.getScriptTopMostModalWindow();
                // An existing wrapper on the component is reused. Only a missing one is created,
                // bound to this session.
                wrapper = ((GuiScriptWrapperUserI)window).getScriptWrapper();
                if (wrapper == null)
                  wrapper = GuiScriptWrapper.createWrapper(window, mSession);
                presetVariable("window", wrapper);

                // 2. take the userarea
                BasicComponent userArea = (BasicComponent)((BasicContainerI)window).findById("usr");
                if (userArea != null) {
                  // userarea window
                  wrapper = userArea.getScriptWrapper();
                  if (wrapper == null)
                    wrapper = GuiScriptWrapper.createWrapper(userArea, mSession);
                  presetVariable("userarea", wrapper);
                }
                else {
                  if (T.race("SCRIPTINT"))
                    T.race("SCRIPTINT", "GuiJavaScriptInterpreter.createNewScope the userarea is NULL for window: (" + window + ")");
                }
              }
            }
          }
        }
        catch(Exception e) {
          // A failure whose message ends with this suffix gets the same string bindings as a
          // disabled connection. Any other exception is dropped, keeping whatever was preset
          // before it was thrown.
          if(e.getMessage() != null && e.getMessage().endsWith(" is not allowed by the server.")) {
            presetVariable("session", "Scripting this object is not allowed by the server");
            presetVariable("window", "Scripting this object is not allowed by the server");
            presetVariable("userarea", "Scripting this object is not allowed by the server");
          }
        }
      }

    }


    /**
     * Declare a variable in the engine scope of the script.
     *
     * @param name
     *   Variable name in the engine script scope.
     *
     * @param value
     *   Variable value. A ScriptingWrapper for example. Null values are ignored.
     *
     */
    private void presetVariable(String name, Object value) {
      if (T.race("SCRIPTINT"))
        T.race("SCRIPTINT", "GuiJavaScriptInterpreter.presetVariable(" + name + ", " + value + ") for Context: " + mScriptEngine.getContext().hashCode());
      // A null value returns before removing anything, so an earlier binding under the same name
      // stays visible to the script.
      if(value == null)
        return;
      mScriptEngine.getContext().removeAttribute(name, ScriptContext.ENGINE_SCOPE);
      mScriptEngine.getContext().setAttribute(name, value,  ScriptContext.ENGINE_SCOPE);
      // The name is recorded so forgetPresetVariables can unbind it later. Presetting a name again
      // just overwrites the entry.
      mPresetVariables.put(name, value);
    }


    /**
     * remove the mapping to the 'own' objects from the variables that have
     * been predeclared for the script
     */
    private void forgetPresetVariables() {
      Enumeration<String> en = mPresetVariables.keys();
      while(en.hasMoreElements()) {
        String presetVariable = en.nextElement();
        // Only the preset names are removed. Variables and functions the script defined itself
        // stay in the engine scope.
        mScriptEngine.getContext().getBindings(ScriptContext.ENGINE_SCOPE).remove(presetVariable);
      }
      mPresetVariables.clear();
    }
}
