package com.sap.platin.base.cfw.event;

import com.sap.platin.base.cfw.BasicComponentI;
import com.sap.platin.base.scripting.GuiScriptEntry;

import java.util.Vector;

/**
 * Interface to be implemented by events at the gui level.
 */
public interface GuiEventI
{
  /** Source information */
  public final static String __PerforceId = "$Id: //javagui/740_REL/src/java_base/com/sap/platin/base/cfw/event/GuiEventI.java#1 $";
  
  /**
  * Returns the source component of the event.
  */
  public com.sap.platin.base.cfw.BasicComponentI getEventSource();

  /**
  * Returns the component used as source for scripting.
  */
  public com.sap.platin.base.cfw.BasicComponentI getScriptSource();
  
  /**
   * Appends the entries describing this event to scriptVector; an implementation may append
   * nothing.
   */
  public void translateToScript(Vector<GuiScriptEntry> scriptVector);
}
