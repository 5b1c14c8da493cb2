package com.sap.platin.wdp.mgr;

import com.sap.platin.base.cfw.BasicContainerI;
import com.sap.platin.trace.T;
import com.sap.platin.wdp.control.view.View;
import com.sap.platin.wdp.dmgr.BindingKey;
import com.sap.platin.wdp.dmgr.ElementKey;
import com.sap.platin.wdp.event.WdpActionEvent;
import com.sap.platin.wdp.event.WdpAutomationResultEvent;
import com.sap.platin.wdp.event.WdpPortalRedirectActionEvent;
import com.sap.platin.wdp.session.WdpSessionRootI;
import com.sap.platin.wdp.util.WdpConversion;
import com.sap.xml.XMLNode;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import netscape.javascript.JSObject;

/**
 * This is the automation manager for Webdynpro. With this manager it is possible to change not only
 * model data, but to call methods like "setFocus()" on the GUI directly.
 *
 * This is accomplished by calling the methods via Java-Reflection. The manager is driven by an
 * XML structure such as:
 *
 * <code>
 *  <Invoke handler="AcfHandler" object="recsort.G1.button1">
 *  <Call name="setFocus"/>
 * </Invoke>
 * </code>
 *
 * The handler-Attribute determines what structure to use to determine how to find the class to be used
 * via reflection. The default value is the ViewHandler, so it is not necessary to use it. The <Call>
 * Element determines the method to be called on the object.
 */
public class WdpAutomationManager
{
    // String constants for automation handler
    private static final String kATTR_object     = "object";
    private static final String kATTR_handler    = "handler";
    private static final String kATTR_name       = "name";
    private static final String kATTR_value      = "value";
    private static final String kATTR_type       = "type";
    private static final String kHandler_View    = "ViewHandler";
    private static final String kHandler_Event   = "EventHandler";
    private static final String kHandler_Acf     = "AcfHandler";
    private static final String kHandler_Portal  = "PortalHandler";
    private static final String kHandler_Window  = "WindowHandler";
    private static final String kHandler_LifeCycle  = "LifeCycleHandler";

    private ViewHandler mViewHandler               = null;
    private EventHandler mEventHandler             = null;
    private AcfHandler mAcfHandler                 = null;
    private PortalHandler mPortalHandler           = null;
    private WindowHandler mWindowHandler           = null;
    private LifeCycleHandler mLifeCycleHandler     = null;
    private WdpUrlManager mUrlManager              = null;
    private Hashtable<String,Object> mEPCMCallMappings = null;
    /**
     * Two-level registry of portal subscriptions. The outer key is an EPCMData matched on event
     * name and namespace only. The inner table maps each PortalEventData to itself and so acts as
     * a set, holding one entry per event name, namespace and view id. redirectPortalEvent reads it
     * to find the views that receive a portal event.
     */
    private Hashtable<EPCMData,java.util.Hashtable<PortalEventData,PortalEventData>> mPortalEvents = null;
    private WdpSessionRootI mSessionRoot           = null;
    private XMLNode mAutomationRootNode            = null;
    private Vector<WdpAutomationResultEvent>                mAutomationResults     = null;
    
    //-----------------------------------------------------------------------

    public WdpAutomationManager(WdpSessionRootI aSessionRoot,
                                WdpUrlManager aUrlManager) {
        mSessionRoot = aSessionRoot;
        mUrlManager  = aUrlManager;
        mAutomationResults = new Vector<WdpAutomationResultEvent>();
        mViewHandler = new ViewHandler();
        mEventHandler = new EventHandler();
        mAcfHandler = new AcfHandler();
        mPortalHandler = new PortalHandler();
        mWindowHandler = new WindowHandler();
        mLifeCycleHandler = new LifeCycleHandler();

        mEPCMCallMappings = new Hashtable<String,Object>();
        mEPCMCallMappings.put("SubscribePortalEvent", "subscribeEventReliable");
        mEPCMCallMappings.put("UnSubscribePortalEvent", "unsubscribeEvent");
        mEPCMCallMappings.put("RaisePortalEvent", "raiseEvent");
        mEPCMCallMappings.put("NavigateAbsolute", "doNavigate");
        mEPCMCallMappings.put("NavigateRelative", "doRelativeNavigate");
        mEPCMCallMappings.put("ObjectNavigate", "doObjBasedNavigate");
        // Entries with String values translate the Call name of the XML into the EPCM method name.
        // Entries with Integer values give the argument position of a named Param. For
        // SubscribePortalEvent the arguments are nameSpace, eventName, viewId and mapTo at
        // positions 0 to 3. For RaisePortalEvent they are nameSpace, eventName and dataObject at
        // positions 0 to 2.
        mEPCMCallMappings.put("nameSpace",new Integer(0));
        mEPCMCallMappings.put("eventName",new Integer(1));
        mEPCMCallMappings.put("dataObject",new Integer(2)); // RaisePortalEvent
        mEPCMCallMappings.put("viewId",new Integer(2));     // SubscribePortalEvent
        mEPCMCallMappings.put("mapTo",new Integer(3));
        mPortalEvents = new Hashtable<EPCMData,java.util.Hashtable<PortalEventData,PortalEventData>> ();
    }

    //-----------------------------------------------------------------------

    /**
     * Cleanup methods, releases the session root
     */
     public void cleanUp() {
         // The handlers and redirectPortalEvent dereference the session root, so nothing may be
         // processed after this call.
         mSessionRoot = null;
     }

    /**
     * Stores the XMLNode to be processed later by processXMLNode.
     *
     * @param automationRootNode the root node of the XML structure whose children are the
     *        <code>Invoke</code> elements. For a complete description of the structure see class definition.
     */
    public void setupXMLNode(XMLNode automationRootNode) {
        // Replaces any node that has not been processed yet.
        mAutomationRootNode = automationRootNode;
    }

