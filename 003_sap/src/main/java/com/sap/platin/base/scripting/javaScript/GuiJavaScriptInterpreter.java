/*
 * Runs JavaScript through Rhino for the GUI scripting layer and calls script-defined event
 * handlers at fixed points. Each instance holds one top-level scope: createNewScope fills it with
 * standard objects plus wrapped "application", "connection", "session", "window" and "userarea"
 * variables, and processScript evaluates user scripts into that same scope. Functions a script
 * leaves behind, such as onHit or onStartRequest, are later looked up by name and called by the
 * do* methods. mPresetVariables tracks injected names so cleanUp can remove them, and newScope
 * swaps in a fresh scope.
 */
package com.sap.platin.base.scripting.javaScript;

import com.sap.guiservices.scripting.base.GuiScriptWrapper;
import com.sap.guiservices.scripting.base.GuiScriptWrapperUserI;
import com.sap.platin.base.application.GuiApplication;
import com.sap.platin.base.cfw.BasicComponent;
import com.sap.platin.base.cfw.BasicComponentI;
import com.sap.platin.base.cfw.BasicContainerI;
import com.sap.platin.base.connection.GuiConnection;
import com.sap.platin.base.scripting.GuiScriptFrameWindowI;
import com.sap.platin.base.session.GuiR3SessionI;
import com.sap.platin.base.session.GuiSessionI;
import com.sap.platin.base.util.Language;
import com.sap.platin.micro.Version;
import com.sap.platin.trace.T;

import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.JOptionPane;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.Scriptable;

/**
 * Interface to a java script interpreter.
 */
public class GuiJavaScriptInterpreter
{
    public static final String __PerforceId = "$Id: //javagui/730_REL/src/java_base/com/sap/platin/base/scripting/javaScript/GuiJavaScriptInterpreter.java#2 $";

    /**
     * Root scripting wrapper; besides being preset as "application", it wraps the session and
     * component arguments passed to the event handlers.
     */
    private GuiScriptWrapper mApplicationWrapper;
    private GuiApplication mApplication;
    private GuiConnection mConnection;
    private GuiSessionI mSession;
    /**
     * Scope every script and handler runs in; it is null after cleanUp until the next
     * createNewScope.
     */
    private Scriptable mTopLevelScope;
    /**
     * Maps each injected variable name to the raw Java value it was given, so
     * forgetPresetVariables knows which names to delete from the scope.
     */
    private Hashtable mPresetVariables;

    /**
     * Supplies the script window; when one is open, the message dialogs are suppressed.
     */
    private GuiJavaScriptEventHandler mEventHandler;


    /**
     * Global-scope variant: connection and session stay null, so no "connection" variable is
     * preset.
     */
    public GuiJavaScriptInterpreter(GuiJavaScriptEventHandler eventHandler,
        GuiApplication application)
    {
        if (T.race("SCRIPTINT")) {
            T.race("SCRIPTINT", "new GuiJavaScriptInterpreter for global scope");
        }
        mEventHandler = eventHandler;
        mApplication = application;
        mConnection = null;
        mSession = null;
        // init must run before createNewScope, because presetVariable writes into
        // mPresetVariables.
        init();
        createNewScope();
    }

    /**
     * Local-scope variant bound to one connection and session, whose wrappers are preset as
     * "connection" and "session".
     */
    public GuiJavaScriptInterpreter(GuiJavaScriptEventHandler eventHandler,
        GuiApplication application, GuiConnection connection, GuiSessionI session)
    {
        if (T.race("SCRIPTINT")) {
            T.race("SCRIPTINT", "new GuiJavaScriptInterpreter for local scope");
        }
        mEventHandler = eventHandler;
        mApplication = application;
        mConnection = connection;
        mSession = session;
        init();
        createNewScope();
    }

    /**
     * Drops the old scope and builds a fresh one, so handler functions defined by earlier scripts
     * disappear along with the presets.
     */
    public void newScope() {
        cleanUp();
        createNewScope();
    }

    /**
     * Answers false when no scope exists, for example after cleanUp, instead of failing.
     */
    public boolean hasEventHandler(String eventHandler) {
        if (mTopLevelScope != null) {
            if (mTopLevelScope.has(eventHandler, mTopLevelScope)) {
                return true;
            }
        }

        return false;
    }

    /**
     * True if any of the six handler names the do* methods look up is defined in the scope.
     */
    public boolean hasEventHandlers() {
        if (hasEventHandler("onEndRequest") ||
            hasEventHandler("onStartRequest") ||
            hasEventHandler("onSessionCreate") ||
            hasEventHandler("onSessionDelete") ||
            hasEventHandler("onHit") ||
            hasEventHandler("onError")) {
            return true;
        }
        return false;
    }

