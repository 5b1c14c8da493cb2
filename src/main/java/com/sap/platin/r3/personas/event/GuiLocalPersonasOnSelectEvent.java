package com.sap.platin.r3.personas.event;

import com.sap.platin.base.cfw.BasicComponentI;

/**
 * This class represents the event that is posted if an element in a container (tree, table, ...)
 * has been selected
 * 
 */
public class GuiLocalPersonasOnSelectEvent extends GuiLocalPersonasScriptEvent {

  /**
   * @param eventSource
   */
  public GuiLocalPersonasOnSelectEvent(BasicComponentI eventSource, String scriptEntryId,
																			 Integer row) {
    super(eventSource, scriptEntryId);

		// A null row adds no "row" parameter, so receivers must handle a missing entry.
		if (row != null)
			addEventParam("row", row);
  }
}
