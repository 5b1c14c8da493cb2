package com.sap.platin.base.api;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.util.Vector;

/**
 * Defines the GuiApplication methods and properties
 * 
 */
public class GuiApplicationImplInfo extends BasicContainerImplInfo {
    public GuiApplicationImplInfo() {
    }

    /**
     * Abbrevation of this class if needed
     */
    public String getTypeName() {
        return "GuiApplication";
    }

    /**
     * ID of this class if needed
     */
    public String getTypeId() {
        // Short type id for this class, unlike the "null" string used by the base classes.
        return "app";
    }


    
    /**
     * The implementation class
     */
    public Class<?> getImplementationClass() throws ClassNotFoundException {
        // Resolved by name on each call; throws ClassNotFoundException if the class cannot be
        // loaded.
        return Class.forName("com.sap.platin.base.application.GuiApplication");
    }

    /**
     * The interface class for introspection
     */
    private Class<?> getAutomationInterfaceClass() {
        // Private, so it hides rather than overrides the superclass method; each ancestor still
        // introspects its own interface.
        return GuiApplicationAutoI.class;
    }

    /**
     * The bean info of the automation interface
     */
    private BeanInfo mBeanInfo = null;
        
    /**
     * get all know method descriptors
     */
    public MethodDescriptor[] getMethodDescriptors() throws IntrospectionException {
        Vector<MethodDescriptor> methodDescriptors = new Vector<MethodDescriptor>();

        // The virtual call reaches the most derived append method, so the result lists this
        // level's descriptors ahead of those from the container and component levels.
        appendMethodDescriptorsTo(methodDescriptors);

        MethodDescriptor[] retval = new MethodDescriptor[methodDescriptors.size()];
        methodDescriptors.copyInto(retval);
        return retval;
    }
    
    protected void appendMethodDescriptorsTo(Vector<MethodDescriptor> methodDescriptors) throws IntrospectionException {

        // collect all mothods defined inside the automation interface
        if (mBeanInfo == null) {
            // This field hides the superclass's private field; the bean info is built once per
            // instance for this level's interface.
            mBeanInfo = Introspector.getBeanInfo(getAutomationInterfaceClass());
        }
        MethodDescriptor[] descriptorArray = mBeanInfo.getMethodDescriptors();
        if (descriptorArray != null) {
            for (int i=0; i<descriptorArray.length; i++) {
                methodDescriptors.addElement(descriptorArray[i]);
            }
        }

        // collect all methods defined inside the superclass
        super.appendMethodDescriptorsTo(methodDescriptors);
    }
    
    /**
     * get all know property descriptors
     */
    public PropertyDescriptor[] getPropertyDescriptors() throws IntrospectionException {
        Vector<PropertyDescriptor> propertyDescriptors = new Vector<PropertyDescriptor>();

        appendPropertyDescriptorsTo(propertyDescriptors);
    
        PropertyDescriptor[] retval = new PropertyDescriptor[propertyDescriptors.size()];
        propertyDescriptors.copyInto(retval);
        return retval;
    }
    
    /**
     * Properties are ordered from this interface up through the container and component levels.
     */
    protected void appendPropertyDescriptorsTo(Vector<PropertyDescriptor> propertyDescriptors) throws IntrospectionException {

        // collect all properties defined inside the specific accessor interface
        if (mBeanInfo == null) {
            mBeanInfo = Introspector.getBeanInfo(getAutomationInterfaceClass());
        }
        PropertyDescriptor[] descriptorArray = mBeanInfo.getPropertyDescriptors();
        if (descriptorArray != null) {
            for (int i=0; i<descriptorArray.length; i++) {
                propertyDescriptors.addElement(descriptorArray[i]);
            }
        }

        // collect all properties defined inside the superclass
        super.appendPropertyDescriptorsTo(propertyDescriptors);
    }
    
    /**
     *  Init the property values with the default values as implemented by the 
     *  underlying class
     */
    public void initDefaultProperties(Object instance) {
        // Throws ClassCastException unless the instance implements GuiApplicationAutoI.
        initDefaultProperties((GuiApplicationAutoI)instance);
    }

    /**
     *  Init the property values with the default values as implemented by the 
     *  underlying class
     */
    public static void initDefaultProperties(GuiApplicationAutoI instance) {
        // The application adds no defaults of its own; the chain ends in resetting the name.
        BasicContainerImplInfo.initDefaultProperties(instance);
    }

    /**
     *  Copy the properties values from one instance to another
     */
    public void copyDefaultProperties(Object from, Object to) {
        copyDefaultProperties((GuiApplicationAutoI)from, (GuiApplicationAutoI)to);
    }

    /**
     *  Copy the properties values from one instance to another
     */
    public static void copyDefaultProperties(GuiApplicationAutoI from, GuiApplicationAutoI to) {
        // Only the name is copied through the superclass chain.
        BasicContainerImplInfo.copyDefaultProperties(from, to);
    }
}
