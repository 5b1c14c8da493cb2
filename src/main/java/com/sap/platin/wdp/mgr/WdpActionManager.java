/*
 * Keeps, for one session, the actions the server sends as XML, and maps a UI element id plus an
 * event name to the action name and its window id. setupFromXML parses each action node into an
 * Action holding its Event and Param children. It then indexes the action in two Hashtables: one
 * keyed by view plus action name, and one keyed by UI element with a nested table keyed by event
 * name. Support bit 9 decides whether a set or remove replaces all stored actions or only the one
 * named by the container. getEventCommand and getEventWindowId read only the UI element table, and
 * cleanUp nulls both tables, so it must be the last call on an instance.
 */
package com.sap.platin.wdp.mgr;

import com.sap.platin.trace.T;
import com.sap.platin.wdp.dmgr.WdpDataTypeManager;
import com.sap.platin.wdp.session.WdpSession;
import com.sap.platin.wdp.util.Statics;
import com.sap.platin.wdp.util.WdpSupportBits;
import com.sap.xml.XMLNode;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * This class handles the actions received by the server.
 * In addition a mapping of elements to commands is stored for lookup during userevents.
 * 
 * Take care: All actions are session specific!!!
 * 
 */
public class WdpActionManager
{            
    /**
     * Names of the child elements allowed inside an action node; any other child name is traced as
     * unknown and skipped.
     */
    private static final String kNode_event = "Event";
    private static final String kNode_param = "Param";
    /**
     * Attribute on a set or remove container that names the action to replace; when it is absent,
     * the whole action store is cleared.
     */
    private static final String kATTR_name = "name";
    
    /**
     * Session whose server support bits select the update mode in setupFromXML; cleanUp sets it to
     * null.
     */
    private WdpSession mSession = null;
    // key: {viewName}.{action} (e.g. MainView.processEnter)
    private Hashtable mActionsByName = null;
    // key: {uiElement}, sub-key: {event}
    private Hashtable mActionsByUiId = null;
    
    /**
     * Constructor
     */
    public WdpActionManager(WdpSession session)
    {
        mSession = session;
        // Maps view + "." + action name to an Action, e.g. "MainView.processEnter"; it is filled
        // only when the server supports set-and-remove, and removeAction uses it to find what to
        // unindex.
        mActionsByName = new Hashtable();
        // Maps a UI element key to an inner Hashtable from event name to Action; an exclusive
        // event's key is view + "." + uielement, and a cross-window event's key is the bare
        // uielement.
        mActionsByUiId = new Hashtable();
    }
    
