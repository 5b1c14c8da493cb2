package com.sap.platin.base.api;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.util.Vector;

/**
 * Defines the BasicComponent methods and properties
 * 
 */
public class BasicComponentImplInfo 
    implements GuiImplInfoI {

    public BasicComponentImplInfo() {

    }


    /**
     * Abbrevation of this class if needed
     */
    public String getTypeName() {
        return "BasicComponent";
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
        // Resolved by name on each call; throws ClassNotFoundException if the class cannot be
        // loaded.
        return Class.forName("com.sap.platin.base.cfw.BasicComponent");
    }

    /**
     * The interface class for introspection
     */
    private Class<?> getAutomationInterfaceClass() {
        // Private, so a subclass declaring the same method does not override it; code in this
        // class always introspects BasicComponentAutoI.
        return BasicComponentAutoI.class;
    }

    /**
     * The bean info related to this class
     */
    private BeanInfo mBeanInfo = null;
    
    /**
     * get all know method descriptors
     */
    public MethodDescriptor[] getMethodDescriptors() throws IntrospectionException {
        Vector<MethodDescriptor> methodDescriptors = new Vector<MethodDescriptor>();

        appendMethodDescriptorsTo(methodDescriptors);

        MethodDescriptor[] retval = new MethodDescriptor[methodDescriptors.size()];
        methodDescriptors.copyInto(retval);
        return retval;
    }

    /**
     * Protected hook that subclasses call through super after adding their own descriptors, so
     * this level's entries come last.
     */
    protected void appendMethodDescriptorsTo(Vector<MethodDescriptor> methodDescriptors) throws IntrospectionException {
        // collect all mothods defined inside the automation interface
        if (mBeanInfo == null) {
            // The bean info is built on first use and shared by both append methods of this class.
            mBeanInfo = Introspector.getBeanInfo(getAutomationInterfaceClass());
        }
        MethodDescriptor[] descriptorArray = mBeanInfo.getMethodDescriptors();
        // Guards against a bean info that reports no method descriptors as null.
        if (descriptorArray != null) {
            for (int i=0; i<descriptorArray.length; i++) {
                methodDescriptors.addElement(descriptorArray[i]);
            }
        }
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
    }
    
    /**
     *  Init the property values with the default values as implemented by the 
     *  underlying class
     */
    public void initDefaultProperties(Object instance) {
        // Throws ClassCastException unless the instance implements BasicComponentAutoI.
        initDefaultProperties((BasicComponentAutoI)instance);
    }

    /**
     *  Init the property values with the default values as implemented by the 
     *  underlying class
     */
    public static void initDefaultProperties(BasicComponentAutoI instance) {
        // The default name is the empty string.
        instance.setName(BasicComponentAutoI.DEFAULT_NAME);
    }

    /**
     *  Copy the properties values from one instance to another
     */
    public void copyDefaultProperties(Object from, Object to) {
        copyDefaultProperties((BasicComponentAutoI)from, (BasicComponentAutoI)to);
    }
    
    /**
     *  Copy the properties values from one instance to another
     */
    public static void copyDefaultProperties(BasicComponentAutoI from, BasicComponentAutoI to) {
        // Only the name is copied at this level.
        to.setName(from.getName());
    }

    /**
     * Copies the properties a personas proxy shares with its original control. Base
     * components have none.
     */
    public void copyProxyProperties(Object from, Object to) {
    }
}