    /**
     * Parse the XMLNode (and the children nodes) and invoke the marked UI elements.
     */
     public void processXMLNode() {
        if (mAutomationRootNode != null) {
            setupFromXML(mAutomationRootNode);
            // The node is cleared after processing, so a second call does not repeat the
            // invocations. A setupXMLNode call in between supplies a new node.
            mAutomationRootNode = null;
        }
    }

    /**
     * Creates/Updates the data structures from the XMLNode.
     * This methods iterates through its children and invokes the methods to be called through the automation
     */
    private void setupFromXML(XMLNode automationRootNode) {
        if (T.race("PARSE"))
            T.race("PARSE", "======================= AUTOMATION NODE =======================");

        if ((automationRootNode != null) &&
            (automationRootNode.getNumOfChildren() > 0)){

            for (int i = 0; i < automationRootNode.getNumOfChildren(); i++) {
                XMLNode invokeNode = automationRootNode.getChildAt(i);
                if (T.race("PARSE"))
                    T.race("PARSE", "invoke node on object: " + invokeNode.getAttribute(kATTR_object));

                // Each Invoke element runs in its own try, so a failing element, including one
                // that throws a runtime exception in a handler, does not stop the elements after
                // it. Elements run in document order.
                try {
                    handleInvokeNode(invokeNode);
                }
                catch (Throwable t) {
                    T.raceError("WdpAutomationManager.setupFromXML() invoke failed" + ": " + invokeNode);
                    t.printStackTrace();
                }
            }
        }
        if (T.race("PARSE"))
            T.race("PARSE", "======================= END AUTOMATION NODE =======================");
    }

    /**
     * Helper method for the WindowHandler methods to find the correct <Param> element to write the value
     * to the class/method.
     */
    private XMLNode findAttributeByNameAttr(XMLNode callNode, String attrName) {
        final String kName = "name";
        XMLNode retVal = null;
        Enumeration<XMLNode> children = callNode.getChildren();
        // The first match wins, and later Params with the same name are ignored. Returns null when
        // no Param matches.
        while (children.hasMoreElements() && retVal == null) {
            XMLNode paramNode = children.nextElement();
            String paramName = paramNode.getAttribute(kName);
            if ((paramName != null) && (paramName.equals(attrName)))
                retVal = paramNode;
        }
        return retVal;
    }

    /**
     * Helper method for the WindowHandler methods to retrieve the value to be written to the method.
     * Depending on the type, evaluate the value and fill the parameters into the Java-reflection structures.
     *
     * @param paramNode holds the result from the XML structure above if found.
     * @param position : position in the class/method array
     * @param parameterTypes the array for the java.lang.reflect.Method call to hold the method identification
     * @param params         the array for the java.lang.reflect.Method call to hold the
     *                        actual parameters from the XML structure
     */
    private void fillParameterStructures(XMLNode paramNode,
                                         int position,
                                         Class<?>[] parameterTypes,
                                         Object[] params) {
        String type;
        String value;
        // check for parameter node and its type
        if (paramNode != null) {
            type = paramNode.getAttribute(kATTR_type);
            if (type == null)
                type = "string"; // default

            parameterTypes[position] = WdpConversion.getJavaClassForBuiltInType(type);

            // get the value
            value = paramNode.getAttribute(kATTR_value);
            // On a conversion failure the error is traced and rethrown, so the method is not
            // invoked with null at this position.
            try {
                params[position] = WdpConversion.getJavaObjectValueForBuiltInType(mSessionRoot,
                                                                                  mUrlManager,
                                                                                  value,
                                                                                  type);
            } catch (Throwable t) {
                T.raceError("WdpAutomationManager.fillParameterStructures(): cannot create java object for value " +
                                               value + " of type " + type + ". Exception: " + t.getMessage());
                throw new RuntimeException(t);
            }
        }
        else { // default parameter should be empty string
            type = "string";
            parameterTypes[position] = WdpConversion.getJavaClassForBuiltInType(type);
            try {
                params[position] = WdpConversion.getJavaObjectValueForBuiltInType(mSessionRoot,
                                                                                  mUrlManager,
                                                                                  "",
                                                                                  type);
            }
            catch (Throwable t) {
                T.raceError("WdpAutomationManager.fillParameterStructures(): cannot create java object for value " +
                                               " of type " + type + ". Exception: " + t.getMessage());
                return;
            }
        }
    }

    /**
     * Helper method for the handler methods to retrieve the value to be written to the method.
     * ordinal is the base 0 for the number of Unnames parameters defined. For instance, if there
     * 2 default parameters exist, orderParameters will start with 2.
     *
     * @param callNode holds the result from the XML structure above if found.
     * @param methodName the method name to be displayed in the tracefile
     * @param ordinal : number of unnamed parameters to start with
     * @param parameterTypes the array for the java.lang.reflect.Method call to hold the method identification
     * @param params         the array for the java.lang.reflect.Method call to hold the
     *                        actual parameters from the XML structure
     */
    private void orderDefaultParameters(XMLNode callNode,
                                        String methodName,
                                        int ordinal,
                                        Class<?>[] parameterTypes,
                                        Object[] params) {
        String type;
        String value;
        // Every child of the Call node counts as a parameter, whatever its element name. The
        // arrays must hold ordinal plus that many entries. ViewHandler sizes them to children + 1
        // with ordinal 1, and AcfHandler sizes them to children with ordinal 0.
        int i = ordinal;

        Enumeration<XMLNode> children = callNode.getChildren();
        while (children.hasMoreElements()) {
            XMLNode paramNode = children.nextElement();
            // check for parameter node and its type
            type = paramNode.getAttribute(kATTR_type);
            if (type == null)
                type = "string"; // default

            parameterTypes[i] = WdpConversion.getJavaClassForBuiltInType(type);

            // get the value
            value = paramNode.getAttribute(kATTR_value);
            try {
                params[i++] = WdpConversion.getJavaObjectValueForBuiltInType(mSessionRoot,
                                                                             mUrlManager,
                                                                             value,
                                                                             type);
            } catch (Throwable t) {
                T.raceError("WindowHandler.orderParameters(): cannot create java object for value " +
                                               value + " of type " + type + ". Exception: " + t.getMessage());
                throw new RuntimeException(t);
            }
        }
    }

