package com.sap.platin.base.cfw;

import com.sap.platin.base.cfw.event.GuiExternalEvent;
import com.sap.platin.base.scripting.GuiScriptEntry;
import com.sap.platin.base.util.BasicParentInfoI;

import java.awt.Component;
import java.util.Vector;

/**
 * Basic (Java) GUI interface class. <br>
 * This is the base class for all framework components on client- and
 * server-side interface parts. It provides the used state information in
 * mattribute groups: <br>
 * A basic interface component is connected tree-parent which is either null or
 * the ContainerI object of framework.
 */
public interface BasicComponentI {

    /** Perforce Identifier for this file */
    String __PerforceId = "$Id: //javagui/730_REL/src/java_base/com/sap/platin/base/cfw/BasicComponentI.java#3 $";

    /** Constant holding the standard offset of dump strings. */
    String OFFSET = "  ";
    
    /**
     * Sets the parent of a (Basic)Component. <br>
     * Also the parent information object for this component has to be given to
     * pass on the required information for this component to be placed in the
     * container implementation of this implementation. See this for more
     * details.<br>
     * The method overrides the framework and does currently not require a
     * return code.
     * 
     * @param bi
     *            the parent container.
     * @param bpi
     *            the parent information object.
     */
    public abstract void setParent(BasicContainerI bi, BasicParentInfoI bpi);

    /**
     * Returns the parent of a (Basic)Component, or null if none.
     * 
     * @return parent container as BasicContainerI
     */
    public abstract BasicContainerI getParentContainer();

    /**
     * Returns the parent information of the (Basic)Component, or null if none.
     * The parent informaation are set by the parent object on addition of a
     * child.
     * 
     * @return parent info as BasicParentInfoI
     */
    public abstract BasicParentInfoI getParentInfo();

    /**
     * Enforces the clean up of (Basic)Component. <br>
     * By calling this method (Basic)Component prepares this (Basic)Component to
     * get freed.
     */
    public abstract void cleanUp();

    /**
     * Method for attaching all listeners to the Swing component
     * 
     * @param swingCmp
     *            the Swing component to which the listeners shall be attached
     */
    public abstract void attachListeners(Component swingCmp);

    /**
     * Method for detaching all listeners from the Swing component
     * 
     * @param swingCmp
     *            the Swing component from which the listeners shall be detached
     */
    public abstract void detachListeners(Component swingCmp);

    /**
     * Forces depending components to get their Data. <br>
     * Some components would be unhappy about this. Thus you must call explicitly!
     * The explicit character is intended.
     * @param bc   parent container instance
     * @param saveC save state flag
     */
    public abstract void fireValueChanges(BasicContainerI bc, boolean saveC);

    /**
     * Dump information about the (Basic)Component
     */
    public abstract void trace(String str);

    /**
     * Gets the name of the (Basic)Component instance
     * 
     * @return the name of the (Basic)Component
     */
    public abstract String getName();

    /**
     * Gets the id. The id is calculated from the parent id and the id the
     * parent reports for this child.
     * 
     * @return the fully qulaified id
     */
    public String getId();

    /**
     * Gets the id base for this component. This is the part of the id including
     * the type and name.
     * 
     * @return the id base
     */
    public String getIdBase();

    /**
     * Getter for server wrapper class name.
     * 
     * @return name of server wrapper class name
     * 
     */
    public String getType();

    /**
     * Return the type as a number. Implement code may not throw any exception,
     * but may return -1 in case of error.
     */
    public long getTypeAsNumber();

    /**
     * @return String the type name for automation
     */
    public String getTypeId();

    /** Get maximum number of events for this component */
    public int getMaxEventType();

    /** Translate from GuiExternalEvent to scripting entries */
    public void translateToScript(Vector<GuiScriptEntry> v, GuiExternalEvent event);

    /** Copies the properties of the given component to this one. */
    public void copyPropertiesFrom(BasicComponentI from);
}
