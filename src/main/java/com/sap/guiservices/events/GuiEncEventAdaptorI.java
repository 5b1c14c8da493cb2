package com.sap.guiservices.events;

/** An event adaptor that listens to one control, the event source. */
public interface GuiEncEventAdaptorI extends GuiEncEventSourceI {

  public void setEventSource(Object source) throws Exception;
}
