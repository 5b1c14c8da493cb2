package com.sap.platin.r3.personas.event;

import com.sap.platin.base.cfw.BasicComponentI;

/**
 * This class represents the event that is posted after a server interaction has completely
 * finished and all components at the client side have been updated.
 * 
 */
public class GuiLocalPersonasOnLoadEvent extends GuiLocalPersonasScriptEvent {

  /**
   * @param eventSource
   */
  public GuiLocalPersonasOnLoadEvent(BasicComponentI eventSource, String scriptEntryId) {
    // The script entry id is kept by the base event and returned by getScriptId.
    super(eventSource, scriptEntryId);
  }

}
