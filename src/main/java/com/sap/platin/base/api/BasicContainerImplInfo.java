package com.sap.platin.base.api;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.util.Vector;

/**
 * Defines the BasicContainer methods and properties
 * 
 */
public class BasicContainerImplInfo extends BasicComponentImplInfo {
    public BasicContainerImplInfo() {
    }

    /**
     * Abbrevation of this class if needed
     */
    public String getTypeName() {
        return "BasicContainer";
    }

    /**
     * ID of this class if needed
     */
    public String getTypeId() {
        // This is the four-character string "null", not a null reference.
        return "null";
    }

    
    /**
     * The implementation class
     */
    public Class<?> getImplementationClass() throws ClassNotFoundException {
        return Class.forName("com.sap.platin.base.cfw.BasicContainer");
    }

    /**
     * The interface class for introspection
     */
    private Class<?> getAutomationInterfaceClass() {
        // Private, so it hides rather than overrides the superclass method; the superclass append
        // calls still introspect BasicComponentAutoI.
        return BasicContainerAutoI.class;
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

        // The virtual call reaches the most derived append method, so the result holds this
        // level's descriptors followed by the superclass's.
        appendMethodDescriptorsTo(methodDescriptors);

        MethodDescriptor[] retval = new MethodDescriptor[methodDescriptors.size()];
        methodDescriptors.copyInto(retval);
        return retval;
    }
    
    /**
     * Appends this level's interface descriptors first, then the superclass's through super.
     */
    protected void appendMethodDescriptorsTo(Vector<MethodDescriptor> methodDescriptors) throws IntrospectionException {

        // collect all mothods defined inside the automation interface
        if (mBeanInfo == null) {
            // This field hides the superclass's private field, so each class level caches the bean
            // info of its own interface.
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
     * Same order as the method descriptors: this interface's properties first, then the
     * superclass's.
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
        // Throws ClassCastException unless the instance implements BasicContainerAutoI.
        initDefaultProperties((BasicContainerAutoI)instance);
    }

    /**
     *  Init the property values with the default values as implemented by the 
     *  underlying class
     */
    public static void initDefaultProperties(BasicContainerAutoI instance) {
        // A container adds no defaults of its own, so only the name is reset.
        BasicComponentImplInfo.initDefaultProperties(instance);
    }

    /**
     *  Copy the properties values from one instance to another
     */
    public void copyDefaultProperties(Object from, Object to) {
        copyDefaultProperties((BasicContainerAutoI)from, (BasicContainerAutoI)to);
    }

    /**
     *  Copy the properties values from one instance to another
     */
    public static void copyDefaultProperties(BasicContainerAutoI from, BasicContainerAutoI to) {
        // A container adds no properties of its own, so only the name is copied.
        BasicComponentImplInfo.copyDefaultProperties(from, to);
    }

}
