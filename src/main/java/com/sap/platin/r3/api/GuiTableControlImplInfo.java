/*
 * Describes the GuiTableControl type to the bean machinery. It names the type, loads the control
 * class by name, and lists descriptors introspected from GuiTableControlAutoI, followed by those
 * added by the superclass. The introspection is done once and cached for both descriptor paths.
 * The static helpers initialise or copy the config button, title icon and title tooltip after the
 * container-level helper runs. The proxy copy also transfers selection modes, grid-line flags and
 * selection-button flags, which the default copy leaves alone.
 */
package com.sap.platin.r3.api;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.util.Vector;

public class GuiTableControlImplInfo extends GuiVContainerImplInfo {

    /**
     * Introspection of GuiTableControlAutoI. The first append call sets it, and every later call
     * of either kind reuses it.
     */
    private BeanInfo mBeanInfo = null;

    public String getTypeName(){
        return "GuiTableControl";
    }
    
    /**
     * @return "tbl"
     */
    public String getTypeId(){
        return "tbl";
    }
    
    public Class<?> getImplementationClass() throws ClassNotFoundException {
        // The class is loaded by name on demand; if it is missing, ClassNotFoundException reaches
        // the caller.
        return Class.forName("com.sap.platin.r3.control.GuiTableControl");
    }

    /**
     * Private, so this level always introspects GuiTableControlAutoI and superclass code cannot
     * call it.
     */
    private Class<?> getAutomationInterfaceClass(){
        return GuiTableControlAutoI.class;
    }

    /**
     * @see java.beans.BeanInfo#getMethodDescriptors()
     * 
     * @return GuiTableControlImpl's MethodDescriptors
     */
    public MethodDescriptor[] getMethodDescriptors() throws IntrospectionException {
        // The array is sized from the Vector after all levels have appended. For example, 25 table
        // descriptors plus 10 inherited ones give an array of length 35, with the table's first.
        Vector<MethodDescriptor> methodDescriptors = new Vector<MethodDescriptor>();
        appendMethodDescriptorsTo(methodDescriptors);
        MethodDescriptor[] retval = new MethodDescriptor[methodDescriptors.size()];
        methodDescriptors.copyInto(retval);
        return retval;
    }
    
    protected void appendMethodDescriptorsTo(Vector<MethodDescriptor> methodDescriptors) throws IntrospectionException{
        if(mBeanInfo == null){
            // If introspection throws, the cache stays null and is retried on the next call.
            mBeanInfo = Introspector.getBeanInfo(getAutomationInterfaceClass()); 
        }
        MethodDescriptor[] descriptorArray = mBeanInfo.getMethodDescriptors();
        if(descriptorArray != null){
            for (int i = 0; i < descriptorArray.length; i++) {
                methodDescriptors.addElement(descriptorArray[i]);
            }
        }
        // Called last, so inherited descriptors come after the table's own.
        super.appendMethodDescriptorsTo(methodDescriptors);
    }

    /** 
     * @see java.beans.BeanInfo#getPropertyDescriptors()
     */
    public PropertyDescriptor[] getPropertyDescriptors() throws IntrospectionException {
        Vector<PropertyDescriptor> propertyDescriptors = new Vector<PropertyDescriptor>();
        // Same ordering as methods: the table's property descriptors first, then the superclass
        // ones.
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
    
    //init all default values for GuiTableControl
    public void initDefaultProperties(Object instance){
        // Throws ClassCastException unless the object implements GuiTableControlAutoI.
        initDefaultProperties((GuiTableControlAutoI)instance);
    }
    
    //init all default values for (nearly) all tables controlls in the world
    public static void initDefaultProperties(GuiTableControlAutoI instance){
        // Container defaults first; then the three table defaults from GuiTableControlAutoI are
        // applied.
        GuiVContainerImplInfo.initDefaultProperties(instance);
        // properties
        instance.setConfigButton(GuiTableControlAutoI.DEFAULT_CONFIGBUTTON);
        instance.setTitleIcon(GuiTableControlAutoI.DEFAULT_TITLEICON);
        instance.setTitleTooltip(GuiTableControlAutoI.DEFAULT_TITLETOOLTIP);
    }
    
    public void copyDefaultProperties(Object from, Object to){
        // Both arguments need to implement GuiTableControlAutoI for the casts to succeed.
        copyDefaultProperties((GuiTableControlAutoI)from, (GuiTableControlAutoI)to);
    }
    
    // copy all defaults from one GuiTableControl to another
    public static void copyDefaultProperties(GuiTableControlAutoI from, GuiTableControlAutoI to){
        // Runs the container-level copy before the table-specific values.
        GuiVContainerImplInfo.copyDefaultProperties(from, to);
        
        // set properties
        to.setConfigButton(from.isConfigButton());
        to.setTitleIcon(from.getTitleIcon());
        to.setTitleTooltip(from.getTitleTooltip());
    }
    
    // copy all defaults (due to changes) to the Proxy
    public void copyProxyProperties(Object from, Object to){
        copyProxyProperties((GuiTableControlProxyI)from, (GuiTableControlProxyI)to);
    }
    
    public static void copyProxyProperties(GuiTableControlProxyI from, GuiTableControlProxyI to){
        // Syncs container proxy state before the table-specific values.
        GuiVContainerImplInfo.copyProxyProperties(from, to);
        
        // non properties
        to.setColSelectMode(from.getColSelectMode());
        to.setRowSelectMode(from.getRowSelectMode());
        to.setShowHorizontalLines(from.isShowHorizontalLines());
        to.setShowVerticalLines(from.isShowVerticalLines());
        to.setRowSelectButtons(from.isRowSelectButtons());
        to.setColSelectButtons(from.isColSelectButtons());
        
        // set properties
        to.setConfigButton(from.isConfigButton());
        to.setTitleIcon(from.getTitleIcon());
        to.setTitleTooltip(from.getTitleTooltip());
    }
}
