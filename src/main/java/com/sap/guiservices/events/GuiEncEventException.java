package com.sap.guiservices.events;

/** A GuiEncEventListener could not handle an encapsulated event. */
public class GuiEncEventException extends Exception {

  public GuiEncEventException(String message) {
    super(message);
  }
}
