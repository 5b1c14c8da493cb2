package com.sap.platin.r3.personas.event;

import com.sap.platin.base.cfw.BasicComponentI;

/**
 * This class represents the event that is posted if a control loses focus.
 * 
 */
public class GuiLocalPersonasOnBlurEvent extends GuiLocalPersonasScriptEvent {

  /**
   * @param eventSource
   */
  public GuiLocalPersonasOnBlurEvent(BasicComponentI eventSource, String scriptEntryId) {
    // The script entry id is kept by the base event and returned by getScriptId.
    super(eventSource, scriptEntryId);
  }

}
