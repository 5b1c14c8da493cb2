package com.sap.platin.base.cfw;

import com.sap.guiservices.scripting.base.GuiScriptWrapper;
import com.sap.platin.base.api.BasicComponentAutoI;
import com.sap.platin.base.api.event.GuiValueChangeEvent;
import com.sap.platin.base.automation.GuiAutomationDispatcher;
import com.sap.platin.base.cfw.event.BasicEventType;
import com.sap.platin.base.cfw.event.GuiExternalEvent;
import com.sap.platin.base.scripting.GuiScriptEntry;
import com.sap.platin.base.util.BasicParentInfoI;
import com.sap.platin.base.util.GuiObjectInfo;
import com.sap.platin.trace.T;

import java.awt.Component;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Basic Gui Component. For more details see the interface comment.
 */
public class BasicComponent implements BasicComponentI, BasicComponentAutoI {

    /** Perforce Id for this file */
    public static final String __PerforceId = "$Id: //javagui/730_REL/src/java_base/com/sap/platin/base/cfw/BasicComponent.java#2 $";

    /** container which this component is added to. */
    protected BasicContainerI mParent = null;

    /** parent info. */
    protected BasicParentInfoI mParentInfo = null;

    /** component name. */
    protected String mName = "";

    /** component original name (used for keeping the same id under group / ungroup). */
    protected String mOriginalName = "";
    
    /** script wrapper. A component can have only one script wrapper assigned to it. */
    protected GuiScriptWrapper mScriptWrapper = null;

    /** previously retrieved parent id */
    private String mParentID = null;

    /** scripting id, e.g. "wnd[0]/usr/btnOK"; null if none is set. */
    private String mScriptingID = null;

    /** components by registered scripting id. */
    private static final Map<String, BasicComponentI> sScriptingIDs = new HashMap<String, BasicComponentI>();

    /** Default constructor for derived classes without composition parent */
    public BasicComponent() {
        if (T.race("GCMP")) {
            T.race("GCMP", "   new BasicComponent ()" + this);
        }
    }

    /**
     * Constructor for creating a BasicComponentI in a compositional manner
     * 
     * @param p
     *            the container this component is added to.
     */
    public BasicComponent(BasicContainerI p) {
        if (T.race("GCMP")) {
            T.race("GCMP", "    new BasicComponent() " + this);
        }
        // Registration runs inside the superclass constructor, so subclass fields still hold their
        // defaults when the container calls back into this object, e.g. through setParent.
        p.add(this);
    }

    /**
     * {@inheritDoc}
     * 
     * This impl removes the component from its parent and destroys the script wrapper.
     */
    public void cleanUp() {
        String className = GuiObjectInfo.trimClassName(this.getClass().getName());
        if (T.race("GCMP")) {
            T.race("GCMP", className + ".cleanUp(BasicComponent.java): (" + getName() + ")");
        }
        // Detaching must come first: the containers' remove calls setParent(null, hostParentInfo),
        // which reassigns mParentInfo, and the next lines clear it again.
        if (mParent != null) {
            mParent.remove(this);
        }
        mParent = null;
        mParentInfo = null;

        // The wrapper is destroyed only after the component has left its parent; it is nulled so a
        // later getTypeAsNumber creates a new one.
        if (mScriptWrapper != null) {
            mScriptWrapper.destroyScriptObject();
            mScriptWrapper = null;
        }
    }

    /**
     * Gets the parent attribute of the BasicComponentI object
     * 
     * @return The parent value
     */
    public BasicComponent getParent() {
        // Throws ClassCastException when the parent container is not a BasicComponent.
        return (BasicComponent) mParent;
    }

    /**
     * Sets the parent of the (Basic)Component Implementation. Also the parent
     * information are set according the information out of BasicParentInfo.
     * 
     * @param bc
     *            the BasicContainerI instance this (Basic)Component shall be
     *            added to.
     * @param bpi
     *            the BasicParentInfo instance which holds the parent
     *            information.
     */
    public void setParent(BasicContainerI bc, BasicParentInfoI bpi) {
        if (T.race("GCMP")) {
            T.race("GCMP", "    " + this.getClass().getName() + ".setParent(): [" + bc + "]");
        }
        if (bc != mParent) {
            mParentID = null;
        }
        mParent = bc;
        mParentInfo = bpi;
    }

    /**
     * {@inheritDoc}.
     */
    public BasicContainerI getParentContainer() {
        if (T.race("GCMP")) {
            T.race("GCMP", "    " + this.getClass().getName() + ".getParentContainerI(): " + mParent);
        }
        return mParent;
    }

    /**
     * {@inheritDoc}.
     */
    public BasicParentInfoI getParentInfo() {
        if (T.race("GCMP")) {
            T.race("GCMP", "    " + this.getClass().getName() + ".getParentInfo(): " + mParentInfo);
        }
        return mParentInfo;
    }

