package com.sap.platin.base.cfw.event;

/** This interface gives access to several internal objects that are
 * able to handle event lists, each identified by an index.
 */
public interface GuiEventListHandlerPoolI
{
  
/** Source information */
public final static String __PerforceId = "$Id: //javagui/740_REL/src/java_base/com/sap/platin/base/cfw/event/GuiEventListHandlerPoolI.java#1 $";

  /** Method that returns an object capable of handling event list objects.
  @param handlerIndex An index specifying an object that can handle eventlist objects.
  */
  public GuiEventListHandlerI getEventListHandler( int handlerIndex );
  
}
