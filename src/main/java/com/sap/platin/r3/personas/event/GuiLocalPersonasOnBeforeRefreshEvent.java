package com.sap.platin.r3.personas.event;

import com.sap.platin.base.cfw.BasicComponentI;

/**
 * This class represents the event that is posted before a container is refreshed at the client side.
 * 
 */
public class GuiLocalPersonasOnBeforeRefreshEvent extends GuiLocalPersonasScriptEvent {

  /**
   * @param eventSource
   */
  public GuiLocalPersonasOnBeforeRefreshEvent(BasicComponentI eventSource, String scriptEntryId) {
    super(eventSource, scriptEntryId);
  }

}
