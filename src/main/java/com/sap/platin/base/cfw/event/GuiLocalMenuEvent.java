package com.sap.platin.base.cfw.event;

import com.sap.platin.base.cfw.BasicComponentI;

import java.util.Vector;

/**
 * Internal menu event. It carries an action command and optional extra info, and writes nothing to
 * the script.
 */
public class GuiLocalMenuEvent implements GuiInternalEventI 
{	
  /** Source information */
  public final static String __PerforceId = "$Id: //javagui/740_REL/src/java_base/com/sap/platin/base/cfw/event/GuiLocalMenuEvent.java#1 $";

  /** The instance of the source component (not the Automation Id) */	
  private BasicComponentI mEventSource;
  
  /**
   * Set once in the constructor and stored as given, null included.
   */
  private String mActionCommand;
  
  /** Array of Strings with additional information about menubar click */
  private String[] mAdditionalInfo;

  public GuiLocalMenuEvent(BasicComponentI eventSource, String actionCommand) 
  {
		super();
		mEventSource = eventSource;
    mActionCommand = actionCommand;
	}
  
	/**
	 * Returns the source component of the event.
	 */
	public BasicComponentI getEventSource() 
  {
		return mEventSource;
  }
  
    /**
    * Returns no scripting source for this event.
    */
  public BasicComponentI getScriptSource() 
  {
      return null;
  }
  
  public String getActionCommand() {
      return mActionCommand;
  }
  
  /**
  * Does nothing in this case.
  */  
  public void translateToScript(Vector scriptVector) 
  {
  }
  
  /**
  * Sets actual additional information about menubar click
  */  
  public void setAdditionalInfo(String[] info)
  {
      // Kept by reference. It stays null until set, and getAdditionalInfo returns the same array.
      mAdditionalInfo = info;
  }
  
  /**
  * Returns a String array with additional information about menubar click.
  */  
  public String[] getAdditionalInfo()
  {
      return mAdditionalInfo;
  }
  
}