    /**
     * Deletes a single handler name from the scope; with no scope this does nothing.
     */
    public void destroyEventHandler(String eventHandler) {
        if (mTopLevelScope != null) {
            mTopLevelScope.delete(eventHandler);
        }
    }

    /**
     * Evaluates the script in the shared scope, so any functions it defines stay callable as event
     * handlers afterwards. It returns the result converted to a JavaScript string, or the
     * exception text on failure.
     */
    public String processScript(String script) {
        boolean error = false;

        if (T.race("SCRIPTINT")) {
            T.race("SCRIPTINT", "GuiJavaScriptInterpreter.processScript:\n" +
                   script);
        }

        Context context = Context.enter();
        String resultString;

        try {
            Object result = context.evaluateString(mTopLevelScope, script, "<script>", 1, "none");

            resultString = Context.toString(result);
        }
        catch (Exception e) {
            error = true;

            resultString = e.toString();

            // Runs the script's onError handler, if one is defined, with error id 0 and the
            // exception text as the only description.
            doError(0, resultString, null, null, null);

            T.raceError("GuiJavaScriptInterpreter.processScript: " + resultString);

            // show message
            Window w = KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();

            // The error dialog appears only when no script window is open; unlike the success
            // dialog, it is shown even while profiling.
            if (mEventHandler.getScriptWindow() == null) {
                JOptionPane.showMessageDialog(w, Language.getLanguageString("scr_jsi_executeProblem", "The script could not execute properly.\nRuntime error is occured: ") + resultString, "E05: " + Version.CURRENT.getLongName() + Language.getLanguageString("qst_scr_01", ": Scripting"), JOptionPane.ERROR_MESSAGE);
            }
        }
        finally {
            // Context.enter must always be paired with exit on this thread, hence the finally.
            Context.exit();
        }

        if (!GuiApplication.isProfiling()) { // no message while profiling
            // show message
            Window w = KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();

            // A success message is shown only if evaluation did not throw and no script window is
            // open.
            if (!error && mEventHandler.getScriptWindow() == null) {
                JOptionPane.showMessageDialog(w, Language.getLanguageString("scr_jsi_execOK", "The script has completed its execution sucessfully."), Version.CURRENT.getLongName() + Language.getLanguageString("qst_scr_01", ": Scripting"), JOptionPane.INFORMATION_MESSAGE);
            }

            if (T.race("SCRIPTINT")) {
                T.race("SCRIPTINT", "Result: " + resultString);
            }
        }

        return resultString;
    }

    /**
     * Removes the injected variables and then drops the whole scope; any later call to a do*
     * method needs newScope first.
     */
    public void cleanUp() {
        forgetPresetVariables();
        mTopLevelScope = null;
    }

    /**
     * Rebinds "window" and "userarea" to the given window before calling onStartRequest, so the
     * handler sees the current screen. If the window has no "usr" child, the previous "userarea"
     * binding is left as it was.
     */
    public void doStartRequest(GuiSessionI session, GuiScriptFrameWindowI window) {
        Context context = Context.enter();

        if (window != null) {
            // Reuses the component's existing script wrapper and only creates one, tied to this
            // interpreter's session, when none exists.
            Object wrapper = ((GuiScriptWrapperUserI) window).getScriptWrapper();

            if (wrapper == null) {
                wrapper = GuiScriptWrapper.createWrapper(window, mSession);
            }
            presetVariable("window", wrapper);

            BasicComponent userArea = (BasicComponent) ((BasicContainerI) window).findById("usr");

            if (userArea != null) {
                wrapper = userArea.getScriptWrapper();
                if (wrapper == null) {
                    wrapper = GuiScriptWrapper.createWrapper(userArea, mSession);
                }
                presetVariable("userarea", wrapper);
            }
        }

        if (mTopLevelScope.has("onStartRequest", mTopLevelScope)) {
            Function f = (Function) mTopLevelScope.get("onStartRequest", mTopLevelScope);

            try {
                // The handler gets one argument, the wrapped session; the scope itself is passed
                // as both scope and this.
                Object[] args = { mApplicationWrapper.wrap(session) };

                f.call(context, mTopLevelScope, f, args);
            }
            catch (Exception e) {
                // A failing handler is reported to the script's onError handler and traced; the
                // exception is not rethrown.
                doError(0, e.toString(), null, null, null);
                T.raceError("GuiJavaScriptInterpreter.doStartRequest() " +
                            "can't call function \"doStartRequest\": " + e);
            }
        }
        Context.exit();
    }

