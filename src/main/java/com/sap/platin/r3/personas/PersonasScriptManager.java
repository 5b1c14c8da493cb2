/*
 * Keeps the session's scripts in a map keyed by script id, filled from Personas changes through
 * updateScript and run through a JavaScript interpreter bound to the session. A create change must
 * arrive before the name and script changes for the same id, because those are dropped while no
 * script with that id is in the map. runScriptEvent runs either a script from this map or one
 * carried by the event itself.
 */
package com.sap.platin.r3.personas;

import com.sap.platin.r3.personas.api.PersonasGuiScript;
import com.sap.platin.r3.personas.api.PersonasGuiScriptI;
import com.sap.platin.r3.personas.event.GuiLocalPersonasScriptEvent;
import com.sap.platin.r3.session.GuiSession;
import com.sap.platin.trace.T;

import java.util.HashMap;
import java.util.Map;

/**
 * Manages all data and steering for java script handling in Java.
 * 
 * @category PersonasScripting
 * 
 */
public class PersonasScriptManager {

    public static final String PROPERTY_NAME = "name";
    public static final String PROPERTY_SCRIPT = "script";

    private PersonasJavaScriptInterpreter mJSInterpreter;
    /**
     * Maps script id to script; entries are only added by create changes in updateScript.
     */
    private Map<String, PersonasGuiScriptI> mScriptMap;

    public PersonasScriptManager(GuiSession session) {
        mScriptMap = new HashMap<String, PersonasGuiScriptI>();
        mJSInterpreter = new PersonasJavaScriptInterpreter(session);
    }

    /**
     * Changes whose type is not the script type are ignored, so a whole change list can be passed
     * through here.
     */
    public void updateScript(Change change) {
        String type = change.getType();
        if (!PersonasManager.TYPE_SCRIPT.equals(type)) {
            return;
        }
        String property = change.getProperty();
        // For a create, the change value becomes the new script's id, not the change id; a second
        // create with the same id replaces the earlier script with an empty one.
        if (PersonasManager.PROPERTY_CREATE.equals(property)) {
            PersonasGuiScript script = new PersonasGuiScript();
            script.setId(change.getValue());
            mScriptMap.put(script.getId(), script);
        } else {
            // Name and script updates look up the change id; for an unknown id, or for a property
            // other than name or script, nothing happens.
            PersonasGuiScriptI script = mScriptMap.get(change.getId());
            if (script != null) {
                if (PROPERTY_NAME.equals(property)) {
                    script.setName(change.getValue());
                } else if (PROPERTY_SCRIPT.equals(property)) {
                    script.setScript(change.getValue());
                }
            }
        }
    }

    public void runScriptEvent(GuiLocalPersonasScriptEvent event, boolean synchronous) {
        if (event != null) {
            PersonasGuiScriptI script = null;
            if (event.hasScriptingId()) {
                // get the script from the global script map using the ID
                script = findScriptById(event.getScriptId());
            } else {
                // the script object directly gets executed, because the script is not 
                // tagged as global script using an ID
                script = event.getPersonasGuiScript();
            }
            // A null script, from an unknown id or an event that carries none, is only traced as
            // an error and nothing runs.
            if (script != null) {
                mJSInterpreter.processScript(event.getEventSource(), script, event.getEventParams(), synchronous);
            } else {
                T.raceError("PersonasScriptManager.runScriptEvent() no script found for id: '" + event.getScriptId()
                        + "'");
            }
        } else {
            T.raceError("PersonasScriptManager.runScriptEvent() event is null.");
        }
    }

    PersonasGuiScriptI findScriptById(String id) {
        return mScriptMap.get(id);
    }
}
