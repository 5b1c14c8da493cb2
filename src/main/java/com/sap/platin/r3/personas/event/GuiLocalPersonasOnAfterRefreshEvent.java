package com.sap.platin.r3.personas.event;

import com.sap.platin.base.cfw.BasicComponentI;

/**
 * This class represents the event that is posted if a container has been refreshed at the client side
 * 
 */
public class GuiLocalPersonasOnAfterRefreshEvent extends GuiLocalPersonasScriptEvent {

  /**
   * @param eventSource
   */
  public GuiLocalPersonasOnAfterRefreshEvent(BasicComponentI eventSource, String scriptEntryId) {
    // The script entry id is kept by the base event and returned by getScriptId.
    super(eventSource, scriptEntryId);
  }

}
