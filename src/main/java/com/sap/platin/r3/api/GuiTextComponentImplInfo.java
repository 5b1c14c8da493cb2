/*
 * Describes the GuiTextComponent type to the bean machinery. It names the type, loads the control
 * class by name, and lists descriptors from GuiTextComponentAutoI, followed by those from the
 * GuiVComponentImplInfo superclass. One cached introspection result backs both descriptor paths.
 * The static helpers set or copy icon definition, icon type, 3D border and maximum length after
 * the component-level helper runs. They serve as the middle step for subclasses such as
 * GuiTextFieldImplInfo, whose helpers call into them.
 */
package com.sap.platin.r3.api;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.util.Vector;

public class GuiTextComponentImplInfo extends GuiVComponentImplInfo {

    /**
     * Private to this level. A subclass with its own field and interface still reaches this one
     * through the super append calls, so each level adds its own interface's descriptors.
     */
    private BeanInfo mBeanInfo = null;

    public String getTypeName(){
        return "GuiTextComponent";
    }
    
    /**
     * @return "tcmp"
     */
    public String getTypeId(){
        return "tcmp";
    }
    
    public Class<?> getImplementationClass() throws ClassNotFoundException {
        // The class is resolved by name when called; a missing class raises
        // ClassNotFoundException.
        return Class.forName("com.sap.platin.r3.control.GuiTextComponent");
    }

    /**
     * Private, so a subclass cannot replace it, and this level keeps introspecting
     * GuiTextComponentAutoI even when reached from a subclass.
     */
    private Class<?> getAutomationInterfaceClass(){
        return GuiTextComponentAutoI.class;
    }

    /**
     * @see java.beans.BeanInfo#getMethodDescriptors()
     * 
     * @return GuiTextComponentImpl's MethodDescriptors
     */
    public MethodDescriptor[] getMethodDescriptors() throws IntrospectionException {
        // Collected in a Vector and copied to an exactly sized array, with this level's
        // descriptors ahead of the component-level ones.
        Vector<MethodDescriptor> methodDescriptors = new Vector<MethodDescriptor>();
        appendMethodDescriptorsTo(methodDescriptors);
        MethodDescriptor[] retval = new MethodDescriptor[methodDescriptors.size()];
        methodDescriptors.copyInto(retval);
        return retval;
    }
    
    protected void appendMethodDescriptorsTo(Vector<MethodDescriptor> methodDescriptors) throws IntrospectionException{
        if(mBeanInfo == null){
            // A failed introspection leaves the cache null, so the next call retries.
            mBeanInfo = Introspector.getBeanInfo(getAutomationInterfaceClass()); 
        }
        MethodDescriptor[] descriptorArray = mBeanInfo.getMethodDescriptors();
        if(descriptorArray != null){
            for (int i = 0; i < descriptorArray.length; i++) {
                methodDescriptors.addElement(descriptorArray[i]);
            }
        }
        // The inherited descriptors follow this class's.
        super.appendMethodDescriptorsTo(methodDescriptors);
    }

    /** 
     * @see java.beans.BeanInfo#getPropertyDescriptors()
     */
    public PropertyDescriptor[] getPropertyDescriptors() throws IntrospectionException {
        // Follows the method path: own properties first, then inherited ones.
        Vector<PropertyDescriptor> propertyDescriptors = new Vector<PropertyDescriptor>();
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
    
    //init all default values for GuiTextComponent
    public void initDefaultProperties(Object instance){
        // ClassCastException if the object does not implement GuiTextComponentAutoI.
        initDefaultProperties((GuiTextComponentAutoI)instance);
    }
    
    //init all default values for (nearly) all textcomponents in the world
    public static void initDefaultProperties(GuiTextComponentAutoI instance){
        // Component defaults first; then no icon type (0), no 3D border and a maximum length of
        // 255 are set.
        GuiVComponentImplInfo.initDefaultProperties(instance);
        // properties
        instance.setIconDefinition (GuiTextComponentAutoI.DEFAULT_ICONDEFINITION);
        instance.setIconType(GuiTextComponentAutoI.DEFAULT_ICONTYPE); 
        instance.set3DBorder(GuiTextComponentAutoI.DEFAULT_3DBORDER);
        instance.setMaxLength(GuiTextComponentAutoI.DEFAULT_MAXLENGTH);
    }
    
    public void copyDefaultProperties(Object from, Object to){
        // Both objects must implement GuiTextComponentAutoI.
        copyDefaultProperties((GuiTextComponentAutoI)from, (GuiTextComponentAutoI)to);
    }
    
    // copy all defaults from one text component to another
    public static void copyDefaultProperties(GuiTextComponentAutoI from, GuiTextComponentAutoI to){
        // Runs the component-level copy before the four text-level values.
        GuiVComponentImplInfo.copyDefaultProperties(from, to);
        
        // set properties
        to.setIconDefinition(from.getIconDefinition());
        to.setIconType(from.getIconType());
        to.set3DBorder(from.is3DBorder());
        to.setMaxLength(from.getMaxLength());
    }
    
    // copy all defaults (due to changes) to the Proxy
    public void copyProxyProperties(Object from, Object to){
        copyProxyProperties((GuiTextComponentProxyI)from, (GuiTextComponentProxyI)to);
    }
    
    public static void copyProxyProperties(GuiTextComponentProxyI from, GuiTextComponentProxyI to){
        // Component-level proxy state is synced first.
        GuiVComponentImplInfo.copyProxyProperties(from, to);
    
        // non properties
        to.setIconDefinition(from.getIconDefinition());
        to.setIconType(from.getIconType());
        to.set3DBorder(from.is3DBorder());
        to.setCaretPosition(from.getCaretPosition());
        
        // set properties
        to.setMaxLength(from.getMaxLength());
    }
}