    /**
     * This method is the result of the XML structure and invokes the corresponding methods in the classes.
     * The method gets the classes and methods by calling the <tt>invoke</tt> method generically
     * with the correct parameters, but not knowing anything about the underlying class methodname,.
     *
     * @param obj the Java object from the appropriate handler class
     * @param method method name to be invoked
     * @param parameterTypes the parameter types
     * @param params         current parameters
     * @return the returned value of the method, is used by the ACF handler
     */
    public Object invoke(Object obj,
                            String method,
                            Class<?>[] parameterTypes,
                            Object[] params) {
        Method invokeMethod = null;
        if (obj == null) {
            T.raceError("WdpAutomationManager.invoke(): the object to be invoked is null.");
            return null;
        }

        try {
            // getMethod finds only public methods, and the parameter classes must match the
            // declared types exactly. No widening or boxing is applied, so the classes produced by
            // WdpConversion decide which overload is found.
            invokeMethod = obj.getClass().getMethod(method, parameterTypes);
        }
        catch (NoSuchMethodException e) {
            String parameters = "[";
            // Builds the parameter list only for the trace message.
            for (int i = 0; i < parameterTypes.length; i++) {
                parameters += parameterTypes[i].toString() + ",";
            }
            parameters += "]";
            T.raceError("WdpAutomationManager.invoke(): Method '" + method + "' with parameters " + parameters + 
                       " not found in class '" + obj.getClass() + "'");
        }

        try {
            return invokeMethod.invoke(obj, params);
        }
        catch (Exception e) {
            Throwable t = e;
            String parameters = "[";
            for (int i = 0; i < params.length; i++) {
                parameters += String.valueOf(params[i]) + ",";
            }
            parameters += "]";
            // Reflection wraps exceptions thrown by the target method. Unwrapping makes the trace
            // show the exception of the target itself.
            if (e instanceof InvocationTargetException) {
              t = ((InvocationTargetException)e).getTargetException();
            }
            T.raceError("WdpAutomationManager.invoke(): Exception " + t + " during method invocation: " + 
                        obj.getClass().getName() + "." + method  + "() parameters " + parameters);
        } 

        // Every failure returns null, which a caller cannot tell apart from a method that returned
        // null or is void.
        return null;
    }

    /**
     * Checks the type of handler and calls the handler appropriately with the XMLNode.
     * The default handler type is the ViewHandler
     *
     * @param invokeNode the structure received from the parser in processXMLNode
     */
    private void handleInvokeNode(XMLNode invokeNode) {
        if (T.race("AMGR")) 
            T.race("AMGR", "WdpAutomationManager.handleInvokeNode()");

        String handler = invokeNode.getAttribute(kATTR_handler);
        String object  = invokeNode.getAttribute(kATTR_object);

        // If none specified default is the ViewHandler
        if ((handler == null) || (handler.equals(kHandler_View))){
            mViewHandler.handleInvoke(invokeNode, object);
        }
        else if (handler.equals(kHandler_Event)){
            mEventHandler.handleInvoke(invokeNode, object);
        }
        else if (handler.equals(kHandler_Acf)){
            mAcfHandler.handleInvoke(invokeNode, object);
        }
        else if (handler.equals(kHandler_Portal)){
            mPortalHandler.handleInvoke(invokeNode, object);
        }
        else if (handler.equals(kHandler_Window)){
            mWindowHandler.handleInvoke(invokeNode, object);
        }
        else if (handler.equals(kHandler_LifeCycle)){
            mLifeCycleHandler.handleInvoke(invokeNode, object);
        }
        else {
            T.raceError("WdpAutomationManager.handleInvokeNode() unknown invocation handler: " + handler);
        }
    }

    /**
     * Method called if a portal event occurs and a corresponding event should be raised.
     */
    public void redirectPortalEvent(Object epcm)
    {
        if (T.race("EPEVENT")) 
            T.race("EPEVENT", "WdpAutomationManager.redirectPortalEvent()");

        java.lang.String nameSpace    = null;
        java.lang.String dataObject   = null;
        java.lang.String eventName    = null;

        try
        { 
          // The argument must be a JSObject. Each member is read in its own try, so a member that
          // cannot be read stays null and the others are still read. A null field then takes part
          // in the lookup below as the text "null".
          nameSpace = (java.lang.String)((JSObject)epcm).getMember("eventNamespace");  
          if (T.race("EPEVENT"))
            T.race("EPEVENT",  "WdpAutomationManager.redirectPortalEvent() params: nameSpace = " + nameSpace);
        }
        catch(Exception e)
        {
          T.raceError("WdpAutomationManager.redirectPortalEvent(): cannot read parameter \"eventNamespace\" from EPCM object. Exception: " + e.getMessage());
        }

        try
        { 
          dataObject = (java.lang.String)((JSObject)epcm).getMember("dataObject");             
          if (T.race("EPEVENT"))
            T.race("EPEVENT",  "WdpAutomationManager.redirectPortalEvent() params:  dataObject = " + dataObject);
        }
        catch(Exception e)
        {
          T.raceError("WdpAutomationManager.redirectPortalEvent(): cannot read parameter \"dataObject\" from EPCM object. Exception: " + e.getMessage());
        }

        try
        { 
          eventName = (java.lang.String)((JSObject)epcm).getMember("eventName");             
          if (T.race("EPEVENT"))
            T.race("EPEVENT",  "WdpAutomationManager.redirectPortalEvent() params: eventName = " + eventName);
        }
        catch(Exception e)
        {
          T.raceError("WdpAutomationManager.redirectPortalEvent(): cannot read parameter \"eventName\" from EPCM object. Exception: " + e.getMessage());
        }

        java.util.Hashtable<PortalEventData,PortalEventData> events = null; 
        // The lookup uses only the event name and namespace (see EPCMData.hashCode), so the data
        // object does not select subscriptions. It is only passed on in the event.
        events = mPortalEvents.get(new EPCMData(eventName,nameSpace,dataObject));
        if(events != null && events.size() > 0)
        {
          PortalEventData pEventData = null;
          java.util.Enumeration<PortalEventData> portalKeys = events.keys();		  
          // One PortalActionEvent is raised per registered view. Hashtable enumeration order is
          // unspecified, so the order in which the views receive the event is not defined. The
          // view is passed on as looked up, without a null check.
          while (portalKeys.hasMoreElements ())
          {
            pEventData = portalKeys.nextElement ();
            java.lang.String viewId      = pEventData.getViewId();
            java.lang.String mapTo       = pEventData.getMapTo();   

            View view = mSessionRoot.getViewManager().getView(viewId);
    	    WdpActionEvent ev = new PortalActionEvent(dataObject,
    	                                              nameSpace,
    	                                              eventName,
    	                                              mapTo,
    	                                              viewId,
    	                                              view);
            mSessionRoot.guiEventOccurred(ev);
          }
        }
    }

