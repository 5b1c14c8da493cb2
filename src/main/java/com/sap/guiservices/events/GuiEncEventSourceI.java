package com.sap.guiservices.events;

/** Something that sends encapsulated events of a control to its listeners. */
public interface GuiEncEventSourceI {

  public void addGuiEncEventListener(GuiEncEventListener listener);

  public void removeGuiEncEventListener(GuiEncEventListener listener);
}
