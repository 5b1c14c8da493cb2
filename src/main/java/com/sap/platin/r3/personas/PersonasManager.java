package com.sap.platin.r3.personas;

import com.sap.guiservices.dataprovider.GuiDataSubscribeI;
import com.sap.platin.base.api.event.GuiActionEvent;
import com.sap.platin.base.api.event.GuiValueChangeEvent;
import com.sap.platin.base.automation.GuiAutomationDispatcher;
import com.sap.platin.base.cfw.BasicComponentI;
import com.sap.platin.base.security.ApplicationPermission;
import com.sap.platin.base.util.GuiWindowManager;
import com.sap.platin.r3.api.event.GuiTextFieldChange;
import com.sap.platin.r3.api.event.GuiToggleButtonChange;
import com.sap.platin.r3.cfw.GuiVComponent;
import com.sap.platin.r3.cfw.GuiVComponentI;
import com.sap.platin.r3.cfw.GuiVContainer;
import com.sap.platin.r3.control.GuiBox;
import com.sap.platin.r3.control.GuiMainWindow;
import com.sap.platin.r3.dataprovider.GuiDataProvider;
import com.sap.platin.r3.personas.api.PersonasBasicComponentI;
import com.sap.platin.r3.personas.api.PersonasGuiBoxI;
import com.sap.platin.r3.personas.api.PersonasGuiVComponentI;
import com.sap.platin.r3.personas.api.PersonasGuiVContainerI;
import com.sap.platin.r3.personas.event.GuiLocalPersonasScriptEvent;
import com.sap.platin.r3.plaf.personas.PersonasUIManager;
import com.sap.platin.r3.session.GuiSession;
import com.sap.platin.r3.util.GuiParentInfo;
import com.sap.platin.trace.T;
import com.sap.xml.XMLNode;

import java.beans.PropertyChangeEvent;
import java.nio.charset.StandardCharsets;
import java.security.AccessControlException;
import java.security.AccessController;
import java.beans.PropertyChangeListener;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.swing.event.EventListenerList;

public class PersonasManager {

    private boolean mPersonasEnabled;
    private boolean mPersonasEditable;
    private boolean mAdminEnabled;
    private boolean mXmlChanged;
    private PersonasContext  mContext;

    /**
     * Controls created by createPersonasControl(). cleanupChanges() destroys them.
     */
    private Vector<BasicComponentI> mPersonasControls;
    /**
     * Components that received a Personas delegate. cleanupChanges() resets their delegate to
     * null.
     */
    private Vector<GuiVComponent>   mPersonasDelegateControls;
    /**
     * Maps the original control id to its proxy id.
     */
    private HashMap<String,String>  mPersonasProxyList;
    private FlavorList              mFlavorList;

    private PersonasProxyManager    mProxyManager;
    private PersonasImageManager    mImageManager;
    private PersonasScriptManager   mScriptManager;

    /** Property name for Personas enablement */
    public static String PROPERTY_ENABLED = "personasEnabled";
    /** Property name for Personas editability */
    public static String PROPERTY_EDITABLE = "personasEditable";
    /** Property name for Personas admin settings */
    public static String PROPERTY_ADMIN_ENABLED = "personasAdminEnabled";
    /** Property name for when XML data is changed */
    public static String PROPERTY_XML_CHANGED = "personasXMLChanged";

     /** Property name - create command */
    public static String PROPERTY_CREATE      = "create";
    /**
     * Joins a create change's type and value into the single argument passed to the delegate.
     */
    public static String PROPERTY_CREATE_SEPARATOR = "|";

    public static String PROPERTY_URL         = "url";
    public static String PROPERTY_ORIGINALID  = "originalId";

    /** create type - script */
    public static String TYPE_SCRIPT = "GuiScript";
    /** create type - picture */
    public static String TYPE_PICTURE = "GuiPicture";

    public static String SCRIPT_NAME = "name";
    public static String SCRIPT_DESCRIPTION = "description";
    public static String SCRIPT_SCRIPT = "script";

    /** Class name prefix for all the Personas API classes. */
    public static String PERSONAS_OBJ_PREFIX =
        "com.sap.platin.r3.personas.api.Personas";

    protected EventListenerList mListenerList = new EventListenerList();

    /**
     * A theme is defined as a Hash map of a user interface component
     * such as 'button', a property value pair maps to this user interface component.
     *
     * Currently only 'customStyle' values are supported.
     *
     */
    private Map<String, Map<String, String>>  mThemeMap = new HashMap <String, Map<String, String>>();

    /** The session this component lives in. */
    private GuiSession mSession;

    /**
     * The last parsed update. Null until the first update, which keeps isPersonasActive() false.
     */
    private PersonasUpdate mCurrentUpdate;

    /**
     * Indicates that personas session was cleaned up due to flavor or context change.
     */
    private boolean mCleanuped = false;

    /** static object reference to Ok code */
    public static final String kPersonasOkCode      = "%_GS 0 4";

