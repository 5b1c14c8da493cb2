package com.sap.platin.base.api;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.util.Vector;

/**
 * Defines the GuiConnection methods and properties
 * 
 */
public class GuiConnectionImplInfo extends BasicContainerImplInfo {
    public GuiConnectionImplInfo() {
    }

    /**
     * Abbrevation of this class if needed
     */
    public String getTypeName() {
        return "GuiConnection";
    }

    /**
     * ID of this class if needed
     */
    public String getTypeId() {
        // Short type id for this class, unlike the "null" string used by the base classes.
        return "con";
    }


    
    /**
     * The implementation class
     */
    public Class<?> getImplementationClass() throws ClassNotFoundException {
        // Resolved by name on each call; throws ClassNotFoundException if the class cannot be
        // loaded.
        return Class.forName("com.sap.platin.base.connection.GuiConnection");
    }

    /**
     * The interface class for introspection
     */
    private Class<?> getAutomationInterfaceClass() {
        // Private, so it hides rather than overrides the superclass method; each ancestor still
        // introspects its own interface.
        return GuiConnectionAutoI.class;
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
        // Throws ClassCastException unless the instance implements GuiConnectionAutoI.
        initDefaultProperties((GuiConnectionAutoI)instance);
    }

    /**
     *  Init the property values with the default values as implemented by the 
     *  underlying class
     */
    public static void initDefaultProperties(GuiConnectionAutoI instance) {
        // Base defaults are applied first, which resets the name, before the connection's own
        // property is set.
        BasicContainerImplInfo.initDefaultProperties(instance);
        // The default content encoding is the empty string.
        instance.setContentEncoding(GuiConnectionAutoI.DEFAULT_CONTENTENCODING);
    }

    /**
     *  Copy the properties values from one instance to another
     */
    public void copyDefaultProperties(Object from, Object to) {
        copyDefaultProperties((GuiConnectionAutoI)from, (GuiConnectionAutoI)to);
    }

    /**
     *  Copy the properties values from one instance to another
     */
    public static void copyDefaultProperties(GuiConnectionAutoI from, GuiConnectionAutoI to) {
        // The name is copied through the superclass chain before the connection's own property.
        BasicContainerImplInfo.copyDefaultProperties(from, to);
        // The disabled-by-server flag has a setter only, so it is neither reset nor copied.
        to.setContentEncoding(from.getContentEncoding());
    }
}
