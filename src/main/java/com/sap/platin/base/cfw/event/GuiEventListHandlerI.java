package com.sap.platin.base.cfw.event;

/** This interface makes it possible for an object to handle a full set of gui events.
 */
public interface GuiEventListHandlerI
{
  
/** Source information */
public final static String __PerforceId = "$Id: //javagui/740_REL/src/java_base/com/sap/platin/base/cfw/event/GuiEventListHandlerI.java#1 $";

  /** Method to be called to handle gui events.
    @param events The event list to be handled*/
  public void handleEventList(GuiEventList events);
}
