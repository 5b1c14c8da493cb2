package com.sap.platin.r3.personas.event;

import com.sap.platin.base.cfw.BasicComponentI;

/**
 * This class represents the event that is posted to execute a Personas script.
 * 
 */
public class GuiLocalPersonasExecuteScriptEvent extends GuiLocalPersonasScriptEvent {

  /**
   * @param eventSource
   */
  public GuiLocalPersonasExecuteScriptEvent(BasicComponentI eventSource, String scriptEntryId) {
    // The script entry id is kept by the base event and returned by getScriptId.
    super(eventSource, scriptEntryId);
  }

}
