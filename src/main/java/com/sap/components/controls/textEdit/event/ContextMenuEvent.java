package com.sap.components.controls.textEdit.event;

import java.util.EventObject;

/**
 * The text edit control asks the back end for its context menu.
 */
@SuppressWarnings("serial")
public class ContextMenuEvent extends EventObject {

  public ContextMenuEvent(Object source) {
    super(source);
  }
}
