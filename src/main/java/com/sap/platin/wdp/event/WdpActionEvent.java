/*
 * Carries a Web Dynpro action as an external GUI event. The name, view and UI element are fixed at
 * construction, while the command, HTTP form request, object id and a string-to-string parameter
 * map are set afterwards. When the source is a WdpComponent, the constructor seeds a "nodeElement"
 * parameter with that component's node element key. Subclasses supply the event type, and toString
 * renders every field for tracing.
 */
package com.sap.platin.wdp.event;

import com.sap.platin.base.cfw.event.GuiExternalEvent;
import com.sap.platin.base.util.GuiObjectInfo;
import com.sap.platin.wdp.control.WdpComponent;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Base class for external action events of Web Dynpro components.
 */
public abstract class WdpActionEvent 
      extends GuiExternalEvent
      implements WdpActionEventI
{
                                                      
   private String mCommand = null;
   private String mName = null;
   private String mView = null;
   private String mUIElement = null;
   private String mHTTPFormRequest = null;
   /**
    * Keys and values here are never null, because addParameter drops any pair with a null side.
    */
   private HashMap<String, String> mParameters = new HashMap<String, String>();   
   private String mObjectId = null;
   
   public WdpActionEvent(int eventtype, Object source, 
         String name, String view, String uielement)
   {
      super(eventtype, source);
      mName = name;
      mView = view;
      mUIElement = uielement;
      // If getNodeElementKey returns null, addParameter skips it, so "nodeElement" is then absent
      // rather than mapped to null.
      if(source instanceof WdpComponent){
         WdpComponent c = (WdpComponent)source;
         String nodeId = c.getNodeElementKey(c);
         addParameter("nodeElement", nodeId);
      }
   }

   public void addParameter(String name, String value)
   {
      // A pair with a null name or value is ignored silently; a repeated name overwrites the
      // earlier value.
      if(name!=null && value!=null){
         mParameters.put(name, value);
      }
   }

   public void removeParameter(String name)
   {
      if(name!=null){
         mParameters.remove(name);
      }
   }

   @Override
   public String getParameterValue(String name)
   {
      return mParameters.get(name);
   }

   @Override
   public Set<Map.Entry<String, String>> getParameters()
   {
      // The entry set is a live view backed by the map, so later add or remove calls show through
      // it and setValue on an entry writes into this event.
      return mParameters.entrySet();
   }
   
   @Override
   public void setHTTPFormRequest(String formRequest){
      mHTTPFormRequest = formRequest;
   }
   
   @Override
   public String getHTTPFormRequest(){
      return mHTTPFormRequest;
   }
   
   @Override
   public void setCommand(String command){
      mCommand = command;
   }
   
   @Override
   public String getCommand(){
      return mCommand;
   }
   
   @Override
   public String getName(){
      return mName;
   }
   
   @Override
   public String getView(){
      return mView;
   }
   
   @Override
   public String getUIElement(){
      return mUIElement;
   }

   @Override
   public void setObjectId(String id)
   {
      mObjectId = id;
   }

   @Override
   public String getObjectId()
   {
      return mObjectId;
   }
   
   @Override
   public String toString(){
      // Yields e.g. "... [type, name, view, element, command,  Parameter: [a=1], [b=2]]"; a null
      // field prints as "null", and parameters follow HashMap iteration order, not insertion
      // order.
      String str = GuiObjectInfo.trimClassName(getClass().getName()) + 
            " [";
      str = str + getEventType() + ", ";
      str = str + getName() + ", ";
      str = str + getView() + ", ";
      str = str + getUIElement() + ", ";
      str = str + getCommand() + ", ";

      // Parameter output
      if (!mParameters.isEmpty()) {
         str += " Parameter: ";
         // Starts empty so that only entries after the first get a leading ", ".
         String delimiter = "";
         Iterator<Map.Entry<String, String>> iterator = mParameters.entrySet().iterator();
         while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            str += delimiter + "[" + entry.getKey() + "=";
            str += entry.getValue() + "]";
            delimiter = ", ";
         }
      }
      // End Parameter output

      str +=  "]";
      return str;
   }
   
   
}