    /**
     * Fires the collected automation results to the given container and clears them.
     */
    public void fireValueChanges(BasicContainerI cont) {
        // Results go out in the order they were queued, and the queue is emptied afterwards, so
        // each result is delivered once. cont must not be null while results are pending.
        if (mAutomationResults != null && mAutomationResults.size() > 0) {
            for (int i = 0; i < mAutomationResults.size(); i++) {
                WdpAutomationResultEvent ev = mAutomationResults.elementAt(i);
                cont.guiEventOccurred(ev);
            }
            mAutomationResults.clear();
        }
    }


    //----------------------------------------------------------------------------------------
    //
    // ViewHandler: handler for UI element methods
    //

    private class ViewHandler {
        /**
         * Handles the UI element methods and parses the result-XML node to another structure
         * and iterates through the information filling up the required structures to invoke the method.
         *
         * @param invokeNode the structure received from the parser in processXMLNode
         */
        public void handleInvoke(XMLNode invokeNode, String object) {
            Object obj = null;
            BindingKey path = null;
            String methodName = null;
            String type = invokeNode.getAttribute("type");
            if (type != null) type = type.toLowerCase();
            // The type attribute is compared in lower case, and a missing one means a UI element.
            // An unrecognised type leaves obj null, so the call below is traced and skipped.
            if (type == null || 
                type.equals("uielement")) {
                String uiId = object;
                // The part after the last '#' is a binding path for ElementKey. It is cut off
                // before the dot search, so dots inside the path do not move the split between
                // view and element. A '#' at position 0 is not treated as a separator.
                int nodePath = object.lastIndexOf('#');
                if (nodePath > 0) {
                    uiId = object.substring(0, nodePath);
                    path = ElementKey.valueOf(object.substring(nodePath + 1));
                }
                // The last dot separates the view id from the element id; for example,
                // "recsort.G1.button1" gives view "recsort.G1" and element "button1". Without a
                // dot, obj stays null and the call is only traced.
                int dotIndex = uiId.lastIndexOf('.');
                if (dotIndex >= 0) {
                    String viewId = uiId.substring(0, dotIndex);
                    String uiElementId = uiId.substring(dotIndex + 1);
                    WdpViewManager viewManager = mSessionRoot.getViewManager();
                    View view = viewManager.getView(viewId);
                    if (view != null) {
                        obj = view.findInView(uiElementId);
                    }
                    else {
                        T.raceError("WdpAutomationManager.viewHandler.handleInvoke() view not found for id " + viewId);
                    }
                }
            } else if (type.equals("windowmanager")) {
                obj = mSessionRoot.getWindowManager();
            } else if (type.equals("view")) {
                WdpViewManager viewManager = mSessionRoot.getViewManager();
                obj = viewManager.getView(object);
            }

            XMLNode callNode = invokeNode.getChildByName("Call");
            methodName = callNode.getAttribute("name");
            if (T.race("AMGR")) 
                T.race("AMGR", "   ViewHandler.handleInvoke() for method: " + methodName);

            if (obj != null) {
                // Number of parameters + ModelObject
                Class<?>[] parameterTypes = new Class[ callNode.getNumOfChildren() + 1 ];
                Object[] params = new Object[ callNode.getNumOfChildren() + 1];
                // The first parameter will always be the binding path
                orderParameters(callNode, methodName, parameterTypes, params, path);
                invoke(obj, methodName, parameterTypes, params);
            }
            else {
                T.raceError("WdpAutomationManager.viewHandler.handleInvoke() could not invoke method <" + methodName + "> because no object was found");
            }
        }

        /**
         * Puts the model object path first and the <Param> elements after it, in their document order.
         *
         * @param callNode holds the result from the XML structure above if found.
         * @param methodName the method name to be displayed in the tracefile
         * @param parameterTypes the array for the java.lang.reflect.Method call to hold the method identification
         * @param params         the array for the java.lang.reflect.Method call to hold the
         *                        actual parameters from the XML structure
         * @param path           the model object path
         */
        private void orderParameters(XMLNode callNode, String methodName, Class<?>[] parameterTypes, Object[] params, BindingKey path){
            parameterTypes[0] = BindingKey.class;
            params[0] = path;

            // Ordinal 1 keeps slot 0 for the binding path.
            orderDefaultParameters(callNode, methodName, 1, parameterTypes, params);
        }
    }

    //----------------------------------------------------------------------------------------
    //
    // EventHandler: handler for event calling / not implemented right now
    //

