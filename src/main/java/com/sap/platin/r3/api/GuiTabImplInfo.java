/*
 * Describes the GuiTab control to the bean machinery. It supplies a type name and id, loads the
 * control class by name, and builds method and property descriptor lists by introspecting
 * GuiTabAutoI and then appending what the superclass adds. One cached introspection result serves
 * both descriptor paths. Static helpers set defaults and copy values between tabs. Each helper
 * calls the container-level helper first, so inherited values are handled before the tab's own
 * icon and local-tab flag.
 */
package com.sap.platin.r3.api;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.util.Vector;

public class GuiTabImplInfo extends GuiVContainerImplInfo {
    
    /**
     * Introspection result for GuiTabAutoI. The first call to either append method fills it, and
     * both methods reuse it from then on.
     */
    private BeanInfo mBeanInfo = null;

    public String getTypeName(){
        return "GuiTab";
    }
    
    /**
     * @return "tabp"
     */
    public String getTypeId(){
        return "tabp";
    }
    
    public Class<?> getImplementationClass() throws ClassNotFoundException {
        // The class is resolved by name only when this is called, so a missing control class shows
        // up here as ClassNotFoundException.
        return Class.forName("com.sap.platin.r3.control.GuiTab");
    }

    /**
     * Private, so superclass code cannot call it; this class's own descriptors always come from
     * GuiTabAutoI.
     */
    private Class<?> getAutomationInterfaceClass(){
        return GuiTabAutoI.class;
    }

    /**
     * @see java.beans.BeanInfo#getMethodDescriptors()
     * 
     * @return GuiTabImpl's MethodDescriptors
     */
    public MethodDescriptor[] getMethodDescriptors() throws IntrospectionException {
        // Gathers into a Vector, then copies into an array sized to the final count. For example,
        // 4 tab descriptors plus 6 from the superclass give an array of 8, with the tab's 4 first.
        Vector<MethodDescriptor> methodDescriptors = new Vector<MethodDescriptor>();
        appendMethodDescriptorsTo(methodDescriptors);
        MethodDescriptor[] retval = new MethodDescriptor[methodDescriptors.size()];
        methodDescriptors.copyInto(retval);
        return retval;
    }
    
    protected void appendMethodDescriptorsTo(Vector<MethodDescriptor> methodDescriptors) throws IntrospectionException{
        if(mBeanInfo == null){
            // If introspection throws, the field stays null and the next call tries again.
            mBeanInfo = Introspector.getBeanInfo(getAutomationInterfaceClass()); 
        }
        MethodDescriptor[] descriptorArray = mBeanInfo.getMethodDescriptors();
        if(descriptorArray != null){
            for (int i = 0; i < descriptorArray.length; i++) {
                methodDescriptors.addElement(descriptorArray[i]);
            }
        }
        // Runs after this class's descriptors are added, so inherited descriptors follow them in
        // the list.
        super.appendMethodDescriptorsTo(methodDescriptors);
    }

    /** 
     * @see java.beans.BeanInfo#getPropertyDescriptors()
     */
    public PropertyDescriptor[] getPropertyDescriptors() throws IntrospectionException {
        Vector<PropertyDescriptor> propertyDescriptors = new Vector<PropertyDescriptor>();
        // Same gather-then-copy pattern as for methods, applied to properties.
        appendPropertyDescriptorsTo(propertyDescriptors);
        PropertyDescriptor[] retval = new PropertyDescriptor[propertyDescriptors.size()];
        propertyDescriptors.copyInto(retval);
        return retval;
    }
    
    protected void appendPropertyDescriptorsTo(Vector<PropertyDescriptor> propertyDescriptors) throws IntrospectionException{
        if(mBeanInfo == null){
            mBeanInfo = Introspector.getBeanInfo(getAutomationInterfaceClass()); 
        }
        PropertyDescriptor[] descriptorArray = mBeanInfo.getPropertyDescriptors();
        if(descriptorArray != null){
            for (int i = 0; i < descriptorArray.length; i++) {
                propertyDescriptors.addElement(descriptorArray[i]);
            }
        }
        super.appendPropertyDescriptorsTo(propertyDescriptors);
    }
    
    //init all default values for GuiTab
    public void initDefaultProperties(Object instance){
        // Throws ClassCastException when the object does not implement GuiTabAutoI.
        initDefaultProperties((GuiTabAutoI)instance);
    }
    
    //init all default values for (nearly) all tabs in the world
    public static void initDefaultProperties(GuiTabAutoI instance){
        // Container defaults are set first; the tab-specific values below are applied on top.
        GuiVContainerImplInfo.initDefaultProperties(instance);
        // properties
        instance.setIcon("");
        instance.setLocalTab(false);
    }
    
    // copy all defaults from one Tab to another
    public void copyDefaultProperties(Object from, Object to){
        // Both arguments must implement GuiTabAutoI or the cast fails.
        copyDefaultProperties((GuiTabAutoI)from, (GuiTabAutoI)to);
    }
    
    public static void copyDefaultProperties(GuiTabAutoI from, GuiTabAutoI to){
        GuiVContainerImplInfo.copyDefaultProperties(from, to);
        // properties
        to.setIcon(from.getIcon());
        to.setLocalTab(from.isLocalTab());
    }

    // copy all defaults (due to changes) to the Proxy
    public void copyProxyProperties(Object from, Object to){
        copyProxyProperties((GuiTabProxyI)from, (GuiTabProxyI)to);
    }
    
    /**
     * Besides the icon and local-tab flag, this also carries over the tab index, which the default
     * copy does not touch.
     */
    public static void copyProxyProperties(GuiTabProxyI from, GuiTabProxyI to){
        GuiVContainerImplInfo.copyProxyProperties(from, to);
        // properties
        to.setTabIndex(from.getTabIndex());
        to.setIcon(from.getIcon());
        to.setLocalTab(from.isLocalTab());
    }
}