    /**
     * Adds listeners on a given component. In the base class this is a dummy.
     * 
     * @param component
     *            the component
     * @see com.sap.platin.base.cfw.BasicComponentI#attachListeners(java.awt.Component)
     */
    public void attachListeners(Component component) {
    }

    /**
     * Removes any listeners on a given component. In the base class this is a dummy.
     * 
     * @param component
     *            the component
     * @see com.sap.platin.base.cfw.BasicComponentI#detachListeners(java.awt.Component)
     */
    public void detachListeners(Component component) {
    }

    /**
     * Default: calls fireValueChangesImpl. <br>
     * This method overrides the framework interface method. The equivalent
     * <code>protected</code> <code>fireValueChangesImpl</code> is just added
     * to enable fireValueChanges to catch and report exceptions.
     * <p>
     * 
     * @param parentContainer
     *            the parent container instance
     * @param saveState
     *            the save state flag (not used here)
     */
    public void fireValueChanges(BasicContainerI parentContainer, boolean saveState) {
        // Only RuntimeException is caught and traced, so one failing component does not stop a
        // container from reaching its remaining children. Errors still propagate, and saveState is
        // not passed on.
        try {
            fireValueChangesImpl(parentContainer);
        } catch (RuntimeException rte) {
            T.raceError("BasicComponent.fireValueChanges() (" + GuiObjectInfo.getClassName(this)
                    + "): Runtime exception in fireValueChangesImpl(): " + rte, rte);
        }
    }

    /**
     * For imnplementing the processing of fireValueChanges. <br>
     * The default behaviour is return i.e. to do nothing.
     * 
     * @param parentContainer
     *            the parent container instance
     */
    protected void fireValueChangesImpl(BasicContainerI parentContainer) {
        List<GuiValueChangeEvent> eventList = new ArrayList<GuiValueChangeEvent>();
        getValueChanges(eventList);
        if (T.race("GCMP")) {
            T.race("GCMP", "    " + this.getClass().getName() + ".fireValueChanges: " + eventList.size() + " changes");
        }
        for (GuiValueChangeEvent event : eventList) {
            parentContainer.guiEventOccurred(event);
        }
    }

    /**
     * Collects the value changes of this component into <i>eventList</i>. A basic
     * component has none.
     * 
     * @param eventList
     *            the list of events to be added
     */
    protected void getValueChanges(List<GuiValueChangeEvent> eventList) {
    }

    /**
     * Copies the properties of <i>from</i> to this component: preCopyProperties,
     * the proxy properties of the ImplInfo, postCopyProperties.
     */
    public void copyPropertiesFrom(BasicComponentI from) {
        preCopyProperties(from);
        GuiAutomationDispatcher.copyProxyProperties(from, this);
        postCopyProperties(from);
    }

    /** Called by copyPropertiesFrom before the properties are copied. */
    public void preCopyProperties(BasicComponentI from) {
    }

    /** Called by copyPropertiesFrom after the properties are copied. */
    public void postCopyProperties(BasicComponentI from) {
    }

    /** Returns the scripting id, or null if none is set. */
    public String getScriptingID() {
        return mScriptingID;
    }

    /** Sets the scripting id. */
    public void setScriptingID(String scriptingID) {
        mScriptingID = scriptingID;
    }

    /** Whether the component registers its scripting id. */
    protected boolean shouldRegisterScriptingID() {
        return true;
    }

    /** The id built from the parent ids (getId), used where no scripting id is set. */
    public String getLegacyID() {
        return getId();
    }

    /** Registers this component under the scripting id. */
    protected boolean registerScriptingID(String scriptingID) {
        return registerScriptingID(scriptingID, this);
    }

    /**
     * Registers <i>object</i> under the scripting id.
     * 
     * @return false if another component holds the id already
     */
    protected boolean registerScriptingID(String scriptingID, BasicComponentI object) {
        synchronized (sScriptingIDs) {
            BasicComponentI old = sScriptingIDs.get(scriptingID);
            if (old != null && old != object) {
                T.raceError("BasicComponent.registerScriptingID(): id already registered: " + scriptingID);
                return false;
            }
            sScriptingIDs.put(scriptingID, object);
            return true;
        }
    }

    /**
     * Removes the registration of the scripting id.
     * 
     * @return false if the id was not registered
     */
    protected boolean unregisterScriptingID(String scriptingID) {
        synchronized (sScriptingIDs) {
            return sScriptingIDs.remove(scriptingID) != null;
        }
    }

    /**
     * Overrides the framework setting of the name of a (Basic)Component. <br>
     * The internal variable is just set to the new value.
     * 
     * @param theName
     *            The new name of the component. Internally also the
     *            original name is set, overwriting the value resulting
     *            from constructors.
     * @see com.sap.platin.base.cfw.BasicComponentI#setName(java.lang.String)
     */
    public void setName(String theName) {
        if (T.race("GCMP")) {
            T.race("GCMP", "" + getClass().getName() + ".setName (" + theName + ")");
        }
        // The original name is overwritten too, so renaming through setName changes the id built
        // in getIdBase.
        mName = theName;
        mOriginalName = theName;
    }