    /** static XML tag names */
    private static final String kPersonasNode           = "PERSONAS";
    private static final String kFlavorSetActiveNode    = "FLAVOR_SETACTIVE";
    private static final String kFlavorSetDefaultNode   = "FLAVOR_SETDEFAULT";
    private static final String kFlavorlistSearch       = "FLAVORLIST_SEARCH";
    private static final String kFlavorlistQuery        = "QUERY";
    private static final String kFlavorIdNode           = "ID";
    private static final String kCallTransactionNode    = "CALL_TRANSACTION";
    private static final String kShowF4HelpNode         = "SHOW_F4HELP";
    private static final String kSidNode                = "SID";
    private static final String kTabnameNode            = "TABNAME";
    private static final String kFieldnameNode          = "FIELDNAME";
    private static final String kTcodeNode              = "TCODE";

    private static final String kFlavorAugmentNode      = "FLAVOR_AUGMENT";
    private static final String kFlavorBatchNode        = "BATCH";
    private static final String kFlavorCommandNode      = "COMMAND";
    private static final String kFlavorChangesNode      = "CHANGES";
    private static final String kFlavorChangeNode       = "CHANGE";

    /** static XML attribute names */
    private static final String kTypeAttr               = "type";
    private static final String kPropertyAttr           = "property";
    private static final String kIdAttr                 = "id";


    /**
     * Create a new PersonasManager.
     * @param session The GuiSession.
     */
    public PersonasManager(GuiSession session) {
        mProxyManager = new PersonasProxyManager(session, this);
        mImageManager = new PersonasImageManager(session);
        mScriptManager = new PersonasScriptManager(session);
        mPersonasControls = new Vector <BasicComponentI > ();
        mPersonasProxyList = new HashMap <String, String > ();
        mPersonasDelegateControls = new Vector<GuiVComponent>();

        mSession = session;

        // the style overlay of the flavors registers itself with the style manager when its class
        // is loaded
        try {
            Class.forName(PersonasUIManager.class.getName());
        } catch (ClassNotFoundException e) {
            T.raceError("PersonasManager: no style overlay: " + e);
        }
    }

    // Image loading
    public void loadImage(String url, PersonasImageConsumerI consumer, Object cookie) {
        mImageManager.loadImage(url, consumer, cookie);
    }

    /**
     * Tells whether the url may be shown; the security policy decides, as for GuiUtils.openUrl.
     */
    public boolean checkUrl(String url) {
        try {
            AccessController.checkPermission(new ApplicationPermission(url.trim(), "openURL"));
            return true;
        } catch (AccessControlException e) {
            return false;
        }
    }

    /**
     * Loads a text resource of the back end (an "SAPR3:" url) through the data provider and hands
     * it to the consumer, or null where it can't be had; data that is not there yet is handed on
     * when it arrives.
     */
    public void loadResource(String url, final PersonasResourceConsumerI<String> consumer, final Object cookie) {
        final GuiDataProvider dp = new GuiDataProvider(mSession.getDataManager());
        GuiDataSubscribeI subscriber = new GuiDataSubscribeI() {
            public void subscribeDataAvailable(String urlString) {
                String text = null;
                try {
                    dp.SetDataFromUrl("", "", urlString);
                    text = new String(dp.GetDataAsStream("", "").readAllBytes(), StandardCharsets.UTF_8);
                } catch (Exception e) {
                    T.raceError("PersonasManager.loadResource(): exception occured: " + e);
                }
                consumer.setPersonasResourceCallback(urlString, text, cookie);
            }

            public void subscribeError(String urlString) {
                consumer.setPersonasResourceCallback(urlString, null, cookie);
            }
        };
        try {
            if (dp.SetDataFromUrlAsync("", "", url, subscriber)) {
                String text = new String(dp.GetDataAsStream("", "").readAllBytes(), StandardCharsets.UTF_8);
                consumer.setPersonasResourceCallback(url, text, cookie);
            }
        } catch (Exception e) {
            T.raceError("PersonasManager.loadResource(): exception occured: " + e);
            consumer.setPersonasResourceCallback(url, null, cookie);
        }
    }

    public void registerProxy(GuiVComponent proxy) {
        mProxyManager.registerProxy(proxy);
    }

    public void unregisterProxy(GuiVComponent proxy) {
        mProxyManager.unregisterProxy(proxy);
    }

    public PersonasProxyManager getProxyManager() {
        return mProxyManager;
    }

    public PersonasScriptManager getScriptManager() {
        return mScriptManager;
    }

    public boolean isCleanuped() {
        return mCleanuped;
    }