    private class EventHandler {
        /**
         * Not implemented; only traces an error.
         *
         * @param invokeNode the structure received from the parser in processXMLNode
         */
        public void handleInvoke(XMLNode invokeNode, String object) {

            T.raceError("EventHandler.handleInvoke() not implemented right now");
        }
    }
    
    //----------------------------------------------------------------------------------------
    //
    // LifeCycleHandler: handler for LifeCycle calling 
    //

    private class LifeCycleHandler {
        /**
         * Reads the single boolean parameter of the call and passes it for the addressed
         * UI element to the life-cycle manager.
         *
         * @param invokeNode the structure received from the parser in processXMLNode
         */
        public void handleInvoke(XMLNode invokeNode, String object) {
            Object param = null;
            // As in AcfHandler, the object id must contain a dot, or substring throws here.
            String viewId = object.substring(0, object.lastIndexOf('.'));
            String uiElementId = object.substring(object.lastIndexOf('.') + 1);
            
            XMLNode callNode = invokeNode.getChildByName("Call");
            
            if (T.race("AMGR")) 
                T.race("AMGR", "   LifeCycleHandler.handleInvoke() for method: LifeCycle");

            Object[] params = new Object[ callNode.getNumOfChildren()];
            // Exactly one Param is expected. Its type defaults to boolean, unlike the string
            // default elsewhere. The converted value is cast to Boolean below, so a Param of
            // another type makes that cast throw. With any other count, the error is traced and
            // param stays null for the call below.
            if (params.length == 1) {
                XMLNode paramNode = callNode.getChildAt(0);
                // check for parameter node and its type
                String type = paramNode.getAttribute(kATTR_type);
                if (type == null)
                    type = "boolean"; // default

                // get the value
                String value = paramNode.getAttribute(kATTR_value);
                try {
                    param = WdpConversion.getJavaObjectValueForBuiltInType(mSessionRoot,
                                                                                  mUrlManager,
                                                                                  value,
                                                                                  type);
                } catch (Throwable t) {
                    T.raceError("WdpAutomationManager.acfHandler.handleInvoke(): cannot create java object for value " +
                                                   value + " of type " + type + ". Exception: " + t.getMessage());
                    return;
                }
            } else
                T.raceError("WdpAutomationManager.lifeCycleHandler.handleInvoke(): too much parameters: " + params.length);
            
            WdpLifeCycleManager lifeCycleManager = mSessionRoot.getLifeCycleManager();
            lifeCycleManager.setLifeCycleCall(viewId, uiElementId, (Boolean) param);
        }
    }
    //----------------------------------------------------------------------------------------
    //
    // AcfHandler: handler for ACF calling
    //

    private class AcfHandler {
        /**
         * Handles the APCF methods and parses the result-XML node to another structure
         * and iterates through the information filling up the required structures to invoke the method.
         *
         * @param invokeNode the structure received from the parser in processXMLNode
         */
        public void handleInvoke(XMLNode invokeNode, String object) {
            Object obj = null;
            String retVal = null;
            // The object id must contain a dot. Without one, substring throws, and setupFromXML
            // catches and traces the failure.
            String viewId = object.substring(0, object.lastIndexOf('.'));
            String uiElementId = object.substring(object.lastIndexOf('.') + 1);

            WdpViewManager viewManager = mSessionRoot.getViewManager();
            View view = viewManager.getView(viewId);
            if (view != null) {
                obj = view.findInView(uiElementId);
            }
            else {
                T.raceError("WdpAutomationManager.acfHandler.handleInvoke() view not found for id " + viewId);
            }

            if (obj != null) {
                XMLNode callNode = invokeNode.getChildByName("Call");
                String methodName = callNode.getAttribute(kATTR_name);
                Class<?>[] parameterTypes = new Class[ callNode.getNumOfChildren() ];
                Object[] params = new Object[ callNode.getNumOfChildren() ];

                orderParameters(callNode, methodName, parameterTypes, params);
                // The ACF method must return a String or null; any other return type makes this
                // cast throw, which setupFromXML catches. A non-null String is queued as a result
                // event and is delivered only by fireValueChanges.
                retVal = (String) invoke(obj, methodName, parameterTypes, params);
                if (retVal != null) {
                    // Add Automationresult
                    WdpAutomationResultEvent ev = new WdpAutomationResultEvent(105,
                            obj,
                            viewId,
                            uiElementId,
                            methodName,
                            "AcfHandler",
                            "methodDescriptionXml",
                            retVal);
                    mAutomationResults.add(ev);
                }
            }
            else {
                T.raceError("WdpAutomationManager.acfHandler.handleInvoke() object not found for id " + object);
            }
        }

        /**
         * Fills the parameters in the document order of the <Param> elements.
         *
         * @param callNode holds the result from the XML structure above if found.
         * @param methodName the method name to be displayed in the tracefile
         * @param parameterTypes the array for the java.lang.reflect.Method call to hold the method identification
         * @param params         the array for the java.lang.reflect.Method call to hold the
         *                        actual parameters from the XML structure
         */
        private void orderParameters(XMLNode callNode, String methodName, Class<?>[] parameterTypes, Object[] params){
            // No leading slot, so the Params fill the arrays from position 0.
            orderDefaultParameters(callNode, methodName, 0, parameterTypes, params);
        }
    }

    //----------------------------------------------------------------------------------------
    //
    // WindowHandler: handler for opening / closing windows programmatically
    //

