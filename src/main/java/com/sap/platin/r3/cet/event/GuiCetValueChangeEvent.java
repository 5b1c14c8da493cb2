package com.sap.platin.r3.cet.event;

import com.sap.guiservices.scripting.base.DoNotScriptI;
import com.sap.guiservices.scripting.base.GuiScriptEntryI;
import com.sap.guiservices.scripting.r3.GuiScriptEventI;
import com.sap.platin.base.api.event.GuiValueChangeEvent;
import com.sap.platin.trace.T;

import java.util.Vector;

/**
 * Concrete valuechange event for GUI Services.
 * This class extends GuiValueChangeEvent with support
 * for scripting entries.
 */
public class GuiCetValueChangeEvent extends GuiValueChangeEvent implements GuiScriptEventI, DoNotScriptI {
    public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/cet/event/GuiCetValueChangeEvent.java#1 $";

/**
 * Creates a new value change event with an empty script list.
 * @param eventSource java.lang.Object
 */
public GuiCetValueChangeEvent(Object eventSource) {
    super(eventSource);
    // Each event gets its own empty Vector, so addScriptEntry can append without a null check and
    // events never share a list.
    Vector scriptList = new Vector();
    setScriptList(scriptList);
}
/**
 * Supports scripting events. This method adds a
 * scripting entry to the entry list.
 * @param scriptEntry A GuiScriptEntry.
 */
public void addScriptEntry(GuiScriptEntryI scriptEntry){
  // The trace message is only built when SCRIPT tracing is active.
  if (T.race("SCRIPT") ) T.race("SCRIPT","GuiCetValueChangeEvent.addScriptEntry: "+scriptEntry);
  Vector scriptList = getScriptList();
  scriptList.addElement(scriptEntry);
}
}