    /**
     * Setup all actions from the XML root node
     * @param actionsRootNode
     */
    public void setupFromXML(XMLNode actionsRootNode)
    {
        //--- check for support bits ("SetAndRemove" is bit 9)
        boolean actionsSetRemove = WdpSupportBits.isSupportBitSet(mSession.getServerSupportBits(), 9);
        
        if(T.race("ACTIONMGR"))
        {
            T.race("ACTIONMGR", "==================================================================================================================");
            T.race("ACTIONMGR", "WdpActionManager.setupFromXML(). Support \"SetAndRemove\" supportbit: " + actionsSetRemove);
            T.race("ACTIONMGR", "==================================================================================================================");
        }
                
        // Without the support bit, only the first child of the root is read, and every update
        // replaces the whole store, so earlier actions never survive a set.
        if(!actionsSetRemove)
        {
            // # Server without "SetAndRemove" support:
            //   - Remove all data before the "set":
            //     Data transmitted for this actionsRootNode is considered to be valid as a whole.
                        
            //check the operator (discard rest of datacontainer if <remove>
            XMLNode setRootNode = actionsRootNode.getChildAt(0);
            
            int domManipulationMode = Statics.computeDomManipulationMode(setRootNode.getName());
            // 1 = set, 2 = remove
            if(domManipulationMode == 1)
            {
                if(T.race("ACTIONMGR"))
                    T.race("ACTIONMGR", "<SET> Action");
                
                //cleanup old actions
                this.cleanUpActions();  
                if(setRootNode.getNumOfChildren() > 0)
                {
                    // Note: This can never fail, because each "Action" is specified fully
                    //       in each hash table. The only problem that might occur is that
                    //       one action might override a formerly set action string, in which
                    //       case we do not care.
                    for(int i=0; i<setRootNode.getNumOfChildren(); i++)
                    {
                        XMLNode actionNode = setRootNode.getChildAt(i);
                        Action action = new Action();
                        action.setupFromXML(actionNode);
                        // In this mode only the UI element table is filled, which is all the
                        // lookups read; the name table stays empty because replacement here is
                        // always total.
                        addActionToUIElementIdHash(action);
                    }
                }
                if(T.race("ACTIONMGR"))
                    T.race("ACTIONMGR", "</SET> Action");
            }
            else if(domManipulationMode == 2)
            {
                //cleanup old actions
                if(T.race("ACTIONMGR"))
                    T.race("ACTIONMGR", "<REMOVE> Action");
                this.cleanUpActions();  
                if(T.race("ACTIONMGR"))
                    T.race("ACTIONMGR", "</REMOVE> Action");
            }
            else
            {
                // An unknown mode leaves the stored actions unchanged.
                T.raceError("WdpActionManager.setupFromXML() unsupported DOM manipulation mode: " + domManipulationMode);
            }
        }
        else
        {
            // # Server with "SetAndRemove" support:
            //   - Remove all data in WDP table context of an action name before the "set":
            //     There may be more than one data container per "Actions" container.
            //     Data transmitted for this actionsRootNode is considered to be valid as one container context.
            
            for(int i=0; i<actionsRootNode.getNumOfChildren(); i++)
            {
                // With the support bit, each child is a separate set or remove container,
                // processed in document order, so a later container can undo or replace what an
                // earlier one in the same message added.
                XMLNode domRootNode = actionsRootNode.getChildAt(i);
                
                int domManipulationMode = Statics.computeDomManipulationMode(domRootNode.getName());
                // 1 = set, 2 = remove
                if(domManipulationMode == 1)
                {
                    // Example: a container named "MainView.processEnter" drops only the action
                    // stored under that key before its children are added; all other actions
                    // remain.
                    String replaceKey = domRootNode.getAttribute(kATTR_name);
                    if(T.race("ACTIONMGR"))
                        T.race("ACTIONMGR", "<SET> Action with replace key: " + replaceKey);
                    
                    // remove the action with the same name, or all actions if no name is given
                    if(replaceKey == null)
                    {
                        //cleanup old actions
                        this.cleanUpActions();
                    }
                    else
                    {
                        // removeAction matches against the name table's view + "." + name keys, so
                        // a replace key in any other form removes nothing.
                        removeAction(replaceKey);
                    }
                    
                    if(domRootNode.getNumOfChildren() > 0)
                    {
                        for(int j=0; j<domRootNode.getNumOfChildren(); j++)
                        {
                            XMLNode actionNode = domRootNode.getChildAt(j);
                            Action action = new Action();
                            action.setupFromXML(actionNode);
                            // A duplicate view and name is rejected from the name table, but the
                            // next line still indexes the action by UI element, where it overrides
                            // entries with the same event name.
                            addActionToNameHash(action);
                            addActionToUIElementIdHash(action);
                        }
                    }
                    if(T.race("ACTIONMGR"))
                        T.race("ACTIONMGR", "</SET> Action");
                }
                
                else
                if(domManipulationMode == 2)
                {
                    //cleanup old actions
                    if(T.race("ACTIONMGR"))
                        T.race("ACTIONMGR", "<REMOVE> Action");
                    
                    // A remove container follows the same rule as a set: a name removes one
                    // action, no name clears all, and no new actions are added.
                    String replaceKey = domRootNode.getAttribute(kATTR_name);
                    if(replaceKey == null)
                    {
                        //cleanup old actions
                        this.cleanUpActions();
                    }
                    else
                    {
                        removeAction(replaceKey);
                    }
                    
                    if(T.race("ACTIONMGR"))
                        T.race("ACTIONMGR", "</REMOVE> Action");
                }
                else
                {
                    // The container is skipped and the loop continues with the next one.
                    T.raceError("WdpActionManager.setupFromXML() not supported DOM manipulation mode detected: " + domRootNode.getName());
                }
            }
        }
    }
    
