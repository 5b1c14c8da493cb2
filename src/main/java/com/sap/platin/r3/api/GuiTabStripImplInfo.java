/*
 * Describes the GuiTabStrip control to the bean machinery. It reports its type name and id, loads
 * the control class by name, and gathers descriptors from GuiTabStripAutoI before adding those
 * contributed by the superclass. Both descriptor paths share one lazily filled introspection
 * result. The static helpers for defaults, copying and proxy syncing each delegate to the
 * container-level version first and then handle the single tab-area-visible flag.
 */
package com.sap.platin.r3.api;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.util.Vector;

public class GuiTabStripImplInfo extends GuiVContainerImplInfo {

    /**
     * Caches the introspection of GuiTabStripAutoI. It is set on the first append call and read by
     * later ones of either kind.
     */
    private BeanInfo mBeanInfo = null;

    public String getTypeName(){
        return "GuiTabStrip";
    }
    
    /**
     * @return "tabs"
     */
    public String getTypeId(){
        return "tabs";
    }
    
    public Class<?> getImplementationClass() throws ClassNotFoundException {
        // Loaded reflectively at call time; an absent class raises ClassNotFoundException to the
        // caller.
        return Class.forName("com.sap.platin.r3.control.GuiTabStrip");
    }

    /**
     * Private, so it fixes this level to GuiTabStripAutoI and superclass code cannot call it.
     */
    private Class<?> getAutomationInterfaceClass(){
        return GuiTabStripAutoI.class;
    }

    /**
     * @see java.beans.BeanInfo#getMethodDescriptors()
     * 
     * @return GuiTabStripImpl's MethodDescriptors
     */
    public MethodDescriptor[] getMethodDescriptors() throws IntrospectionException {
        // The returned array length equals the own descriptors plus the superclass ones, with the
        // own descriptors listed first.
        Vector<MethodDescriptor> methodDescriptors = new Vector<MethodDescriptor>();
        appendMethodDescriptorsTo(methodDescriptors);
        MethodDescriptor[] retval = new MethodDescriptor[methodDescriptors.size()];
        methodDescriptors.copyInto(retval);
        return retval;
    }
    
    protected void appendMethodDescriptorsTo(Vector<MethodDescriptor> methodDescriptors) throws IntrospectionException{
        if(mBeanInfo == null){
            // A failed introspection leaves the field null, so a later call introspects again.
            mBeanInfo = Introspector.getBeanInfo(getAutomationInterfaceClass()); 
        }
        MethodDescriptor[] descriptorArray = mBeanInfo.getMethodDescriptors();
        if(descriptorArray != null){
            for (int i = 0; i < descriptorArray.length; i++) {
                methodDescriptors.addElement(descriptorArray[i]);
            }
        }
        // Superclass descriptors are appended after this class's.
        super.appendMethodDescriptorsTo(methodDescriptors);
    }

    /** 
     * @see java.beans.BeanInfo#getPropertyDescriptors()
     */
    public PropertyDescriptor[] getPropertyDescriptors() throws IntrospectionException {
        Vector<PropertyDescriptor> propertyDescriptors = new Vector<PropertyDescriptor>();
        // Mirrors the method path: own property descriptors first, then the superclass ones.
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
    
    //init all default values for GuiTabStrip
    public void initDefaultProperties(Object instance){
        // A non-GuiTabStripAutoI argument causes ClassCastException.
        initDefaultProperties((GuiTabStripAutoI)instance);
    }
    
    //init all default values for (nearly) all tabstrips in the world
    public static void initDefaultProperties(GuiTabStripAutoI instance){
        // Container defaults come first; then the tab area is made visible.
        GuiVContainerImplInfo.initDefaultProperties(instance);
        // properties
        instance.setTabAreaVisible(true);
    }
    
    public void copyDefaultProperties(Object from, Object to){
        // Both objects must implement GuiTabStripAutoI.
        copyDefaultProperties((GuiTabStripAutoI)from, (GuiTabStripAutoI)to);
    }
    
    // copy all defaults from one Tabstrip to another
    public static void copyDefaultProperties(GuiTabStripAutoI from, GuiTabStripAutoI to){
        GuiVContainerImplInfo.copyDefaultProperties(from, to);
        // The only strip-specific value this copy carries over.
        to.setTabAreaVisible(from.isTabAreaVisible());
    }
    
    // copy all defaults (due to changes) to the Proxy
    public void copyProxyProperties(Object from, Object to){
        copyProxyProperties((GuiTabStripProxyI)from, (GuiTabStripProxyI)to);
    }
    
    public static void copyProxyProperties(GuiTabStripProxyI from, GuiTabStripProxyI to){
        // Container-level proxy state is synced before the tab-area flag.
        GuiVContainerImplInfo.copyProxyProperties(from, to);
        
        // set properties
        to.setTabAreaVisible(from.isTabAreaVisible());
    }
}
