/*
 * Marker interface that adds no methods of its own beyond GuiEventI.
 */
package com.sap.platin.base.cfw.event;

public interface GuiInternalEventI extends GuiEventI
{
  public final static String __PerforceId = "$Id: //javagui/740_REL/src/java_base/com/sap/platin/base/cfw/event/GuiInternalEventI.java#1 $";
}
