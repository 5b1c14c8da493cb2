package com.sap.platin.base.api;

import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;

/**
 * Used for getting the implementation information from a Control class
 *  
 * 
 */
public interface GuiImplInfoI {

    /**
     * The implementation class
     */
    public Class<?> getImplementationClass() throws ClassNotFoundException;

    /**
     * Get all known method descriptors
     */
    public MethodDescriptor[] getMethodDescriptors()
        throws ClassNotFoundException, IntrospectionException;

    /**
     * Get all known property descriptors
     */
    public PropertyDescriptor[] getPropertyDescriptors()
        throws ClassNotFoundException, IntrospectionException;
    
    /**
     *  Init the property values with the default values as implemented by the 
     *  underlying class
     */
    public void initDefaultProperties(Object instance);

    /**
     *  Copy the properties values from one instance to another
     */
    public void copyDefaultProperties(Object from, Object to);

    /**
     * Abbrevation of this class if needed
     */
    public String getTypeName();
    
    /**
     * ID of this class.
     */
    public String getTypeId();
    
}