    // Update procedures
    public void update(String xml) {
        PersonasUpdate update = PersonasParser.parse(xml);

        // Check context when compared to local context
        if ((update.personasContext != null && !update.personasContext.equals(getContext()))
            || (update.flavors != null && !update.flavors.getActiveFlavorId().equals(getFlavorId())))
        {
            // current flavor or context changed, clear previous changes
            if (mCurrentUpdate != null)
                cleanupChanges(mCurrentUpdate.changes);

            // True only when the most recent update switched context or flavor.
            mCleanuped = true;
        }
        else
            mCleanuped = false;

        mCurrentUpdate = update;

        if (mPersonasEnabled != mCurrentUpdate.isPersonasEnabled) {
            boolean oldValue = mPersonasEnabled;
            mPersonasEnabled = mCurrentUpdate.isPersonasEnabled;
            firePropertyChanged(PROPERTY_ENABLED, oldValue, mPersonasEnabled);
        }

        if (mPersonasEditable != mCurrentUpdate.isPersonasEditable) {
            boolean oldValue = mPersonasEditable;
            mPersonasEditable = mCurrentUpdate.isPersonasEditable;
            firePropertyChanged(PROPERTY_EDITABLE, oldValue, mPersonasEditable);
        }

        if (mAdminEnabled != mCurrentUpdate.isAdminEnabled) {
            boolean oldValue = mAdminEnabled;
            mAdminEnabled = mCurrentUpdate.isAdminEnabled;
            firePropertyChanged(PROPERTY_ADMIN_ENABLED, oldValue, mAdminEnabled);
        }

        if (mXmlChanged != mCurrentUpdate.isXmlChanged) {
            boolean oldValue = mXmlChanged;
            mXmlChanged = mCurrentUpdate.isXmlChanged;
            firePropertyChanged(PROPERTY_XML_CHANGED, oldValue, mXmlChanged);
        }

        if(mCurrentUpdate.personasTheme != null)
            updateTheme(mCurrentUpdate.personasTheme);

        // Assigned last so the comparison above could still read the previous values. A null
        // context or flavor list in the update clears the stored one.
        mContext = mCurrentUpdate.personasContext;
        mFlavorList = mCurrentUpdate.flavors;
    }

    /**
     * Create a temp Personas control
     * @param type     type of this control.
     * @param sid      scripting id of this control.
     * @param container the parent container of this control.
     */
    public GuiVComponent createPersonasControl(String type,
        String sid, GuiVContainer container) {

        GuiVComponent retVal = null;

        if (T.race("PERSONASLIFETIME"))
            T.race("PERSONASLIFETIME",
                   "PersonasProxyManager.createPersonasControl(): "
                   + type + ", container: " + container
                   + ", sid: " + sid);

        try {
            retVal = (GuiVComponent)
                PersonasObjectFactory.createGuiObject(type);

            if (retVal == null) {
                return null;
            }

            if (container != null) {
                container.add((BasicComponentI) retVal);
            }
            if (sid != null) {
                retVal.setScriptingID(sid);
                // The name is the last path segment of the scripting id with the type id prefix
                // cut off. For example, "wnd[0]/usr/btnOK" with type id "btn" gives "OK". This
                // assumes the segment starts with the type id. An id without '/' keeps the default
                // name.
                int lastIndex = sid.lastIndexOf('/');
                if (lastIndex >= 0) {
                    String nameString = sid.substring(lastIndex + 1);
                    nameString = nameString.substring(retVal.getTypeId().length());
                    retVal.setName(nameString);
                }
            }

            // Only controls recorded here are destroyed by cleanupChanges(). If an exception is
            // thrown earlier, the catch below logs it and the control is returned without being
            // recorded.
            mPersonasControls.add(retVal);

        } catch (Exception ex) {
            T.raceError("PersonasManager.createPersonasControl() failed: "
                        + type + ", sid: " + sid + "exception: " + ex);
        }

        return retVal;
    }

    public GuiVComponent getPersonasControl(String sid) {
        // The cast fails with a ClassCastException if the id resolves to a component that is not a
        // GuiVComponent.
        return (GuiVComponent) mSession.findById(sid);
    }


    public void cleanupChanges(ChangeList changeList) {

        if (T.race("PERSONASLIFETIME"))
            T.race("PERSONASLIFETIME",
                   "------- PersonasProxyManager.cleanupChanges()  -----------");

        // reset Personas objects
         for (GuiVComponent control: mPersonasDelegateControls) {
             // Delegates are detached before any control is destroyed. The list is emptied
             // afterwards.
             control.setPersonasObject(null);
         }
         mPersonasDelegateControls.removeAllElements();

        for (BasicComponentI control : mPersonasControls) {

            if (T.race("PERSONASLIFETIME"))
            T.race("PERSONASLIFETIME",
                   "   -> destroy control: " + control.getId());

            // Lookup for the control. It might have been destroyed by the cleanUp()
            // mechanism of one of its parents. In this case we do nothing.
            if(GuiAutomationDispatcher.lookupObject(control) == true) {

                if (T.race("PERSONASLIFETIME"))
                T.race("PERSONASLIFETIME",
                       "      -> done");

                GuiAutomationDispatcher.destroyObject(control);
            } else {
                if (T.race("PERSONASLIFETIME"))
                T.race("PERSONASLIFETIME",
                       "      -> not found, was destroyed by the cleanUp() mechanism of a parent container");
            }
        }
        mPersonasControls.removeAllElements();

        // Original-to-proxy mappings belong to the cleared changes and are dropped with them.
        mPersonasProxyList.clear();

        if (T.race("PERSONASLIFETIME"))
        T.race("PERSONASLIFETIME",
               "----------------------------------------------------------");
    }

