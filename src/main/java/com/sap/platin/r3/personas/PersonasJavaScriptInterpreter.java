package com.sap.platin.r3.personas;

import com.sap.guiservices.scripting.base.PersonasScriptWrapper;
import com.sap.platin.base.cfw.BasicComponentI;
import com.sap.platin.r3.personas.api.PersonasGuiScriptI;
import com.sap.platin.r3.session.GuiSession;

import java.security.PrivilegedAction;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.script.ScriptContext;
import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;
import javax.script.ScriptException;
import javax.script.SimpleScriptContext;
import javax.security.auth.Subject;

/**
 * Java script interpreter for personas scripts.
 * <p>Each session has one personas-interpreter instance.
 */
public class PersonasJavaScriptInterpreter {
    
    /**
     * The engine comes from init. It is null if no engine named "JavaScript" is registered, and
     * processScript depends on it.
     */
    private GuiSession mSession = null;
    private ScriptEngine mScriptEngine = null;
    
    public PersonasJavaScriptInterpreter(GuiSession session) {
        if (com.sap.platin.trace.T.race("PERSONAS")) { com.sap.platin.trace.T.race("PERSONAS", "new PersonasJavaScriptInterpreter"); }
        mSession = session;
        init();
    }

    /**
     * Runs the script 'script' with a new scope.
     * <p>Predefined variables:
     * <li> 'session' and 'Session' (wrapper of the session)
     *
     * @param source component that provides the source document for the script.
     * @param script JS script string
     * @param params parameters for the script.
     * @param synchronous indicates the synchronous processing of a script.
     * @return String for synchronous Scripts.
     *         null for asynchronous Scripts.
     */
    public synchronized String processScript(final BasicComponentI source, final PersonasGuiScriptI script, HashMap<String, Object> params, final boolean synchronous) {
        // The lock covers only setup and synchronous runs. An asynchronous script keeps running on
        // its own thread after this method returns.
        String resultString = null;
        if (com.sap.platin.trace.T.race("PERSONAS")) { com.sap.platin.trace.T.race("PERSONAS", "PersonasJavaScriptInterpreter.processScript: " + script.getId()); }
        
        // Result and error of this run only, so a run started meanwhile does not change them.
        final String[] lastResult = new String[1];
        final String[] lastError = new String[1];
        
        // set the context to avoid using a stored/caching context from ScriptEngineManager.getEngineBy***()
        final ScriptContext scriptContext = new SimpleScriptContext();
        mScriptEngine.setContext(scriptContext);
        
        // Must follow setContext, because presetVariable writes into the engine's current context.
        // Reversing the order would put the variables into a context that is then discarded.
        createNewScope(params);

        Runnable scriptRunnable = new Runnable() {
            @Override
            public void run() {
                // Only asynchronous runs change the comm mode: first STARTED, then ERROR on a
                // ScriptException, otherwise ENDED in the finally block. An exception other than
                // ScriptException still ends with ENDED.
                if (!synchronous) {
                    mSession.setCommMode(GuiSession.GuiSessionCommunicationMode.PERS_SCRIPT_STARTED);
                }
                final String scriptString = script.getScript();
                // The null AccessControlContext keeps the caller's stack context from being
                // combined in. Permission checks during eval are made with the session Subject.
                Subject s = mSession.getSubject("Personas script running in session context.\n", true, true);
                try {
                    Subject.doAsPrivileged(s, new PrivilegedAction<String>() {
                        @Override
                        public String run() {
                            String retVal = null;
                            try {
                                Object result = mScriptEngine.eval(scriptString, scriptContext);
                                // String.valueOf turns a null result into the text "null". A
                                // script yielding nothing therefore returns "null", not null.
                                lastResult[0] = String.valueOf(result);
                            } catch (ScriptException e) {

                                if (!synchronous) {
                                    mSession.setCommMode(GuiSession.GuiSessionCommunicationMode.PERS_SCRIPT_ERROR);
                                }
                                lastError[0] = e.toString();
                                com.sap.platin.trace.T.raceError("PersonasJavaScriptInterpreter.processScript Line:" + e.getLineNumber() + "\t" + " Message:\"" + e.getMessage() + "\". " + "Incomming script:'" + scriptString + "'");
                            }
                            // Always null; the result travels through lastResult instead of the
                            // return value.
                            return retVal;
                        }
                    }, null);
                } finally {
                    if (!synchronous && lastError[0] == null) {
                        mSession.setCommMode(GuiSession.GuiSessionCommunicationMode.PERS_SCRIPT_ENDED);
                    } 
                }
            }
        };

        if (synchronous) {
            scriptRunnable.run();
            // Null when the script raised a ScriptException, because lastResult is then never set.
            resultString = lastResult[0];

        } else {
            // Returns null immediately; the result is kept only in lastResult once the thread has
            // finished.
            Thread scriptThread = new Thread(scriptRunnable);
            scriptThread.start();
        }
        
        return resultString;
    }

    private void init() {
        if (mScriptEngine == null) {
            ScriptEngineManager jsManager = new ScriptEngineManager();
            mScriptEngine = jsManager.getEngineByName("JavaScript");
        }
    }

    /**
     * Presets the session wrapper and the wrapped parameters in the current context.
     */
    private void createNewScope(HashMap<String, Object> params) {
        // Both spellings are bound to the same wrapper. Neither is bound when there is no session.
        if (mSession != null) {
            Object wrapper = PersonasScriptWrapper.createWrapper(mSession, null);
            presetVariable("session", wrapper);
            presetVariable("Session", wrapper);
        }
        // params must not be null. Values without a wrapper become null and are then skipped, so
        // only wrappable parameters reach the script.
        Iterator<Map.Entry<String, Object>> it = params.entrySet().iterator();
        while (it.hasNext()) {
            Object scriptObject = null;
            Map.Entry<String, Object> pairs = it.next();
            if (PersonasScriptWrapper.hasWrapper(pairs.getValue())) {
                scriptObject = PersonasScriptWrapper.createWrapper(pairs.getValue(), null);
            }
            presetVariable(pairs.getKey(), scriptObject);
        }
    }

    private void presetVariable(String name, Object value) {
        if (com.sap.platin.trace.T.race("PERSONAS")) {
            com.sap.platin.trace.T.race("PERSONAS", "PersonasJavaScriptInterpreter.presetVariable(" + name + ", " + value + ")");
        }
        // A null value leaves the name unbound instead of binding it to null.
        if (value == null) {
            return;
        }
        mScriptEngine.getContext().setAttribute(name, value, ScriptContext.ENGINE_SCOPE);
    }
}
