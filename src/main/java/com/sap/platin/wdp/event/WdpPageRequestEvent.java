package com.sap.platin.wdp.event;

/**
 * Asks the server for page objects of one page: the page id is the object, the command the
 * request ("RequestElements"), the parameters index and count.
 */
public class WdpPageRequestEvent extends WdpActionEvent
{
   public WdpPageRequestEvent(int eventtype, Object source, String pageId, String command)
   {
      super(eventtype, source, command, null, null);
      setObjectId(pageId);
      setCommand(command);
   }

   /**
    * The type (e.g. "int") tells the server how to read the value; null means a string.
    */
   public void addParameter(String name, String value, String type)
   {
      addParameter(name, value);
   }
}
