package com.sap.platin.wdp.event;

/**
 * A redirect requested by the portal: its event parameters are the URL, the HTTP method and the
 * form parameters, in that order.
 */
public class WdpPortalRedirectActionEvent extends WdpActionEvent
{
   public WdpPortalRedirectActionEvent(int eventtype, Object source, String name, String view, String uielement)
   {
      super(eventtype, source, name, view, uielement);
   }
}
