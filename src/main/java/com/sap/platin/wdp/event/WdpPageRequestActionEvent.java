package com.sap.platin.wdp.event;

/**
 * Asks for a server round trip because pages have outstanding requests; it names the view and UI
 * element that need the rows (or null).
 */
public class WdpPageRequestActionEvent extends WdpActionEvent
{
   public WdpPageRequestActionEvent(int eventtype, Object source, String name, String view, String uielement)
   {
      super(eventtype, source, name, view, uielement);
   }
}
