package com.sap.platin.base.cfw.event;

import com.sap.platin.base.cfw.BasicComponentI;
import com.sap.platin.base.scripting.GuiScriptEntry;

import java.util.Vector;

/**
 * This event is send when a an application connection is added.
 */
public class GuiLocalAppConnCreateEvent implements GuiInternalEventI {
  /** Source information */
  public final static String __PerforceId = "$Id: //javagui/740_REL/src/java_base/com/sap/platin/base/cfw/event/GuiLocalAppConnCreateEvent.java#1 $";

  private BasicComponentI mEventSource;
  private String mConnectionString;

  /**
   * Both values are stored as given. The connection string becomes the script parameter.
   */
  public GuiLocalAppConnCreateEvent(BasicComponentI eventSource, String connectionString) {
		super();
		mEventSource = eventSource;
    mConnectionString = connectionString;    
	}
  
	/**
	 * Returns the source component of the event.
	 */
	public BasicComponentI getEventSource() {
		return mEventSource;
  }
  
  /**
   * No scripting source; the entry is built from the connection string alone.
   */
  public BasicComponentI getScriptSource() {
    return null;
  }
  
  /** Writes an entry that opens the connection by its connection string
  * to the script vector. The method is called to translate the event to script.
  * @param scriptVector A vector of scriptEntry objects.
  */
  public void translateToScript(Vector scriptVector) {
      
    // Exactly one entry per event, carrying the connection string as its only parameter.
    GuiScriptEntry entry = new GuiScriptEntry(1, "openConnectionByConnectionString");
    entry.addParameter(mConnectionString);      
    // Appended after any entries already in the vector.
    scriptVector.addElement(entry);      
  }
}