    /**
     * Same window and userarea rebinding as doStartRequest, followed by a call to onEndRequest
     * with the wrapped session.
     */
    public void doEndRequest(GuiSessionI session, GuiScriptFrameWindowI window) {
        Context context = Context.enter();

        if (window != null) {
            Object wrapper = ((GuiScriptWrapperUserI) window).getScriptWrapper();

            if (wrapper == null) {
                wrapper = GuiScriptWrapper.createWrapper(window, mSession);
            }
            presetVariable("window", wrapper);

            BasicComponent userArea = (BasicComponent) ((BasicContainerI) window).findById("usr");

            if (userArea != null) {
                wrapper = userArea.getScriptWrapper();
                if (wrapper == null) {
                    wrapper = GuiScriptWrapper.createWrapper(userArea, mSession);
                }
                presetVariable("userarea", wrapper);
            }
        }

        if (mTopLevelScope.has("onEndRequest", mTopLevelScope)) {
            Function f = (Function) mTopLevelScope.get("onEndRequest", mTopLevelScope);

            try {
                Object[] args = { mApplicationWrapper.wrap(session) };

                f.call(context, mTopLevelScope, f, args);
            }
            catch (Exception e) {
                doError(0, e.toString(), null, null, null);
                T.raceError("GuiJavaScriptInterpreter.doEndRequest() " +
                            "can't call function \"doEndRequest\": " + e);
            }
        }

        Context.exit();
    }

    /**
     * Calls onSessionCreate with the wrapped session if the script defines it.
     */
    public void doSessionCreate(GuiSessionI session) {
        Context context = Context.enter();

        if (mTopLevelScope.has("onSessionCreate", mTopLevelScope)) {
            Function f = (Function) mTopLevelScope.get("onSessionCreate", mTopLevelScope);

            try {
                Object[] args = { mApplicationWrapper.wrap(session) };

                f.call(context, mTopLevelScope, f, args);
            }
            catch (Exception e) {
                doError(0, e.toString(), null, null, null);
                T.raceError("GuiJavaScriptInterpreter.doError() " +
                            "can't call function \"doSessionCreate\": " + e);
            }
        }

        Context.exit();
    }

    /**
     * Calls onSessionDelete with the wrapped session if the script defines it.
     */
    public void doSessionDelete(GuiSessionI session) {
        Context context = Context.enter();

        if (mTopLevelScope.has("onSessionDelete", mTopLevelScope)) {
            Function f = (Function) mTopLevelScope.get("onSessionDelete", mTopLevelScope);

            try {
                Object[] args = { mApplicationWrapper.wrap(session) };

                f.call(context, mTopLevelScope, f, args);
            }
            catch (Exception e) {
                doError(0, e.toString(), null, null, null);
                T.raceError("GuiJavaScriptInterpreter.doError() " +
                            "can't call function \"doSessionDelete\": " + e);
            }
        }

        Context.exit();
    }

    /**
     * Forwards a hit on a component to onHit with three arguments: the wrapped session, the
     * wrapped component and the cookie string unchanged.
     */
    public void doSpyEvent(GuiSessionI session, BasicComponentI component, String cookie) {
        Context context = Context.enter();

        if (mTopLevelScope.has("onHit", mTopLevelScope)) {
            Function f = (Function) mTopLevelScope.get("onHit", mTopLevelScope);

            try {
                Object[] args = { mApplicationWrapper.wrap(session), mApplicationWrapper.wrap(component), cookie };

                f.call(context, mTopLevelScope, f, args);
            }
            catch (Exception e) {
                doError(0, e.toString(), null, null, null);
                T.raceError("GuiJavaScriptInterpreter.doSpyEvent() " +
                            "can't call function \"onHit\": " + e);
            }
        }

        Context.exit();
    }

    /**
     * Calls the script's onError with six arguments: session, error id, and four description
     * strings. Every caller here passes id 0 and only the first description, so the other three
     * arrive as null.
     */
    private void doError(long errorid, String desc1, String desc2, String desc3, String desc4) {
        Context context = Context.enter();

        if (mTopLevelScope.has("onError", mTopLevelScope)) {
            Function f = (Function) mTopLevelScope.get("onError", mTopLevelScope);

            try {
                // The error id is boxed to a Long so Rhino can pass it as a JavaScript number.
                Object[] args = { mSession, new Long(errorid), desc1, desc2, desc3, desc4 };

                f.call(context, mTopLevelScope, f, args);
            }
            catch (Exception e) {
                // a failing onError handler is only logged, calling it again would recurse endlessly
                T.raceError("GuiJavaScriptInterpreter.doError() " +
                            "can't call function \"doError\": " + e);
            }
        }

        Context.exit();
    }


