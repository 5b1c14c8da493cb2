package com.sap.platin.r3.personas.event;

import com.sap.platin.base.cfw.BasicComponentI;
import com.sap.platin.r3.personas.api.PersonasGuiScript;
import com.sap.platin.r3.personas.api.PersonasGuiScriptI;

/**
 * This class represents an event that is used to send 'run' events to the server side called by
 * the local script infrastructure.
 * 
 */
public class GuiLocalPersonasRunScriptEvent extends GuiLocalPersonasScriptEvent {

	/**
	 * Shared by all run events and incremented on each script build, so temporary ids run $TEMP_1,
	 * $TEMP_2, and so on.
	 */
	private static int counter = 1;
	
  private String mScript;

  /**
   * @param eventSource
   */
  public GuiLocalPersonasRunScriptEvent(BasicComponentI eventSource, String script) {
    // A run event has no stored script id, so getScriptId returns null; the script text is sent
    // instead.
    super(eventSource, null);
    mScript = script;
  }

	/**
	 * Indicates whether this class has only temporary ID which is needed to send a dynamically
	 * created Personas Gui Script.
	 */
	@Override
	public boolean hasScriptingId() {
		return false;
	}

	/**
	 * Returns a Personas Gui Script to send in this run request.
	 */
	@Override
	public PersonasGuiScriptI getPersonasGuiScript() {
		// Each call builds a new script with a fresh id, so two calls on the same event give
		// different ids.
		if (mScript == null) return null;
		PersonasGuiScript tempScript = new PersonasGuiScript();
		tempScript.setScript(mScript);
		// Post-increment uses the current value, then advances: with counter at 3 the id is
		// "$TEMP_3" and counter becomes 4.
		tempScript.setId("$TEMP_" + counter++); // create an arbitrary but unique ID
		return tempScript;
	}
}
