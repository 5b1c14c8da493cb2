package com.sap.platin.base.cfw.event;

import com.sap.platin.base.cfw.BasicComponentI;

import java.util.Vector;

/**
 * This event is send when a a virtual connection is removed.
 */
public class GuiLocalConnDeleteEvent implements GuiInternalEventI {

	/** Source information */
	public final static String __PerforceId = "$Id: //javagui/740_REL/src/java_base/com/sap/platin/base/cfw/event/GuiLocalConnDeleteEvent.java#1 $";

	private BasicComponentI mEventSource;

	/**
	 * The source is stored as given. Nothing here reads it, so null is not rejected.
	 */
	public GuiLocalConnDeleteEvent(BasicComponentI eventSource) {
		super();
		mEventSource = eventSource;
	}

	/**
	 * Returns the source component of the event.
	 */
	public BasicComponentI getEventSource() {
		return mEventSource;
	}

	/**
	 * Always null; this event has no scripting source and writes nothing to the script.
	 */
	public BasicComponentI getScriptSource() {
		return null;
	}
	
	/** Nothing is written to the script for this event.
    * @param scriptVector A vector of scriptEntry objects.
	*/
	public void translateToScript(Vector scriptVector) {}
}
