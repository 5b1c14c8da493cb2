package com.sap.platin.wdp.event;

import java.util.Map;
import java.util.Set;

/**
 * An action of a web-UI control that goes to the server: its name, view, UI element, command,
 * target object and name/value parameters.
 */
public interface WdpActionEventI
{
   String getParameterValue(String name);

   Set<Map.Entry<String, String>> getParameters();

   void setHTTPFormRequest(String formRequest);

   String getHTTPFormRequest();

   void setCommand(String command);

   String getCommand();

   String getName();

   String getView();

   String getUIElement();

   void setObjectId(String id);

   String getObjectId();
}