    public void removePersonasControl(GuiVComponent control) {
        if (T.race("PERSONASLIFETIME"))
        T.race("PERSONASLIFETIME",
               "PersonasManager.removePersonasControl(): " + control.getId());

        // This only forgets the control. It is not destroyed, so cleanupChanges() will no longer
        // touch it.
        mPersonasControls.remove(control);
    }


    /**
     * Shortcut to create and apply control changes in one step.
     */
    public void applyCurrentChanges() {
        // Creation has to happen first: applyPersonasChanges() resolves targets through
        // mSession.findById() and silently skips ids that do not exist yet.
        if (mCurrentUpdate != null && mCurrentUpdate.changes != null) {
            // Create new controls before figuring out the result of the
            // selected change list.
            createPersonasObjects(mCurrentUpdate.changes);

            applyPersonasChanges(mCurrentUpdate.changes);
        }
    }

    /**
     * Update theme with the following changes.
     * @param theme {@link PersonasTheme}
     */

    void updateTheme(PersonasTheme theme) {
        List<SimpleChange> changes;
        Map<String, String> cStyle;

        // clear theme map before update			
        mThemeMap.clear();
			
        Set<String> types = theme.getChangeTypes();
					
        if (types == null) return;
        
        Iterator<String> i = types.iterator();
            
        while(i.hasNext()) {
            String type = i.next();

            changes = theme.getTypeChanges(type);

            Iterator<SimpleChange> j = changes.iterator();

            while(j.hasNext()) {
                SimpleChange change = j.next();

                // Only customStyle changes are kept. If a type has several, the last one wins
                // because put() overwrites.
                if("customStyle".equals(change.getProperty())) {
                    cStyle = change.getValueAsHash();

                    //Preloading of images that are referenced within customStyles
                    loadImagesForCustomStyle(cStyle);
  
                    // store in theme map for temp storage.
                    mThemeMap.put(type, cStyle);
                }
            }
        }
    }

    /**
     * Create new objects based on different changes
     */
    void createPersonasObjects(ChangeList changeList) {
        Iterator <Change> elements = changeList.getChangeList().iterator();

        while (elements.hasNext()) {
            Change change = elements.next();

            // Only "create" changes are handled here. Script creates go to the script manager, and
            // for the rest the change id must resolve to a container or a box; any other target is
            // ignored.
            if (!PROPERTY_CREATE.equals(change.getProperty())) {
                continue;
            }

            if (TYPE_SCRIPT.equals(change.getType())) {
                mScriptManager.updateScript(change);
                continue;
            }


            BasicComponentI comp = mSession.findById(change.getId());
            // GuiVContainer is tested before GuiBox, so a component matching both is treated as a
            // container.
            if (comp instanceof GuiVContainer) {
                createObjectForContainer((GuiVContainer) comp, change);
            } else if (comp instanceof GuiBox) {
                createObjectForBox(((GuiBox) comp), change);
            }
        }
    }

    /**
     * Create and objects under container
     */
    private void createObjectForContainer(GuiVContainer container, Change change) {
        // change.getValue() is the id of the child to create. If it does not exist yet, the
        // delegate builds it from "type|id", for example "GuiPicture|wnd[0]/usr/pic1". If it
        // exists but is detached, it is only re-attached.
        BasicComponentI control = mSession.findById(change.getValue());

        if(control == null) {
            PersonasGuiVContainerI containerDelegate =
                (PersonasGuiVContainerI) container.getPersonasObject();

            if (containerDelegate == null) {
                containerDelegate = (PersonasGuiVContainerI) createPersonasDelegate(container);
                container.setPersonasObject(containerDelegate);
            }
            containerDelegate.setPropertyChangeCallback(container);
            // Create childcontrol object
            containerDelegate.initializeProperty(change.getProperty(),
                    change.getType() + PROPERTY_CREATE_SEPARATOR + change.getValue());

        } else if (!container.contains(control)) {
            container.add(control);

        }
    }

    /**
     * Create and objects under box
     */
    private void createObjectForBox(GuiBox box, Change change) {
        BasicComponentI control = mSession.findById(change.getValue());
        // An existing child is attached to the box's parent container, not to the box itself.
        GuiVContainer container = ((GuiVContainer) box.getParentContainer());

        if(control == null) {

            PersonasGuiBoxI boxDelegate = box.getPersonasObject();

            if (boxDelegate == null) {
                boxDelegate = (PersonasGuiBoxI) (createPersonasDelegate(box));
                box.setPersonasObject(boxDelegate);
            }
            boxDelegate.setPropertyChangeCallback(box);
            // Create childcontrol object
            boxDelegate.initializeProperty(change.getProperty(),
                    change.getType() + PROPERTY_CREATE_SEPARATOR + change.getValue());

        } else if (!container.contains(control)) {
            container.add(control);
        }
    }