    private class WindowHandler {
        final String kOpenMethod = "OPEN";
        final String kClosedWindowMethod = "CLOSEDWINDOW";
        /**
         * Invokes the named method on the window manager with the parameters from the result-XML node.
         *
         * @param invokeNode the structure received from the parser in processXMLNode
         */
        public void handleInvoke(XMLNode invokeNode, String object) {
            // Every call goes to the window manager, and the object attribute is ignored.
            Object obj = mSessionRoot.getWindowManager();

            XMLNode callNode = invokeNode.getChildByName("Call");
            String methodName = callNode.getAttribute(kATTR_name);

            if (T.race("AMGR")) 
                T.race("AMGR", "   WindowHandler.handleInvoke() for method: " + methodName);

            // The arrays are sized from the method name, not from the Param count: 4 for OPEN, 2
            // for CLOSEDWINDOW and 0 otherwise. Any other method therefore resolves only to a
            // parameterless one.
            Class<?>[] parameterTypes = new Class[getNumOfParams(methodName)];
            Object[] params = new Object[getNumOfParams(methodName)];
            orderParameters(callNode, methodName, parameterTypes, params);
            invoke(obj, methodName, parameterTypes, params);
        }

        /**
         * Get the number of parameters depending on the passed method name.
         *
         * @param methodName the name of the WindowManager method to be called
         * @return numOfParams the number of parameters.
         */
        private int getNumOfParams(String methodName) {
            int numOfParams = 0;
            if (methodName != null) {
              // Matching here ignores case, but invoke looks the method up by the name exactly as
              // written in the XML. The XML must therefore still use the spelling of the Java
              // method.
              if (methodName.toUpperCase().equals(kOpenMethod)) {
                   numOfParams = 4;
              } else if (methodName.toUpperCase().equals(kClosedWindowMethod)) {
                   numOfParams = 2;
              }
            }
            return numOfParams;
        }

        /**
         * Orders the <Param> elements by their name attribute to the position in the method signature
         * of the OPEN and CLOSEDWINDOW methods; other methods get them in document order.
         *
         * @param callNode holds the result from the XML structure above if found.
         * @param methodName the method name to be displayed in the tracefile
         * @param parameterTypes the array for the java.lang.reflect.Method call to hold the method identification
         * @param params         the array for the java.lang.reflect.Method call to hold the
         *                        actual parameters from the XML structure
         */
        private void orderParameters(XMLNode callNode, String methodName, Class<?>[] parameterTypes, Object[] params){
            XMLNode paramNode;
            final String kUrlParam      = "url";
            final String kTitleParam    = "title";
            final String kParentIdParam = "parentId";
            final String kIdParam       = "id";
            final String kTypeParam     = "type";

            // OPEN takes url, id, parentId and title at positions 0 to 3, and CLOSEDWINDOW takes
            // id and type at 0 and 1. They are found by their name attribute, so the order of the
            // Params in the XML does not matter.
            if (methodName.toUpperCase().equals(kOpenMethod)) { // method "OPEN"
               // get parameterNode for url, if null default to ""
               paramNode = null;
               paramNode = findAttributeByNameAttr(callNode,kUrlParam);
               fillParameterStructures(paramNode, 0, parameterTypes, params);

               // get parameterNode for view id, if null default to ""
               paramNode = null;
               paramNode = findAttributeByNameAttr(callNode,kIdParam);
               fillParameterStructures(paramNode, 1, parameterTypes, params);

               // get parameterNode for parent view id, if null default to ""
               paramNode = null;
               paramNode = findAttributeByNameAttr(callNode,kParentIdParam);
               fillParameterStructures(paramNode, 2, parameterTypes, params);

               // get parameterNode for title, if null default to ""
               paramNode = null;
               paramNode = findAttributeByNameAttr(callNode,kTitleParam);
               fillParameterStructures(paramNode, 3, parameterTypes, params);
            } else if (methodName.toUpperCase().equals(kClosedWindowMethod)) { // method "CLOSEDWINDOW"
               // get parameterNode for view id, if null default to ""
               paramNode = null;
               paramNode = findAttributeByNameAttr(callNode,kIdParam);
               fillParameterStructures(paramNode, 0, parameterTypes, params);
               // get parameterNode for type, if null default to ""
               paramNode = null;
               paramNode = findAttributeByNameAttr(callNode,kTypeParam);
               fillParameterStructures(paramNode, 1, parameterTypes, params);
            } else {
                // default components
                orderDefaultParameters(callNode, methodName, 0, parameterTypes, params);
            }//if
        }//orderParameters
    }//WindowHandler

    //----------------------------------------------------------------------------------------
    //
    // PortalHandler: handler for portal (EPCM) calls
    //

    private class PortalEventData {

      
      /**
       * One portal subscription: the event it listens to, the view it belongs to, the mapTo
       * command and a reply id.
       */
      private String mEventName  = null;
      private String mMapTo      = null;
      private String mNameSpace  = null;
      private String mViewId     = null;
      private String mReplyId    = null;

      
      public PortalEventData(){
        
      }
        
      public PortalEventData(String eventName, String mapTo, String nameSpace,
                             String viewId){
          mEventName = eventName;
          mMapTo = mapTo;
          mNameSpace = nameSpace;
          mViewId = viewId;
      }//PortalEventData


      public void setEventName(String eventName){
        mEventName = eventName;
      }

      public void setMapTo(String mapTo){
        mMapTo = mapTo;
      }

      public void setNameSpace(String nameSpace){
        mNameSpace = nameSpace;
      }

      public void setViewId(String viewId){
        mViewId = viewId;
      }

      public void setReplyId(String replyId){
        mReplyId = replyId;
      }

     
      public String getEventName(){
        return mEventName;
      }

      public String getMapTo(){
        return mMapTo;
      }

      public String getNameSpace(){
        return mNameSpace;
      }

      public String getViewId(){
        return mViewId;
      }

      public String getReplyId(){
        return mReplyId;
      }

      public String toString()
      {
        return "eventName=" + mEventName + ", nameSpace=" + mNameSpace + ", viewId=" + mViewId + ", mapTo=" + mMapTo + ", replyId=" + mReplyId;
      }

      
      /**
       * Relies on hashCode alone. The argument is cast without a type check, so it must be a
       * PortalEventData.
       */
      public boolean equals(Object eventData)
      {
        return (hashCode() == ((PortalEventData)eventData).hashCode());
      }
          