    /**
     * Get the event command for an element and an event
     * @param fullId
     * @param eventName
     * @return the event command or null
     */
    public String getEventCommand(String fullId, String eventName)
    {
        // The result is the bare action name, without the view prefix used in the name table, or
        // null if the element or event is not indexed.
        String actionName = null;
        
        //note: naive implementation
        Hashtable uiElementHash = (Hashtable) mActionsByUiId.get(fullId);
        if(uiElementHash != null)
        {
            // fullId must already have the stored key form: view + "." + uielement for exclusive
            // events, the bare uielement for cross-window ones.
            Action action = (Action) uiElementHash.get(eventName);
            if(action != null)
                actionName = action.getName();
        }
        
        if(T.race("ACTIONMGR1"))
            T.race("ACTIONMGR1", "WdpActionManager.getEventCommand() for: " + fullId + ", command: " + actionName);
        
        return actionName;
    }
    
    /**
     * Get the window id for an event and an element
     * @param fullId
     * @param eventName
     * @return the window id
     */
    public String getEventWindowId(String fullId, String eventName)
    {
        String windowId = null;
        
        //note: naive implementation
        Hashtable uiElementHash = (Hashtable) mActionsByUiId.get(fullId);
        if(uiElementHash != null)
        {
            Action action = (Action) uiElementHash.get(eventName);
            if(action != null)
            {
                // The window is not kept in the lookup table, so it comes from the first event of
                // the matched action whose name equals eventName, without checking that event's UI
                // element.
                Enumeration events = action.getEvents();
                while(events.hasMoreElements())
                {
                    Event currEvent = (Event) events.nextElement();
                    if(currEvent.getName().equals(eventName))
                    {
                        // Null when the matching event has no window attribute, that is, when it
                        // is an exclusive event.
                        windowId = currEvent.getWindow();
                        break;
                    }
                }
            }
        }
        
        if(T.race("ACTIONMGR"))
            T.race("ACTIONMGR", "WdpActionManager.getEventWindowId() for: " + fullId + ", command: " + windowId);
        
        return windowId;
    }
    
    /**
     * Cleanup all actions
     */
    public void cleanUpActions()
    {
        if(T.race("ACTIONMGR"))
            T.race("ACTIONMGR", "--> WdpActionManager.cleanUpActions() <--");

        // Empties both tables but keeps them usable, unlike cleanUp; the Action objects themselves
        // are not cleaned.
        mActionsByName.clear();
        mActionsByUiId.clear();
    }
    
    /**
     * Cleanup
     */
    public void cleanUp()
    {
        if(T.race("ACTIONMGR"))
            T.race("ACTIONMGR", "WdpActionManager.cleanUp()");
        
        cleanUpActions();
        // After this, any call that reads the tables throws NullPointerException, so cleanUp must
        // be the final call on the manager.
        mActionsByName = null;
        mActionsByUiId = null;
        mSession = null;
    }
    
    private void addActionToNameHash(Action action)
    {
        String key = action.getView() + "." + action.getName();
        // The first action under a key wins; a second one with the same view and name is only
        // traced as an error.
        if(!mActionsByName.containsKey(key))
        {
            mActionsByName.put(key, action);
        }
        else
        {
            T.raceError("WdpActionManager.addActionToNameHash() can't add action it still exists: " + key);
        }
    }
    
    private void addActionToUIElementIdHash(Action action)
    {
        String view = action.getView();
        Enumeration events = action.getEvents();
        if(events != null)
        {
            while(events.hasMoreElements())
            {
                Event currEvent = (Event) events.nextElement();
                String key;
                // Example: view "MainView" and uielement "Button1" with no window give the key
                // "MainView.Button1"; with a window attribute the key is just "Button1", shared
                // across views.
                if(currEvent.getWindow() == null) // exclusive event
                    key = view + "." + currEvent.getUIElement();
                else // shared event in cross-window
                    key = currEvent.getUIElement();
                
                if(T.race("ACTIONMGR"))
                    T.race("ACTIONMGR", "   add action to UIElementId hash. Key: " + key + ", event name: " + currEvent.getName());
                
                // Inner tables are created on first use, one per UI element key.
                Hashtable actionHash = (Hashtable) mActionsByUiId.get(key);
                if(actionHash == null)
                {
                    actionHash = new Hashtable();
                    mActionsByUiId.put(key, actionHash);
                }
                // A later action for the same element and event name replaces the earlier one here
                // without any trace.
                actionHash.put(currEvent.getName(), action);
            }
        }
    }
    