    /**
     * Gets the name of the (Basic)Component.
     * 
     * @return The name (dynamic interface part) of the component.
     * @see com.sap.platin.base.cfw.BasicComponentI#getName()
     */
    public String getName() {
        if (T.race("GCMP")) {
            T.race("GCMP", "" + getClass().getName() + ".getName () : " + mName);
        }
        return mName;
    }

    /**
     * Helper method for testing, if a (Basic)Component is a Container or rather
     * a leaf. It is implemented as instanceof test against BasicContainerI.
     * 
     * @return true if this component is a container
     */
    public boolean isContainerType() {
        return this instanceof BasicContainerI;
    }

    /**
     * {@inheritDoc}
     */
    public String getId() {
        // Without a parent the id is "/" plus the id base. The parent's id is cached on first use;
        // setParent clears it when the parent changes, and setParentId replaces it. Example: cached
        // "/w" plus "btnOk" from the parent gives "/w/btnOk".
        BasicContainerI parent = getParentContainer();
        if (parent == null) {
            return "/" + getIdBase();
        }
        if (mParentID == null) {
            mParentID = parent.getId();
        }
        return mParentID + "/" + parent.getIdForChild(this);
    }

    /**
     * Set the id of the parent.
     */
    protected void setParentId(String pid) {
        mParentID = pid;
    }

    /**
     * {@inheritDoc}
     */
    public String getIdBase() {
        // Uses mOriginalName, not mName, so a subclass that changes only mName keeps the same id.
        // Example: type id "btn" and name "Ok" give "btnOk".
        return getTypeId() + getOriginalName();
    }

    /**
     * Getter for server wrapper class name.
     * 
     * @return name of server wrapper class name
     * 
     * @category getter
     */
    public final String getType() {
        return GuiAutomationDispatcher.getTypeName(this);
    }

    /**
     * Getter for type id to be included in the automation id.
     */
    public String getTypeId() {
        return GuiAutomationDispatcher.getTypeId(this);
    }

    /**
     * Return the type as a number. Implement code may not throw any exception,
     * but may return -1 in case of error.
     * 
     * @see com.sap.platin.base.cfw.BasicComponentI#getTypeAsNumber()
     */
    public long getTypeAsNumber() {
        // The wrapper is created lazily and kept. If creation yields null, -1 is returned and the
        // next call tries to create it again.
        if (mScriptWrapper == null) {
            mScriptWrapper = (GuiScriptWrapper) GuiScriptWrapper.createWrapper(this, null);
        }

        if (mScriptWrapper != null) {
            return mScriptWrapper.getScriptTypeNumber();
        } else {
            T.raceError("GuiComponent.getTypeAsNumber() has no valid wrapper.");
            return -1;
        }

    }

    /**
     * Sets the scriptWrapper.
     * 
     * @param scriptWrapper
     *            scriptWrapper to set
     * @category setter
     */
    public void setScriptWrapper(GuiScriptWrapper scriptWrapper) {
        mScriptWrapper = scriptWrapper;
    }

    /** Removes the script wrapper connecte to the component */
    public void removeScriptWrapper() {
        mScriptWrapper = null;
    }

    /**
     * Gets the scriptWrapper connected to the component.
     * 
     * @return scriptWrapper
     * @category getter
     */
    public GuiScriptWrapper getScriptWrapper() {
        return mScriptWrapper;
    }

    /**
     * {@inheritDoc}
     */
    public String getScriptingClassName() {
        return this.getClass().getName();
    }

    /**
     * Basic component has 100 event types.
     */
    public int getMaxEventType() {
        return 100;
    }

    /**
     * Default: delegates to BasicEventType.translateToScript.
     */
    public void translateToScript(Vector<GuiScriptEntry> v, GuiExternalEvent event) {
        BasicEventType.translateToScript(v, event);
    }

    /**
     * Dumps the (Basic)Component. <br>
     * The default implementation dumps to the dump file only a single
     * component.
     * 
     * @param offset
     *            String with the spaces in front of the classname.
     */
    public void trace(String offset) {
        // components without parent are traced with their full id
        BasicContainerI parent = getParentContainer();
        // Under a parent only the short id is printed, matching the container's trace.
        String id = parent != null ? parent.getIdForChild(this) : getId();
        T.race("TRC", offset + "- " + getClass().getName() + " "
                + GuiAutomationDispatcher.getTraceIdByObject(this) + " \""
                + id + "\"");

        if (this.mParent == null) {
            T.race("TRC", offset + "  no parent in this component");
        }
    }

    /**
     * Preserves the original name used to create the component. This name
     * is used to create the automation id. If a name is later group or ungrouped
     * then the original name stays and always the same id is used for this component.
     * 
     * 
     * @return the mOriginalName
     */
    public String getOriginalName() {
        return mOriginalName;
    }
}
