package com.sap.platin.r3.cfw.event;

import com.sap.platin.base.cfw.BasicComponentI;
import com.sap.platin.base.cfw.event.GuiInternalEventI;
import com.sap.platin.r3.cfw.GuiComponentI;

import java.util.Vector;

/**
 * The event is used to tell the system that a special window event has happened
 */
public class GuiLocalWindowEvent implements GuiInternalEventI {

  /** For source control versioning */
  public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/cfw/event/GuiLocalWindowEvent.java#1 $";
    
  
  private  BasicComponentI       mEventSource;        // The source that posted the event
  /**
   * Neither checked nor interpreted here; its meaning is agreed between the code posting and the
   * code handling the event.
   */
  private  int                    mId;                 // The "type" of the event

  
  /**
   * Constructor
   */
  public GuiLocalWindowEvent(GuiComponentI eventSource, int id) {
    mEventSource = eventSource;
    mId = id;
  
  }

  public BasicComponentI getEventSource() {
    return mEventSource;
  }

  /**
   * The local window event is never translated to script.
   */
  public BasicComponentI getScriptSource() {
    return null;
  }
  
  /*
   * @return the id of the event
   */
  public int getId(){
    return mId;
  }
  
  /**
   * Left empty: window events add nothing to the script vector.
   */
  public void translateToScript(Vector scriptVector) {
  }
}
