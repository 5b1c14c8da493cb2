package com.sap.platin.r3.personas.event;

import com.sap.platin.base.cfw.BasicComponentI;
import com.sap.platin.base.cfw.event.GuiInternalEventI;
import com.sap.platin.base.scripting.GuiScriptEntry;
import com.sap.platin.r3.personas.api.PersonasGuiScriptI;

import java.util.HashMap;
import java.util.Vector;

/**
 * This class is a superclass for all Personas script events. Methods of this class, defined
 * by the GuiInternalEventI can be used on the client or server side. All other methods are 
 * only necessary to deal with server communication.
 * 
 */
public class GuiLocalPersonasScriptEvent implements GuiInternalEventI {

  /**
   * The source lives in the parameter map under this key, so addEventParam("source", ...) replaces
   * it.
   */
  private static final String kEventSource = "source";
  private String mScriptId;
	
  //Additional event params, addEventParam is called by the sender, getEventParams by the receiver
  private HashMap<String,Object> mEventParams = new HashMap<String,Object>();

  /**
   * @param eventSource
   */
  public GuiLocalPersonasScriptEvent(BasicComponentI eventSource, String scriptId) {
    super();
    mEventParams.put(kEventSource, eventSource);
    mScriptId = scriptId;
   }

  /**
   * Returns the event source.
   */
  public BasicComponentI getEventSource() {
    // Throws ClassCastException if the "source" entry was replaced by a value that is not a
    // BasicComponentI.
    return (BasicComponentI)mEventParams.get(kEventSource);
  }

  /**
   * This method is enforced by the GuiInternalEventI.
   * 
   * @return always null
   */
  public BasicComponentI getScriptSource() {
    return null;
  }

  /**
   * Returns the Hashmap with all event params 
   * @return the event params
   */
  public HashMap<String,Object> getEventParams(){
    // The live map is returned, not a copy; changes made by the receiver alter this event's
    // parameters.
    return (mEventParams);
  }
  /**
   * Add a Event Params to the event. This function will called by the 
   * event sender. 
   * @param name name of the param
   * @param value value of the param
   */
  public void addEventParam(String name, Object value){
    // An existing name is overwritten.
    mEventParams.put(name,value);
  }
  
  
  /**
   * This method returns the script Id of this script event
   * 
   * @return The Id of the script object
   */
  public String getScriptId() {
    return(mScriptId);
  }
  
  /**
   * This method is needed to translate an event to a gui script vector
   * @param scriptVector the vector which take the script
   */
  public void translateToScript(Vector<GuiScriptEntry> scriptVector){
  }

	/**
	 * Checks whether this is a ordinary rule event or a run event called by the local script
	 * infrastructure
	 */
	public boolean hasScriptingId() {
		// Subclasses that send a script body instead of a stored id return false.
		return true;
	}

	/**
	 * Returns a Personas Gui Script to send in this run request; only when it is a run event
	 * by the local script infrastructure.
	 */
	public PersonasGuiScriptI getPersonasGuiScript() {
		// Only events that carry their own script text override this.
		return null;
	}
}
