package com.sap.platin.base.cfw.event;

import com.sap.platin.base.cfw.BasicComponentI;
import com.sap.platin.base.scripting.GuiScriptEntry;

import java.util.Vector;

/**
 * This event is send when a session is created.
 */
public class GuiLocalSessionCreateEvent implements GuiInternalEventI {
  /** Source information */
  public final static String __PerforceId = "$Id: //javagui/740_REL/src/java_base/com/sap/platin/base/cfw/event/GuiLocalSessionCreateEvent.java#1 $";

  private BasicComponentI mEventSource;

  /**
   * The source must be non-null before translateToScript runs, since it reads the source id.
   */
  public GuiLocalSessionCreateEvent(BasicComponentI eventSource) {
		super();
		mEventSource = eventSource;
	}
  
	/**
	 * Returns the source component of the event.
	 */
	public BasicComponentI getEventSource() {
		return mEventSource;
  }
  
  public BasicComponentI getScriptSource() {
    return null;
  }
  
  /** Writes a comment to the script vector stating that the session
  * will not be recorded.
  * @param scriptVector A vector of scriptEntry objects.
  */
  public void translateToScript(Vector scriptVector) {

      // A comment entry naming the session id. A null event source makes this throw a
      // NullPointerException.
      GuiScriptEntry comment = new GuiScriptEntry(0, "CAUTION!!! The session " + mEventSource.getId() + " will not be recorded. Scripting is not allowed by the server");
      scriptVector.addElement(comment);
  }
}
