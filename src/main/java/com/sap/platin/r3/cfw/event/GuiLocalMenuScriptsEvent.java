package com.sap.platin.r3.cfw.event;

import com.sap.platin.base.cfw.BasicComponentI;
import com.sap.platin.base.cfw.event.GuiInternalEventI;
import com.sap.platin.r3.cfw.GuiComponentI;

import java.util.Vector;

/**
 * GuiLocalMenuScriptsEvent is used to hold script information for a generated
 * script from a menu in the menubar.
 */
public class GuiLocalMenuScriptsEvent implements GuiInternalEventI {

  /** For source control versioning */
  public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/cfw/event/GuiLocalMenuScriptsEvent.java#1 $";
  
  /**
   * All three fields are set only by the constructor and have no setters, so file name and script
   * stay fixed for the event's life.
   */
  private BasicComponentI mEventSource; // BasicComponentI, tells the origin of
                                        // the event
  private String mFileName; // Name of the file
  private String mScript; // The actual script

  /**
   * Constructor
   */
  public GuiLocalMenuScriptsEvent(GuiComponentI eventSource, String name, String script) {
    mEventSource = eventSource;
    mFileName = name;
    mScript = script;
  }

  public BasicComponentI getEventSource() {
    return mEventSource;
  }

  /**
   * The local menu scripts event is never translated to script.
   * @inheritdoc
   */
  public BasicComponentI getScriptSource() {
    return null;
  }

  public String getScript() {
    return mScript;
  }

  public String getFileName() {
    return mFileName;
  }

  /**
   * Left empty: the script travels as data in this event and is never appended to the script
   * vector.
   */
  public void translateToScript(Vector scriptVector) {
  }
}