     /**
     * creates a corresponding personas object and (later) returns to every
     * non-personas control can aggregate and use this to perform the
     * respective method call and get the property change callbacks
     * initially created for using the new push based personas infrastructure
     */
    public PersonasBasicComponentI createPersonasDelegate(GuiVComponent comp) {
        PersonasBasicComponentI retVal = null;

        retVal = PersonasObjectFactory.createPersonasDelegateForGuiControl(comp);

        // Add this component to a list for notification about the when
        // personas objects can be reseted. The initizlize property in the
        // GuiVComponent.setPersonasDelegate() is of great help in resetting.
        mPersonasDelegateControls.add(comp);

        return retVal;
    }


    /** Add new proxy mapping for original id to proxy */
    public void addOrigControlToProxyMapping(String origId, String proxyId) {
        mPersonasProxyList.put(origId, proxyId);
    }


    public void removeOrigControlToProxyMapping(String proxyId) {
        // The map runs from original id to proxy id, so removal by proxy id scans the values. Only
        // the first matching entry is removed.
        boolean found = false;
        Iterator iter = mPersonasProxyList.values().iterator();
        while(iter.hasNext() && !found) {
            if(((String)iter.next()).equals(proxyId)) {
                iter.remove();
                found = true;
            }
        }
    }

    /** Check if proxy can be found in the created proxy list */
    public String proxyExists(String origId) {
        // Check original to proxy list for original Id
        return mPersonasProxyList.get(origId);
    }

    /**
     * Set new changed properties and values
     */
    void applyPersonasChanges(ChangeList changeList) {
        // "create" changes are left to createPersonasObjects(). Every other change is applied as a
        // property on the delegate of the component with the change's id.
        Iterator <Change> elements = changeList.getChangeList().iterator();
        HashMap<String,GuiVComponentI> componentMap = new HashMap<String,GuiVComponentI>();

        while (elements.hasNext()) {
            Change change = elements.next();

            if (PROPERTY_CREATE.equals(change.getProperty())) {
                continue;
            }

            if (PROPERTY_URL.equals(change.getProperty())
                && change.getType().equals(TYPE_PICTURE)) {

                // Preload image
                loadImage(change.getValue().toString(), null, null);
            }

            // The mapping is recorded before the script check so that it is kept for script
            // changes too.
            if (PROPERTY_ORIGINALID.equals(change.getProperty())) {
                addOrigControlToProxyMapping(change.getValue(), change.getId());
            }

            if (TYPE_SCRIPT.equals(change.getType())) {
                mScriptManager.updateScript(change);
                continue;
            }

            // We look up the components that are the target for the changes
            // in our existing component hierachy
            GuiVComponent comp = (GuiVComponent) mSession.findById(change.getId());
            // Changes for ids not present in the current hierarchy are dropped without a trace.
            if (comp == null) {
                continue;
            }

            // Each component is collected once, however many changes it gets, so registerProxy()
            // below runs once per component and only after all of its properties are set.
            if(!componentMap.containsKey(change.getId())) {
                componentMap.put(change.getId(),comp);
            }

            // We look up what Personas delegate object the component has,
            // if it doesn't exist, we create it and set it on the component
            PersonasGuiVComponentI componentDelegate = comp.getPersonasObject();

            if (componentDelegate == null) {
                componentDelegate = (PersonasGuiVComponentI)
                    (createPersonasDelegate(comp));
                // Let the Personas delegate object live on the component
                comp.setPersonasObject(componentDelegate);
            }

            String property = change.getProperty();
            Object value = change.getValue();

            // Check to see if the specified value of a property
            // is overriden by the theme value.
            if("customStyle".equals(property)) {
                // The change's own style keys are merged with the theme style for this type. The
                // value passed on is the merged map, or only the change's map when the type has no
                // theme style.
                Map<String, String> cStyleMap = change.getValueAsHash();

                // Load image if it is referenced within customStyles
                loadImagesForCustomStyle(cStyleMap);

                // check functional style overriding
                Map<String, String> fStyleMap = getThemeCustomStyle(change.getType());

                // Get current cumulative styling of the element
                if (fStyleMap != null && cStyleMap != null)
                    cStyleMap = PersonasThemeUtil.combineStyleMap(fStyleMap, cStyleMap);

                value = cStyleMap;
            }

            // The factory can yield no delegate for a component class. In that case the change is
            // only logged.
            if (componentDelegate != null) {
                componentDelegate.initializeProperty(property, value);
            } else {
                T.raceError("PersonasManager.applyPersonasChanges(): no delegate for class: "
                            + comp.getClass().getName());
            }
        }

        for(Map.Entry<String, GuiVComponentI> entry : componentMap.entrySet()) {
            entry.getValue().registerProxy(this);
        }
    }


