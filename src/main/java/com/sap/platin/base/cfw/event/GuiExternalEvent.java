package com.sap.platin.base.cfw.event;

import com.sap.platin.base.automation.GuiAutomationDispatcher;
import com.sap.platin.base.automation.GuiAutomationId;
import com.sap.platin.base.cfw.BasicComponentI;
import com.sap.platin.base.scripting.GuiScriptEntry;
import com.sap.platin.trace.T;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Class of all events dispatched between Gui and application. This is the common
 * base class of all events ( JavaAWT, Scripting ) which have a relevance for client
 * server rountrips
 */
public class GuiExternalEvent implements GuiEventI {
  /** Source information */
  public final static String __PerforceId = "$Id: //javagui/740_REL/src/java_base/com/sap/platin/base/cfw/event/GuiExternalEvent.java#4 $";

  /** Vector of event parameters */
  private Vector<Object> mEventParams;

  /** Constant of the event type */
  private int mEventType; 
	
  /** The instance of the source component (not the Automation Id) */	
  private BasicComponentI mEventSource;
  
  /** Automation Id of event source */
  private GuiAutomationId mEventSourceId;
  
  /** Source used for scripting */
  private BasicComponentI mScriptSource; 
  
  /** Scripting information */
  private Vector<GuiScriptEntry> mScriptList;
  
//////////////////////////////////////////////////////////////////////////////
//////////////////////////////////////////////////////////////////////////////

	/**
	 * Creates a new Event
	 * 
	 * @param eventType
	 *          Constant for the event
	 * @param eventSource
	 *          Event source
	 */
	public GuiExternalEvent(int eventType, Object eventSource) {
		// The cast throws a ClassCastException for a source that is not a BasicComponentI. A null
		// source passes.
		mEventSource = (BasicComponentI) eventSource;
		mEventParams = new Vector<Object>();

		// A missing event source is accepted; only the lower bound is checked then
		if (eventType >= 0 && (mEventSource == null || eventType < mEventSource.getMaxEventType())) 
		{
			mEventType = eventType;
		} else {
			// An out-of-range type is traced and stored as -1 instead of throwing. Example: with
			// getMaxEventType() 5, types 0..4 are kept and 5 becomes -1.
			T.raceError("GuiExternalEvent: Invalid event type " + eventType);
			mEventType = -1;
		}
	}

//////////////////////////////////////////////////////////////////////////////
//////////////////////////////////////////////////////////////////////////////

  /**
   * Adds a parameter to this event.
   */
  public void addParam(Object eventParam)
  {
    // Null parameters are accepted; toString prints them as "(null)".
    mEventParams.addElement(eventParam);
  }

//////////////////////////////////////////////////////////////////////////////
//////////////////////////////////////////////////////////////////////////////

  /**
   * Adds a parameter to this event.
   */
  public void addParam(int param)
  {
    // Boxed so the primitive fits the Object vector. The boxed type is kept, so addParam(3) stores
    // an Integer and addParam(3L) stores a Long.
    addParam(new Integer(param));
  }

//////////////////////////////////////////////////////////////////////////////
//////////////////////////////////////////////////////////////////////////////

  /**
   * Adds a parameter to this event.
   */
  public void addParam(long param)
  {
    addParam(new Long(param));
  }

//////////////////////////////////////////////////////////////////////////////
//////////////////////////////////////////////////////////////////////////////

  /**
   * Adds a parameter to this event.
   */
  public void addParam(double param)
  {
    addParam(new Double(param));
  }

//////////////////////////////////////////////////////////////////////////////
//////////////////////////////////////////////////////////////////////////////

  /**
   * Adds a parameter to this event.
   */
  public void addParam(boolean param)
  {
    addParam(new Boolean(param));
  }
  
//////////////////////////////////////////////////////////////////////////////
//////////////////////////////////////////////////////////////////////////////

  /**
   * Returns a parameter object array to this event.
   */
  public Object[] getEventParams()
  {
    // A copy in insertion order. Changing the array does not change the event.
    Object[] retval = new Object[mEventParams.size()];
    mEventParams.copyInto(retval);
    return retval;
  }
  
//////////////////////////////////////////////////////////////////////////////
//////////////////////////////////////////////////////////////////////////////

  /**
   * Gets the event type 
   */
  public int getEventType()
  {
    return mEventType;
  }

//////////////////////////////////////////////////////////////////////////////
//////////////////////////////////////////////////////////////////////////////

  /** 
  * Sets the eventsourceId
  */
  public void setEventSourceId(GuiAutomationId eventSourceId)
  {
    mEventSourceId = eventSourceId;
  }

//////////////////////////////////////////////////////////////////////////////
//////////////////////////////////////////////////////////////////////////////

