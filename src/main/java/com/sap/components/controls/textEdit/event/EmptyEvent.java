package com.sap.components.controls.textEdit.event;

import java.util.EventObject;

/**
 * Event of the text edit control that carries no parameters (double click, F1, F4, several files
 * dropped).
 */
@SuppressWarnings("serial")
public class EmptyEvent extends EventObject {

  public EmptyEvent(Object source) {
    super(source);
  }

  /** The parameters sent to the back end: none. */
  public Object[] getArgs() {
    return new Object[0];
  }
}