    private void loadImagesForCustomStyle(Map<String, String> styleMap) {
        for (String property: styleMap.keySet()) {

            // Only the backgroundImage key names an image to preload. Other style keys are
            // ignored.
            if ("backgroundImage".equals(property)){
                // A null consumer and cookie mean the image is only fetched ahead of use.
                loadImage(styleMap.get(property), null, null);
            }
        }
    }

    public Map<String, String> getThemeCustomStyle(String uiComponent) {
        // Null when the current theme has no customStyle for this type.
        return mThemeMap.get(uiComponent);
    }

    /**
     * Add a property change listener
     */
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        mListenerList.add(PropertyChangeListener.class, listener);
    }

    /**
     * Remove a property change listener
     */
    public void removePropertyChangeListener(PropertyChangeListener listener) {
        mListenerList.remove(PropertyChangeListener.class, listener);
    }

    /**
     * Fire a property changed event to any registered listeners
     */
    protected void firePropertyChanged(String property, Object oldValue, Object newValue) {
        // EventListenerList stores (class, listener) pairs in one flat array, so listeners sit at
        // odd indices. With two listeners the array has length 4 and the loop visits index 2 and
        // then index 0, so the most recently added listener is notified first.
        Object[] listeners = mListenerList.getListenerList();

        // Process the listeners last to first, notifying
        // those that are interested in this event
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            if (listeners[i] == PropertyChangeListener.class) {
                ((PropertyChangeListener) listeners[i + 1]).propertyChange(new PropertyChangeEvent(this, property, oldValue, newValue));
            }
        }
    }


    // Getters ------------------------------------------------------

    /**
     * Convenience method for checking to see if personas is editable.
     */
    public boolean isPersonasEditable() {
        return mPersonasEditable;
    }

    /**
     * Returns the flavor list.
     */
    public FlavorList getFlavorList() {
        return mFlavorList;
    }

    /**
     * Returns the active flavor ID (on the server). This is a convenience method for
     * flavorList.getActiveFlavorId().
     */
    public String getFlavorId() {
        String retVal = null;
        if (mFlavorList != null) {
            retVal = mFlavorList.getActiveFlavorId();
        }
        return retVal;
    }

    /**
     * Returns current Personas context.
     */
    public PersonasContext getContext() {
        return mContext;
    }

    /**
     * Tells you wether or not personas is currently enabled. Note that personas
     * can be enabled without being editable. Note that the mockup for Personas,
     * <code>T.race("PERSMOCKUP")</code>, will result in this method returning true.
     */
    public boolean isPersonasEnabled() {
        // The PERSMOCKUP trace switch forces true even when the server disabled Personas.
        return mPersonasEnabled || T.race("PERSMOCKUP");
    }

    public boolean isAdminEnabled() {
        return mAdminEnabled;
    }

    /**
     * Returns flag indicating when XML userdata has changed.
     */
    public boolean isXMLChanged() {
        return mXmlChanged;
    }

    /**
     * Tells you wether or not personas is currently active. Personas must be
     * enabled, <code>isPersonasEnabled()</code>, and a flavor must exist, <code>getFlavorId()
     * != null</code>.
     */
    public boolean isPersonasActive() {
        boolean retVal = false;
        // We only allow Personas if we have received an update
        if (mCurrentUpdate != null
            && isPersonasEnabled()
            && getFlavorId() != null
            && getFlavorId().length() > 0) {
            retVal = true;
        }
        return retVal;
    }

    public PersonasContext getPersonasContext() {
        return mContext;
    }

    // Dispatch events -----------------------------------------------------------

    public void processActionEvent(GuiActionEvent actionEvent) {
        if (T.race("PERSONAS")) {
            T.race("PERSONAS",
                   "PersonasManager.processActionEvent(): "
                   + actionEvent.getClass().getName());
        }

        GuiVComponent eventSource =
            actionEvent.getEventSource() instanceof GuiVComponent
            ? (GuiVComponent) actionEvent.getEventSource()
            : null;

        // check if this is a GuiEventEvent generated by a proxy item
        if (eventSource != null
            && eventSource.getPersonasObject() != null
            && eventSource.getPersonasObject().getOriginalId() != null) {
            if (T.race("PERSONAS")) {
                T.race("PERSONAS", "   -> proxy event");
            }
            // forward the event to the proxy manager
            mProxyManager.processActionEvent(actionEvent);
        }
        else {
            T.raceError("PersonasManager.processActionEvent() neither a proxy nor a script event: "
                        + actionEvent.getClass().getName());
        }
    }

    public void processValueChangeEvent(GuiValueChangeEvent valueChangeEvent) {
        if (T.race("PERSONAS")) {
            T.race("PERSONAS",
                   "PersonasManager.processValueChangeEvent(): "
                   + valueChangeEvent.getClass().getName()
                   + ": "
                   + ((GuiVComponent) valueChangeEvent.getEventSource()).getPersonasId());
        }

        GuiVComponent eventSource = valueChangeEvent.getEventSource() instanceof GuiVComponent
            ? (GuiVComponent)valueChangeEvent.getEventSource() : null;

        if (eventSource == null) {
            T.raceError("PersonasManager.processValueChangeEvent(); no event source available");
            return;
        }

        // Proxy components forward the event. Other components turn it into a flavor augment
        // change.
        if (eventSource.isPersonasProxy()) {
            // Forward the event to a proxy item for processing since this
            // event does not belong to a augment item.
            if (T.race("PERSONAS")) {
                T.race("PERSONAS", "   -> proxy event");
            }

            mProxyManager.processValueChangeEvent(valueChangeEvent);
        } else {
            // Only the text value has changed so accumilate the change
            // in the augment list.
            if (valueChangeEvent instanceof GuiTextFieldChange) {
                String text = ((GuiTextFieldChange) valueChangeEvent).getValue();
                if (text != null) {
                    String type = eventSource.getClass().getSimpleName();
                    String property = "text";
                    String id = eventSource.getPersonasId();
                    String value = ((GuiTextFieldChange) valueChangeEvent).getValue();

                    // Add a flavor augment event to XML communication.
                    addFlavorAugment(type, property, id, value);
                } else {
                    T.raceError(
                            "PersonasManager.processValueChangeEvent() no text available for a GuiTextFieldChange event"
                    );
                }
            }
            // Only the toggle value has changed so accumilate the change
            // in the augment list.
            else if (valueChangeEvent instanceof GuiToggleButtonChange) {
                boolean selected = ((GuiToggleButtonChange) valueChangeEvent).isValue();

                String type = eventSource.getClass().getSimpleName();
                String property = "selected";
                String id = eventSource.getPersonasId();
                String value = Boolean.toString(selected);

                // Add a flavor augment event to XML communication.
                addFlavorAugment(type, property, id, value);
            }
        }
    }

    public void processScriptEvent(GuiLocalPersonasScriptEvent scriptEvent) {
        // The trace line assumes the event source is not null.
        if (T.race("PERSONAS")) {
            T.race("PERSONAS",
                   "PersonasManager.processScriptEvent(): "
                   + scriptEvent.getEventSource().getClass().getName());
        }

        getScriptManager().runScriptEvent(scriptEvent, false);
    }