    private void removeAction(String key)
    {
        if(T.race("ACTIONMGR"))
            T.race("ACTIONMGR", "   remove action from name hash. Key: " + key);
        
        // Only actions that were added to the name table can be removed one at a time; actions
        // indexed only by UI element stay until cleanUpActions.
        Action action = (Action) mActionsByName.remove(key);
        
        if(action != null)
        {
            //remove all events now
            
            Enumeration events = action.getEvents();
            if(events != null)
            {
                while(events.hasMoreElements())
                {
                    Event currEvent = (Event) events.nextElement();
                    // The key must be built exactly as in addActionToUIElementIdHash, or the
                    // removed action's events would stay reachable from getEventCommand.
                    String uiKey;
                    if(currEvent.getWindow() == null) // exclusive event
                        uiKey = action.getView() + "." + currEvent.getUIElement();
                    else // cross-window event
                        uiKey = currEvent.getUIElement();
                    
                    if(T.race("ACTIONMGR"))
                        T.race("ACTIONMGR", "   remove action from UIElementId hash. Key: " + uiKey + ", event name: " + currEvent.getName());

                    Hashtable actionHash = (Hashtable) mActionsByUiId.get(uiKey);
                    if(actionHash != null)
                    {
                        // The entry is removed by event name alone, whatever Action it currently
                        // holds.
                        Action uiAction = (Action) actionHash.remove(currEvent.getName());
                        if(uiAction == null)
                        {
                            T.raceError("WdpActionManager.removeAction() can't remove action from action hash. It doesn't exist. " + uiKey);
                        }
                        // Empty inner tables are dropped, so the outer table keeps no keys without
                        // events.
                        if(actionHash.isEmpty())
                        {
                            mActionsByUiId.remove(uiKey);
                        }
                    }
                    else
                    {
                        T.raceError("WdpActionManager.removeAction() can't remove action from UIElementHash. It doesn't exist. " + uiKey);
                    }
                }
            }
        }
        else
        {
            // A missing key is normal here: the set container that follows adds the action for the
            // first time.
            if(T.race("ACTIONMGR"))
                T.race("ACTIONMGR", "   action doesn't exist so its a new one.");
        }
    }
    
    /**
     * This class represents a action command. An action is a command string which bundles a list of events (keys) and
     * a optional list of parameters.
     */
    class Action
    {
        private static final String kATTR_view = "view";
        private static final String kATTR_name = "name";
        
        /**
         * The action node is kept, and view and name are read from its attributes on every call,
         * so they are null when the node lacks those attributes.
         */
        private XMLNode mXMLNode = null;
        private Vector mEvents = null;
        private Vector mParameters = null;
        
        public Action()
        {
            mEvents = new Vector();
        }
        
        /**
         * Parse the XML node and extract the action information's (name, etc, events and parameters)
         * @param actionRootNode
         */
        public void setupFromXML(XMLNode actionRootNode)
        {
            // The node must be assigned before the trace and before any call to getView or
            // getName, since both read it.
            mXMLNode = actionRootNode;            
            if(T.race("ACTIONMGR"))
                T.race("ACTIONMGR", "WdpEventManager.Action() view:" + getView() + ", name: " + getName());
            
            for(int i=0; i<actionRootNode.getNumOfChildren(); i++)
            {
                XMLNode childNode = actionRootNode.getChildAt(i);
                // Only direct children are inspected, and events keep document order in mEvents,
                // which decides which event getEventWindowId finds first.
                if(childNode.getName().equals(kNode_event))
                {
                    Event event = new Event();
                    event.setupFromXML(childNode);
                    
                    if(T.race("ACTIONMGR"))
                        T.race("ACTIONMGR", "   new Event for uiElement: " + event.getUIElement() + ", name: " + event.getName() + ", window: " + event.getWindow());
                    
                    mEvents.add(event);
                }
                else if(childNode.getName().equals(kNode_param))
                {
                    Param param = new Param();
                    param.setupFromXML(childNode);
                    
                    if(T.race("ACTIONMGR"))
                        T.race("ACTIONMGR", "   new Param: " + param.getName() + ", type" + param.getType());
                    
                    // The parameter list is created lazily, so getParameters returns null, not an
                    // empty enumeration, for an action without Param children.
                    if(mParameters == null)
                        mParameters = new Vector();
                    mParameters.add(param);
                }
                else
                {
                    T.raceError("WdpActionManager.addActionNode() unkown node: " + childNode.getName() + " found.");
                }
            }
        }
        
