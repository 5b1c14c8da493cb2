package com.sap.platin.wdp.event;

/**
 * The result of a server-invoked method, sent back to the server as an action whose command is
 * the method name and whose one parameter carries the result value.
 */
public class WdpAutomationResultEvent extends WdpActionEvent
{
   private String mHandler;

   public WdpAutomationResultEvent(int eventtype, Object source, String view, String uielement,
         String methodName, String handler, String paramName, String value)
   {
      super(eventtype, source, methodName, view, uielement);
      mHandler = handler;
      setCommand(methodName);
      addParameter(paramName, value);
   }

   public String getHandler()
   {
      return mHandler;
   }
}