      /**
       * Equality and hashing use the event name, namespace and view id only. mapTo and the reply
       * id are ignored, so a second subscription that differs only in mapTo counts as the same
       * entry. A null field takes part as the text "null".
       */
      public int hashCode()
      {
        return new String(mEventName + mNameSpace + mViewId).hashCode();
      }
    }

    //---------------------------------------------------------------------------

    private class EPCMData {

      
      /**
       * The key of the subscription registry; see hashCode for which fields count.
       */
      private String mEventName  = null;
      private String mNameSpace  = null;
      private String mDataObject = null;
      
      public EPCMData(){
        
      }
        
      public EPCMData(String eventName, String nameSpace, String dataObject){
          mEventName = eventName;
          mNameSpace = nameSpace;
          mDataObject = dataObject;
      }//EPCMData


      public void setEventName(String eventName){
        mEventName = eventName;
      }

      public void setNameSpace(String nameSpace){
        mNameSpace = nameSpace;
      }

      public void setDataObject(String dataObject){
        mDataObject = dataObject;
      }
     
      public String getEventName(){
        return mEventName;
      }

      public String getNameSpace(){
        return mNameSpace;
      }

      public String getDataObject(){
        return mDataObject;
      }

      public String toString()
      {
        return "eventName=" + mEventName + ", nameSpace=" + mNameSpace + ", dataObject=" + mDataObject;
      }

      
      public boolean equals(Object epcmData)
      {
        return (hashCode() == ((EPCMData)epcmData).hashCode());
      }
          

      /**
       * Only the event name and namespace go into the hash, and equals compares nothing but
       * hashes, so two keys that differ only in the data object are the same key. A null field
       * takes part as the text "null". This is why redirectPortalEvent can pass the incoming data
       * object and still find a subscription whose key was built without one.
       */
      public int hashCode()
      {
        return new String(mEventName + mNameSpace).hashCode();
      }
    }

    
    private class PortalHandler {
        /**
         * Maps the portal call to the EPCM method and its parameters and invokes it on the EPCM object.
         *
         * @param invokeNode the structure received from the parser in processXMLNode
         */
        public void handleInvoke(XMLNode invokeNode, String object) {

             XMLNode callNode = invokeNode.getChildByName("Call");
             String method = callNode.getAttribute(kATTR_name);
             String epcm_method = (String)mEPCMCallMappings.get(method);
             Object[] params = new Object[callNode.getNumOfChildren()];
             int j = 0;
             // These are built for both SubscribePortalEvent and UnSubscribePortalEvent, since
             // both names contain "Subscribe". For other calls they stay null, and the setters
             // below are skipped.
             PortalEventData eventData = (method.indexOf("Subscribe") >= 0)? new PortalEventData(): null;
             EPCMData epcmData = (method.indexOf("Subscribe") >= 0)? new EPCMData(): null;
             
             Enumeration<XMLNode> children = callNode.getChildren();  

             while (children.hasMoreElements()) 
               {
                 XMLNode paramNode = children.nextElement();
                 String name = paramNode.getAttribute(kATTR_name);
                 String value = paramNode.getAttribute(kATTR_value);
                                           
                 // Navigation and Redirect calls ignore the Param names and pass the values by
                 // position, in document order.
                 if(method.equals("NavigateAbsolute") || method.equals("NavigateRelative") || method.equals("ObjectNavigate") || method.equals("Redirect"))
                 {
                   params[j++] = value;    
                 }    
                 else
                 {
                   try {                                                                               
                     // The position comes from mEPCMCallMappings. A Param name without an Integer
                     // entry gives null here, and the unboxing throws; the catch below then traces
                     // the name and abandons the whole call. The params array is sized by the
                     // number of children, so a position must be smaller than that count; for
                     // example, mapTo at 3 needs four Params.
                     int i = ((Integer) mEPCMCallMappings.get(name)).intValue();
                     if(name.equals("viewId")) 
                     {
                       if(eventData != null) 
                       {
                         eventData.setViewId(value);
                       }
                       // The EPCM call receives the AWT component of the main window instead of
                       // the XML value. The view id from the XML is kept only in eventData.
                       params[i] = mSessionRoot.getWindowManager().getMainWindow().getAWTComponent();  
                          
                     }
                     else if(name.equals("mapTo")) 
                     {
                       if(eventData != null) 
                       {
                         eventData.setMapTo(value);
                       }
                       // The EPCM call receives the fixed name of redirectPortalEvent, the method
                       // of this class that turns portal events into action events. The XML value
                       // is kept in eventData and later becomes the command of the
                       // PortalActionEvent.
                       params[i] = "redirectPortalEvent"; 
                     }
                     else if(name.equals("eventName")) 
                     {
                       if(eventData != null) 
                       {
                         eventData.setEventName(value);
                       }
                       if(epcmData != null) 
                       {
                         epcmData.setEventName(value);
                       }
                       params[i] = value;                        
                     }
                     else if(name.equals("nameSpace")) 
                     {
                       if(eventData != null) 
                       {
                         eventData.setNameSpace(value);
                       }
                       if(epcmData != null) 
                       {
                         epcmData.setNameSpace(value);
                       }
                       params[i] = value;                        
                     }
                     else params[i] = value;                                                                               
                   }
                   catch (Throwable t) {
                     T.raceError("PortalHandler.handleInvoke(): cannot create parameter for \"" +
                                 name + "\". Exception: " + t.getMessage());
                     return;
                   }          
                 }
             }//while
             boolean invokeEPCMCall = true;
             java.lang.Object epcm = null;  
             if(epcm != null)
             {
               if(method.equals("Redirect"))
               {
                 WdpPortalRedirectActionEvent evt = new WdpPortalRedirectActionEvent(1,
                                                                                     mSessionRoot,
                                                                                     null,
                                                                                     null,
                                                                                     null);
                 for(int k = 0; k < params.length; k++) 
                 {
                   evt.addParam(params[k]);
                 }
                
                 mSessionRoot.setHTTPFormRequest("REDIRECT");
                 mSessionRoot.guiEventOccurred(evt);
                 invokeEPCMCall = false;
               } //if ....Redirect
               
               if(method.equals("SubscribePortalEvent") && eventData != null && epcmData != null && mPortalEvents.containsKey(epcmData))
               {
                 java.util.Hashtable<PortalEventData,PortalEventData> events = mPortalEvents.get(epcmData);   
                 if(events.containsKey(eventData)) invokeEPCMCall = false;
               }//if SubscribePortalEvent

               if(method.equals("UnSubscribePortalEvent") && eventData != null && epcmData != null && mPortalEvents.containsKey(epcmData))
               {
                 java.util.Hashtable<PortalEventData,PortalEventData> events = mPortalEvents.get(epcmData);   
                 PortalEventData data = events.get(eventData);
                 if(data != null) 
                 {
                   params[params.length - 1] = data.getReplyId();      
                 }
                 else invokeEPCMCall = false;
               }//if UnSubscribePortalEvent

               
               
               if(T.race("EPEVENT"))
               {
                 String paramsString = "";
                 for(int i = 0; i < params.length; i++)
                 {
                   paramsString += params[i].toString(); 
                   if(i < params.length - 1) paramsString += " , ";
                 }
                 T.race("EPEVENT",  "PortalHandler.handleInvoke(): EPCM object method \"" + epcm_method + "\" with params = " + paramsString);
               }
               
               if(invokeEPCMCall)
               {
                 
                 if(T.race("EPEVENT"))
                  {
                    String paramsString = "";
                    if(params != null)
                    {
                      for(int i = 0; i < params.length; i++)
                      {
                        paramsString += params[i].toString();
                        if(i < params.length - 1)
                        {
                          paramsString += ",";
                        }
                      }
                    }
                    T.race("EPEVENT", "PortalHandler.handleInvoke(): invoking EPCM object method \"" + epcm_method + "\" with params = " + paramsString);
                  }
                 java.lang.Object retValue = null;
                 if(!(epcm instanceof JSObject))
                 {
                   Class<?>[] paramTypes = new Class[params.length];
                   for(int i = 0; i < params.length; i++)
                   {
                     paramTypes[i] = String.class;
                   }
                   return;
                 }//if
                 else
                 {
                     retValue = ((JSObject)epcm).call(epcm_method, params);
                 }//else

                 if(T.race("EPEVENT"))
                 {
                   T.race("EPEVENT", "PortalHandler.handleInvoke(): returned EPCM object method \"" + epcm_method + "\" retValue = " + retValue);
                 }

                 if(eventData != null)
                 {
                   eventData.setReplyId((String)retValue); 
                 }
                                 
                 if(method.equals("SubscribePortalEvent") && eventData != null && epcmData != null) 
                 {
                   if(mPortalEvents.containsKey(epcmData))
                   {
                     java.util.Hashtable<PortalEventData,PortalEventData> events = mPortalEvents.get(epcmData);   
                     if(!events.containsKey(eventData))
                     {
                       events.put(eventData, eventData);
                     }
                   }
                   else
                   {
                     java.util.Hashtable<PortalEventData,PortalEventData> events = new java.util.Hashtable<PortalEventData,PortalEventData>();   
                     events.put(eventData, eventData);
                     mPortalEvents.put(epcmData, events);           
                   }
                 }
                 else if(method.equals("UnSubscribePortalEvent") && eventData != null && epcmData != null && mPortalEvents.containsKey(epcmData))
                 {
                   java.util.Hashtable<PortalEventData,PortalEventData> events = mPortalEvents.get(epcmData);   
                   events.remove(eventData);
                   if(events.isEmpty()) mPortalEvents.remove(epcmData); 
                 }//if UnSubscribePortalEvent

                 if(T.race("EPEVENTSUBSCRIBE"))
                 {
                    T.race("EPEVENTSUBSCRIBE", "PortalHandler.handleInvoke(): after subscribing/unsubscribing event: " + portalEventsToString());
                 }     
               }//if invokeEPCMCall
             }//if epcm != null       
             else
             {
               T.raceError("PortalHandler.handleInvoke(): cannot invoke EPCM method \"" + epcm_method + "\". EPCM object is null.");
             }       
        }