        public String getView()
        {
            return mXMLNode.getAttribute(kATTR_view);
        }
        
        public String getName()
        {
            return mXMLNode.getAttribute(kATTR_name);
        }
        
        /**
         * Never null after construction, because the constructor creates mEvents; after cleanUp
         * this throws NullPointerException.
         */
        public Enumeration getEvents()
        {
            return mEvents.elements();
        }
        
        public Enumeration getParameters()
        {
            Enumeration retVal = null;
            if(mParameters != null)
                retVal = mParameters.elements();
            return retVal;
        }
        
        /**
         * Clearing before nulling also empties any enumeration still held from getEvents or
         * getParameters, because Vector enumerations read the live vector.
         */
        public void cleanUp()
        {
            mEvents.clear();
            if(mParameters != null)
                mParameters.clear();
            mEvents = null;
            mParameters = null;
        }
        
        public String toString()
        {
            String retVal = "Action: view=" + getView() + " name=" + getName() + "\n";
            Enumeration events = getEvents();
            if(events != null)
            {
                while(events.hasMoreElements())
                {
                    Event ev = (Event)events.nextElement();
                    retVal += "   " + ev.toString() + "\n";
                }
            }
            Enumeration params = getParameters();
            if(params != null)
            {
                while(params.hasMoreElements())
                {
                    Param param = (Param)params.nextElement();
                    retVal += "   " + param.toString() + "\n";
                }
            }
            return retVal;
        }
    }
    
    /**
     * This represents a triggering event. 
     */
    class Event
    {
        private static final String kATTR_name = "name";
        private static final String kATTR_uielement = "uielement";
        private static final String kATTR_window = "window";

        /**
         * Only the XML node is kept; uielement, name and window are read from its attributes on
         * demand.
         */
        private XMLNode mXMLNode = null;
        
        public Event()
        {
        }
        
        public void setupFromXML(XMLNode eventRootNode)
        {
            mXMLNode = eventRootNode;
        }
        
        public String getUIElement()
        {
            return mXMLNode.getAttribute(kATTR_uielement);
        }
        
        public String getName()
        {
            return mXMLNode.getAttribute(kATTR_name);
        }
        
        /**
         * Return the window id. In case the attribute is not set - return null
         * 
         */
        public String getWindow()
        {
            // A window attribute marks a cross-window event, whose UI key has no view prefix;
            // without it, the event belongs only to its view.
            return  mXMLNode.getAttribute(kATTR_window);
        }
        
        public String toString()
        {
            return "Event uiElement=" + getUIElement() + " name=" + getName() + " windowId=" + getWindow();
        }
    }

    /**
     *
     * This class represents a parameter of an action. 
     */
    class Param
    {
        private static final String kATTR_name = "name";
        private static final String kATTR_type = "type";

        private XMLNode mXMLNode = null;
        
        public Param()
        {
        }
        
        public void setupFromXML(XMLNode paramRootNode)
        {
            mXMLNode = paramRootNode;
        }
        
        public String getName()
        {
            return mXMLNode.getAttribute(kATTR_name);
        }
        
        public String getType()
        {
            // When the type attribute is missing, the data type manager's default built-in type is
            // returned instead of null.
            String retVal = WdpDataTypeManager.kDefaultBuiltInType;
            if(mXMLNode.getAttribute(kATTR_type) != null)
                retVal = mXMLNode.getAttribute(kATTR_type);
            return retVal;
        }
        
        public String toString()
        {
            return "Param name=" + getName() + " type=" + getType();
        }
    }
}