    /**
     * Only creates the preset-variable table; the scope is built separately in createNewScope.
     */
    private void init() {
        mPresetVariables = new Hashtable();
    }

    private void createNewScope() {
        Context context = Context.enter();

        // A null parent scope makes this a fresh top-level scope holding the standard JavaScript
        // objects.
        mTopLevelScope = context.initStandardObjects(null);

        mApplicationWrapper = (GuiScriptWrapper) GuiApplication.getScriptingRootObject();
        // Without a scripting root object, the scope keeps only the standard objects and gets no
        // preset variables at all.
        if (mApplicationWrapper == null){
            Context.exit();
            return;
        }
        presetVariable("application", mApplicationWrapper);

        if (mConnection != null) {
            // The connection wrapper is created without a session.
            Object wrapper = GuiScriptWrapper.createWrapper(mConnection, null);

            presetVariable("connection", wrapper);
        }

        try {
            // When the server permits scripting, "session" is preset; for an R3 session, its
            // top-most modal window and that window's "usr" child are preset as well.
            if (mConnection.isDisabledByServer() == false) {
                if (mSession != null) {
                    Object wrapper = GuiScriptWrapper.createWrapper(mSession, null);

                    presetVariable("session", wrapper);

                    if (mSession instanceof GuiR3SessionI) {
                        GuiR3SessionI session = (GuiR3SessionI) mSession;
                        GuiScriptFrameWindowI window = (GuiScriptFrameWindowI) session.getScriptTopMostModalWindow();
                        wrapper = ((GuiScriptWrapperUserI) window).getScriptWrapper();

                        if (wrapper == null) {
                            wrapper = GuiScriptWrapper.createWrapper(window, mSession);
                        }
                        presetVariable("window", wrapper);

                        BasicComponent userArea = (BasicComponent) ((BasicContainerI) window).findById("usr");

                        if (userArea != null) {
                            wrapper = userArea.getScriptWrapper();

                            if (wrapper == null) {
                                wrapper = GuiScriptWrapper.createWrapper(userArea, mSession);
                            }
                            presetVariable("userarea", wrapper);
                        }
                    }
                }
            }
            else {
                // When the server blocks scripting, the three names are bound to an explanatory
                // string, so scripts that read them get text rather than an undefined variable.
                String NOT_ALLOWED_STRING = "Scripting this object is not allowed by the server";

                presetVariable("session", NOT_ALLOWED_STRING);
                presetVariable("window", NOT_ALLOWED_STRING);
                presetVariable("userarea", NOT_ALLOWED_STRING);
            }
        }
        catch (Exception e) {
            // Exceptions whose message ends with this phrase count as a server refusal and get the
            // same string bindings. Any other exception is swallowed, and the presets made before
            // it stay in place.
            if ((e.getMessage() != null) && e.getMessage().endsWith(" is not allowed by the server.")) {
                String NOT_ALLOWED_STRING = "Scripting this object is not allowed by the server";

                presetVariable("session", NOT_ALLOWED_STRING);
                presetVariable("window", NOT_ALLOWED_STRING);
                presetVariable("userarea", NOT_ALLOWED_STRING);
            }
        }

        Context.exit();
    }

    /**
     * Injects a Java value as a top-level JavaScript variable and records it for later removal. A
     * null value is skipped and not recorded. Reusing a name overwrites both the scope entry and
     * the record.
     */
    private void presetVariable(String name, Object value) {
        if (T.race("SCRIPTINT")) {
            T.race("SCRIPTINT", "GuiJavaScriptInterpreter.presetVariable(" +
                   name + ", " + value + ")");
        }

        if (value == null) {
            return;
        }

        Context.enter();
        // Context.toObject converts the value into a Scriptable that belongs to the current
        // top-level scope.
        Scriptable scriptableValue = Context.toObject(value, mTopLevelScope);

        mTopLevelScope.put(name, mTopLevelScope, scriptableValue);
        Context.exit();

        // Stores the original Java value rather than its Scriptable form; only the keys are used,
        // when the variables are removed.
        mPresetVariables.put(name, value);
    }

    /**
     * Deletes only the recorded preset names from the scope, leaving script-defined functions in
     * place, then empties the record so the next scope starts with none.
     */
    private void forgetPresetVariables() {
        for (Enumeration en = mPresetVariables.keys(); en.hasMoreElements();) {
            String presetVariable = (String) en.nextElement();

            mTopLevelScope.delete(presetVariable);
        }
        mPresetVariables.clear();
    }
}