  /** Returns the eventsourceId
  * @return Id of the event source
  */
  public GuiAutomationId getEventSourceId()
  {
    return mEventSourceId;
  }

//////////////////////////////////////////////////////////////////////////////
//////////////////////////////////////////////////////////////////////////////

  /** 
  * Set a list of script entries to which this event will be translated when
  * the eventi is dispatched.
  * @param scriptList A list of scripting entries describing this event. 
  */
  public void setScriptList(Vector<GuiScriptEntry> scriptList)
  {
    // The vector is kept by reference, so later changes to it show up in translateToScript.
    mScriptList = scriptList;
  }

//////////////////////////////////////////////////////////////////////////////
//////////////////////////////////////////////////////////////////////////////

  /** 
  * Returns a list of script entries to which this event will be translated when
  * the eventi is dispatched.
  * @return scriptList A list of scripting entries describing this event. 
  */
  public Vector<GuiScriptEntry> getScriptList()
  {
    return mScriptList;
  }

//////////////////////////////////////////////////////////////////////////////
//////////////////////////////////////////////////////////////////////////////

  /**
   * Trace object information.
   */
  public void traceTo( String traceKey, String prefix )
  {
    // The trace string is built only when the key is active.
    if (!T.race( traceKey )) return;
    T.race( traceKey, prefix + toString() );
  }

//////////////////////////////////////////////////////////////////////////////
//////////////////////////////////////////////////////////////////////////////

  /** 
  * Set the source object of the event for scripting reasons. Commonly 
  * the source of the event is not the scripting source. Some events
  * will be translated to script for other but the control the user 
  * interacted with as the functionality addressed by the event might
  * be accessibly by scripting on an other control.
  */
  public void setScriptingSource(Object scriptSource)
  {
    mScriptSource = (BasicComponentI)scriptSource;
  }
   
//////////////////////////////////////////////////////////////////////////////
//////////////////////////////////////////////////////////////////////////////

  /** 
  * Translates the event to a list of scripting entries describing it.
  * @param scriptVector All entries of script entries shall be stored in the scriptVector object. 
  */ 
  public void translateToScript(Vector<GuiScriptEntry> scriptVector)
  {
    // A script list, even an empty one, takes precedence over the event source. With neither a
    // list nor a source, this call throws a NullPointerException.
    if (getScriptList() != null) {
      Enumeration<GuiScriptEntry> e = getScriptList().elements();
      while (e.hasMoreElements()) {
        GuiScriptEntry scriptEntry = e.nextElement();
        scriptVector.addElement(scriptEntry); 
      }
    } else
      mEventSource.translateToScript(scriptVector, this);
  }
  
//////////////////////////////////////////////////////////////////////////////
//////////////////////////////////////////////////////////////////////////////

  /**
   * Get event type and parameters as string. Remove package name.
   * @return String representation of the event
   */
  public String toString()
  {
    // Package prefix stripped, e.g. "a.b.GuiTextFieldChange" becomes "GuiTextFieldChange".
    String eventType = getClass().getName();
    int dotIdx = eventType.lastIndexOf( '.' );
    if ( dotIdx != -1 ) eventType = eventType.substring( dotIdx + 1 );
    String traceString = eventType + "(" + GuiAutomationDispatcher.getTraceIdByObject( mEventSource );
    // Parameters are masked only when both names match: a source class ending in
    // "GuiPasswordField" and a simple event class name of exactly "GuiTextFieldChange".
    if ( mEventSource != null && mEventSource.getClass().getName().endsWith( "GuiPasswordField" ) && eventType.equals( "GuiTextFieldChange" ) )
      traceString += ", ******";
    else for ( int i = 0; i < mEventParams.size(); i++ )
    	if ( mEventParams.elementAt( i ) == null )
	      traceString += ", (null)";
    	else traceString += ", " + mEventParams.elementAt( i ).toString();
    traceString += ");";
    return traceString;
  }

//////////////////////////////////////////////////////////////////////////////
//////////////////////////////////////////////////////////////////////////////

  /**
  * Returns the source component of the event.
  */
  public BasicComponentI getEventSource()
  {
    return mEventSource;
  }

//////////////////////////////////////////////////////////////////////////////
//////////////////////////////////////////////////////////////////////////////

  /**
  * Returns the component used as source for scripting.
  */
  public BasicComponentI getScriptSource()
  {
    return mScriptSource;
  }

//////////////////////////////////////////////////////////////////////////////
//////////////////////////////////////////////////////////////////////////////

  /**
  * Set the eventSource explicitly, to connect this event to an element.
  * The eventSource as well as the eventSourceId should be set to NULL when the element doesn't exist anymore.
  */
  public void setEventSource( BasicComponentI eventSource )
  {
    // mEventSourceId is not touched here; it has to be reset separately through setEventSourceId.
    mEventSource = eventSource;
  }
}
