package com.sap.platin.r3.personas.event;

import com.sap.platin.base.cfw.BasicComponentI;

/**
 * This class represents the event that is posted if the user pressed ENTER while the focus is in a control.
 * 
 */
public class GuiLocalPersonasOnEnterPressEvent extends GuiLocalPersonasScriptEvent {

  /**
   * @param eventSource
   */
  public GuiLocalPersonasOnEnterPressEvent(BasicComponentI eventSource, String scriptEntryId) {
    // The script entry id is kept by the base event and returned by getScriptId.
    super(eventSource, scriptEntryId);
  }

}
