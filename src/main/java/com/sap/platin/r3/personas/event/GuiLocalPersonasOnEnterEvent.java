package com.sap.platin.r3.personas.event;

import com.sap.platin.base.cfw.BasicComponentI;

/**
 * This class represents the event that is posted when a screen is entered at the client side.
 * 
 */
public class GuiLocalPersonasOnEnterEvent extends GuiLocalPersonasScriptEvent {

  /**
   * @param eventSource
   */
  public GuiLocalPersonasOnEnterEvent(BasicComponentI eventSource, String scriptEntryId) {
    super(eventSource, scriptEntryId);
  }

}
