package com.sap.guiservices.events;

import java.util.EventListener;

/** Receives the encapsulated events of a control through its event adaptor. */
public interface GuiEncEventListener extends EventListener {

  public void encapsulatedEvent(GuiEncEvent encEvent) throws GuiEncEventException;
}