// ----------------------------------------------------
// Personas command methods
// ----------------------------------------------------

    /**
     * Creates a personas batch and a command for setting the active flavor
     * @param id ID of flavor to set as active.
     */
    public void setActiveFlavor(String id) {
        // Each command method appends a new COMMAND under the one BATCH node, so several commands
        // can build up in the same batch. The result here is
        // PERSONAS/BATCH/COMMAND/FLAVOR_SETACTIVE/ID.
        XMLNode batchNode = computeBatchNode();

        XMLNode command = new XMLNode(kFlavorCommandNode);
        batchNode.add(command);
        XMLNode dataSetActiveNode = new XMLNode(kFlavorSetActiveNode);
        command.add(dataSetActiveNode);
        XMLNode idNode = new XMLNode(kFlavorIdNode);
        dataSetActiveNode.add(idNode);
        idNode.setValue(XMLNode.escape(id));
    }

    /**
     * Creates a personas batch and a command for setting the default flavor
     * @param id ID of flavor to set as default.
     */
    public void setDefaultFlavor(String id) {
        XMLNode batchNode = computeBatchNode();

        XMLNode command = new XMLNode(kFlavorCommandNode);
        batchNode.add(command);
        XMLNode defaultFlavorNode = new XMLNode(kFlavorSetDefaultNode);
        command.add(defaultFlavorNode);
        XMLNode idNode = new XMLNode(kFlavorIdNode);
        defaultFlavorNode.add(idNode);
        idNode.setValue(XMLNode.escape(id));
    }

    /**
     * Creates a personas batch and a command for searching the flavorlist
     * @param query to search for in flavor texts.
     */
    public void searchFlavorList(String query) {
        // The query is sent as the text of the QUERY node. A null query leaves that node without a
        // value.
        XMLNode batchNode = computeBatchNode();

        XMLNode command = new XMLNode(kFlavorCommandNode);
        batchNode.add(command);
        XMLNode flavorlistSearchNode = new XMLNode(kFlavorlistSearch);
        command.add(flavorlistSearchNode);
        XMLNode queryNode = new XMLNode(kFlavorlistQuery);
        flavorlistSearchNode.add(queryNode);
        queryNode.setValue(XMLNode.escape(query));
    }

    /**
     * Creates a personas batch and a command for calling transaction
     * @param transaction is the transaction which should be performed.
     */
    public void callTransaction(String transaction) {
        XMLNode batchNode = computeBatchNode();

        XMLNode command = new XMLNode(kFlavorCommandNode);
        batchNode.add(command);
        XMLNode callTransactionNode = new XMLNode(kCallTransactionNode);
        command.add(callTransactionNode);
        XMLNode tcodeNode = new XMLNode(kTcodeNode);
        callTransactionNode.add(tcodeNode);
        tcodeNode.setValue(XMLNode.escape(transaction));
    }

    /**
     * Creates a personas batch and a command for showing f4help
     * @param sid full path, ID of current component
     * @param table tablename
     * @param field fieldname
     */
    public void showF4Help(String sid, String table, String field) {
        // The resulting F4 help command holds three children in the order SID, TABNAME, FIELDNAME.
        XMLNode batchNode = computeBatchNode();

        XMLNode command = new XMLNode(kFlavorCommandNode);
        batchNode.add(command);
        XMLNode f4HelpNode = new XMLNode(kShowF4HelpNode);
        command.add(f4HelpNode);
        XMLNode sidNode = new XMLNode(kSidNode);
        f4HelpNode.add(sidNode);
        sidNode.setValue(XMLNode.escape(sid));
        XMLNode tabnameNode = new XMLNode(kTabnameNode);
        f4HelpNode.add(tabnameNode);
        tabnameNode.setValue(XMLNode.escape(table));
        XMLNode filednameNode = new XMLNode(kFieldnameNode);
        f4HelpNode.add(filednameNode);
        filednameNode.setValue(XMLNode.escape(field));
    }

    /**
     * Creates a personas batch and a command for augmenting the flavor.
     * @param type Component Type (i.e. GuiCheckBox)
     * @param property Property Name (i.e. text)
     * @param id Script ID of the component.
     * @param value Value to change the property of component to.
     */
    public void addFlavorAugment(String type, String property, String id, String value) {
        // All augment changes share the one CHANGES node of the batch's single FLAVOR_AUGMENT.
        // Each call appends one CHANGE element with type, property and id attributes and the value
        // as text.
        XMLNode batchNode = computeBatchNode();

        XMLNode flavorAugmentNode = computeFlavorAugmentNode(batchNode);

        XMLNode changesNode = flavorAugmentNode.getChildByName(kFlavorChangesNode);

        if (changesNode == null) {
            changesNode = new XMLNode(kFlavorChangesNode);
            flavorAugmentNode.add(changesNode);
        }
        XMLNode changeNode = new XMLNode(kFlavorChangeNode);
        changesNode.add(changeNode);

        changeNode.setAttribute(kTypeAttr, type);
        changeNode.setAttribute(kPropertyAttr, property);
        changeNode.setAttribute(kIdAttr, id);
        changeNode.setValue(XMLNode.escape(value));
    }

    private XMLNode  computeBatchNode() {
        // This relies on the session's XML manager always providing the PERSONAS node. An existing
        // BATCH is reused rather than duplicated.
        XMLNode personasNode = mSession.getXMLManager().getNode(kPersonasNode);

        XMLNode batchNode = personasNode.getChildByName(kFlavorBatchNode);
        if (batchNode == null) {
            batchNode = new XMLNode(kFlavorBatchNode);
            personasNode.add(batchNode);

        }
        return batchNode;
    }

    /**
     * Check if a Personas flavor augment node exist. We assume that only
     * one flavor augment should exist within a batch.
     **/
    private XMLNode computeFlavorAugmentNode(XMLNode batchNode) {
        XMLNode flavorAugmentNode = null;

        Iterator<XMLNode> it = batchNode.getChildrenIterator();

        while (it.hasNext()) {
            XMLNode currCommandNode = it.next();

            if (currCommandNode.getChildByName(kFlavorAugmentNode) != null) {
                flavorAugmentNode = currCommandNode.getChildByName(kFlavorAugmentNode);
            }
        }

        if (flavorAugmentNode == null) {
            // Inserted at index 0 so the single augment command comes before any other command in
            // the batch. If several commands carry an augment node, the loop above keeps the last
            // one.
            XMLNode commandNode = new XMLNode(kFlavorCommandNode);
            batchNode.add(commandNode, 0);

            flavorAugmentNode = new XMLNode(kFlavorAugmentNode);
            commandNode.add(flavorAugmentNode);
        }
        return flavorAugmentNode;
    }


    /** Convenience method for getting the personas manager */
    public static PersonasManager getPersonasManager() {
        // The result is null when the active main window is not a GuiMainWindow, has no parent
        // info, or has no session.
        GuiSession session = null;
        PersonasManager retVal = null;
        GuiMainWindow mainwindow = null;

        // Get our main window.
        Object theWindow =
            GuiWindowManager.getWindowManager().getActiveMainWindow();

        // Make sure we have a GuiMainWindow.
        if (theWindow instanceof GuiMainWindow) {
            mainwindow = (GuiMainWindow) theWindow;
        }

        // Get our parent info for the main window.
        if (mainwindow != null) {
            GuiParentInfo guiParentInfo = mainwindow.getParentInfo();
            // Get our session.
            if (guiParentInfo != null) {
                session =
                    (GuiSession) guiParentInfo.getSessionRoot();

                if (session != null) {
                    // Return Personas manager from session.
                    retVal = session.getPersonasManager();
                }
            }
        }

        return retVal;
    }
}
