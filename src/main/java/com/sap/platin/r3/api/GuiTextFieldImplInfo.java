/*
 * Describes the GuiTextField type to the bean machinery. It names the type, loads the control
 * class by name, and lists descriptors from GuiTextFieldAutoI. Through the super calls,
 * GuiTextComponentImplInfo and then GuiVComponentImplInfo add theirs after it. Each static helper
 * first delegates to the text-component helper, which in turn delegates to the component level. So
 * a fresh text field also gets the text defaults, such as a maximum length of 255, before its own
 * output, required, drag-and-relate and history values are set.
 */
package com.sap.platin.r3.api;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.util.Vector;

public class GuiTextFieldImplInfo extends GuiTextComponentImplInfo {

    /**
     * Caches GuiTextFieldAutoI's introspection. It is separate from the identically named private
     * field in GuiTextComponentImplInfo, which caches that class's own interface.
     */
    private BeanInfo mBeanInfo = null;

    public String getTypeName(){
        return "GuiTextField";
    }
    
    /**
     * @return "txt"
     */
    public String getTypeId(){
        return "txt";
    }
    
    public Class<?> getImplementationClass() throws ClassNotFoundException {
        // Loaded by name on demand; a missing class surfaces as ClassNotFoundException.
        return Class.forName("com.sap.platin.r3.control.GuiTextField");
    }

    /**
     * Private, so it does not override the superclass's private method of the same name; each
     * level keeps its own interface.
     */
    private Class<?> getAutomationInterfaceClass(){
        return GuiTextFieldAutoI.class;
    }

    /**
     * @see java.beans.BeanInfo#getMethodDescriptors()
     * 
     * @return GuiTextFieldImpl's MethodDescriptors
     */
    public MethodDescriptor[] getMethodDescriptors() throws IntrospectionException {
        // The result runs from most specific to least: text-field descriptors, then text-component
        // ones, then component ones.
        Vector<MethodDescriptor> methodDescriptors = new Vector<MethodDescriptor>();
        appendMethodDescriptorsTo(methodDescriptors);
        MethodDescriptor[] retval = new MethodDescriptor[methodDescriptors.size()];
        methodDescriptors.copyInto(retval);
        return retval;
    }
    
    protected void appendMethodDescriptorsTo(Vector<MethodDescriptor> methodDescriptors) throws IntrospectionException{
        if(mBeanInfo == null){
            // The cache stays null after a failed introspection, so the next call tries again.
            mBeanInfo = Introspector.getBeanInfo(getAutomationInterfaceClass()); 
        }
        MethodDescriptor[] descriptorArray = mBeanInfo.getMethodDescriptors();
        if(descriptorArray != null){
            for (int i = 0; i < descriptorArray.length; i++) {
                methodDescriptors.addElement(descriptorArray[i]);
            }
        }
        // Hands over to GuiTextComponentImplInfo, which appends its own interface's descriptors
        // before calling further up.
        super.appendMethodDescriptorsTo(methodDescriptors);
    }

    /** 
     * @see java.beans.BeanInfo#getPropertyDescriptors()
     */
    public PropertyDescriptor[] getPropertyDescriptors() throws IntrospectionException {
        Vector<PropertyDescriptor> propertyDescriptors = new Vector<PropertyDescriptor>();
        // Same layered order as methods, applied to properties.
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
    
    //init all default values for GuiTextField
    public void initDefaultProperties(Object instance){
        // ClassCastException unless the object implements GuiTextFieldAutoI.
        initDefaultProperties((GuiTextFieldAutoI)instance);
    }
    
    //init all default values for (nearly) all textfields in the world
    public static void initDefaultProperties(GuiTextFieldAutoI instance){
        // Text-component defaults are set first, including icon, border and maximum length; the
        // field-specific values follow.
        GuiTextComponentImplInfo.initDefaultProperties(instance);
        // properties
        instance.setOutputField(false);
        instance.setRequired(false);
        instance.setDragAndRelateURL("");
        instance.setValueForHistory(false);
        // History is the only flag here that defaults to true.
        instance.setHistoryEnabled(true);
    }
    
    public void copyDefaultProperties(Object from, Object to){
        // Both arguments must implement GuiTextFieldAutoI.
        copyDefaultProperties((GuiTextFieldAutoI)from, (GuiTextFieldAutoI)to);
    }
    
    // copy all defaults from one TextField to another
    public static void copyDefaultProperties(GuiTextFieldAutoI from, GuiTextFieldAutoI to){
        // Runs the text-component copy before the five field-specific values.
        GuiTextComponentImplInfo.copyDefaultProperties(from, to);
        
        // set properties
        to.setOutputField(from.isOutputField());
        to.setRequired(from.isRequired());
        to.setDragAndRelateURL(from.getDragAndRelateURL());
        to.setValueForHistory(from.isValueForHistory());
        to.setHistoryEnabled(from.isHistoryEnabled());
    }

    // copy all defaults (due to changes) to the Proxy
    public void copyProxyProperties(Object from, Object to){
        copyProxyProperties((GuiTextFieldProxyI)from, (GuiTextFieldProxyI)to);
    }
    
    public static void copyProxyProperties(GuiTextFieldProxyI from, GuiTextFieldProxyI to){
        // Through the text-component proxy copy, this also transfers the caret position before the
        // field values below.
        GuiTextComponentImplInfo.copyProxyProperties(from, to);
        
        // set properties
        to.setOutputField(from.isOutputField());
        to.setRequired(from.isRequired());
        to.setDragAndRelateURL(from.getDragAndRelateURL());
        to.setValueForHistory(from.isValueForHistory());
        to.setHistoryEnabled(from.isHistoryEnabled());
    }
}
