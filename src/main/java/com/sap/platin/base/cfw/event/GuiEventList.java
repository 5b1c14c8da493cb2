package com.sap.platin.base.cfw.event;

import java.util.Vector;

/** List of external gui events.
 */
public class GuiEventList
{
  /** Source information */
  public final static String __PerforceId = "$Id: //javagui/740_REL/src/java_base/com/sap/platin/base/cfw/event/GuiEventList.java#1 $";

  /** Vector of events*/
  private Vector mEvents;
  
  /** True if this is a HTTP form request */
  private boolean mHTTPFormRequest = false;

  
//////////////////////////////////////////////////////////////////////////////
//////////////////////////////////////////////////////////////////////////////
  
  /**
   * Creates a new EventList. mEvents is initialized as empty Vector.
   */
  public GuiEventList( )
  {
    // Only addEvent fills this vector, so every element is a GuiExternalEvent and copyInto in
    // getEvents can store it in the typed array.
    mEvents = new Vector();
  }

//////////////////////////////////////////////////////////////////////////////
//////////////////////////////////////////////////////////////////////////////

  /**
   * This method adds an event to the event list.
   * @param event which is relevant for client-server communication
   */
  public void addEvent(GuiExternalEvent event)
  {
      mEvents.addElement(event);
  }
  
//////////////////////////////////////////////////////////////////////////////
//////////////////////////////////////////////////////////////////////////////
  
  /**
   * Remove an event from the list.
   */
  public void removeEventAt(int index)
  {
    // index must lie in 0..size()-1, otherwise an ArrayIndexOutOfBoundsException is thrown. Later
    // events move down by one.
    mEvents.removeElementAt(index);
  }

//////////////////////////////////////////////////////////////////////////////
//////////////////////////////////////////////////////////////////////////////

  /**
   * Flags, that the processing should be done by a HTTP form post
   */
  public void setHTTPFormRequest(boolean httpFormRequest)
  {
    // The flag is independent of the stored events and keeps its value when events are added or
    // removed.
    mHTTPFormRequest = httpFormRequest;
  }

//////////////////////////////////////////////////////////////////////////////
//////////////////////////////////////////////////////////////////////////////

  /**
   * Returns whether the processing should be done by a HTTP form post
   */
  public boolean isHTTPFormRequest()
  {
    return mHTTPFormRequest;
  }
  
//////////////////////////////////////////////////////////////////////////////
//////////////////////////////////////////////////////////////////////////////
  
  /**
   * This method returns all events of the event list.
   * @return array of events 
   */
  public GuiExternalEvent[] getEvents()
  {
    // A new array on each call, of length 0 for an empty list. Changing it does not change the
    // list.
    GuiExternalEvent[] retval = new GuiExternalEvent[mEvents.size()];
    mEvents.copyInto(retval);
    return retval;
  }
  
//////////////////////////////////////////////////////////////////////////////
//////////////////////////////////////////////////////////////////////////////
  
  /**
   * Get the number of stored events
   */  
  public int size()
  {
    return mEvents.size();
  }


//////////////////////////////////////////////////////////////////////////////
//////////////////////////////////////////////////////////////////////////////
  
  /**
   * Return string representation of this EventList
   * @return String representation
   */
  public String toString()
  {
    // Only the count is printed, not the events.
    return "GuiEventList[length=" + mEvents.size() + "]";
  }
}