        /**
         * Used only for tracing; walks both levels of mPortalEvents.
         */
        private String portalEventsToString()
        {
          String retVal = "";          
          java.util.Enumeration<EPCMData> epcmKeys = mPortalEvents.keys();
          while (epcmKeys.hasMoreElements ())
          { 
            EPCMData epcmData = epcmKeys.nextElement ();
            retVal += "\nEPCMData : " + epcmData.toString();
            java.util.Hashtable<PortalEventData,PortalEventData> portalEvents = mPortalEvents.get(epcmData);   
            java.util.Enumeration<PortalEventData> portalEventKeys = portalEvents.keys();		  
            while (portalEventKeys.hasMoreElements ())
            {
              PortalEventData portalEventData = portalEventKeys.nextElement ();
              retVal += "\n  PotalEventData : " + portalEventData.toString();
            }            
          }
          return retVal;
        }
    }//PortalHandler

    
    
    /**
     * The action event raised for one subscribed view when a portal event arrives.
     */
    private class PortalActionEvent extends WdpActionEvent {
      

      public PortalActionEvent(String dataObject, String nameSpace, String eventName, 
                               String command, String viewId, Object view) {
        // The mapTo value of the subscription becomes the command. dataObject, nameSpace and the
        // event name travel as parameters.
        super(102, view, eventName, viewId, null);       
        setCommand(command);
        addParameter("dataObject", dataObject);
        addParameter("nameSpace", nameSpace);
        addParameter("name", eventName);         
      }
    }
    //----------------------------------------------------------------------------------------
}
