package com.sap.components.controls.toolbarcontainer;

import com.sap.platin.base.scripting.javaScript.GuiBeanUtil;

import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * BeanInfo class for "SapTBInputField".
 */
public class SapTBInputFieldGenBeanInfo extends SimpleBeanInfo {
    
    /**
     * Returns bean type name ("TextField", "Tree", ...) as stored in Context.* trees.
     * @return bean type name for this BeanInfo information.
     */
    public String getTypeName() {
        return "SapTBInputField";
    }
    
    /**
     * Returns bean type id ("textfield", "tree", ...) as stored in Context.* trees.
     * @return bean type id for this BeanInfo information.
     */
    public String getTypeId() {
        return "toolbarinputfield";
    }

    /**
     * Returns the class implementing this BeanInfo class.
     * @throws ClassNotFoundException if there's no such class.
     */
    public Class<?> getImplementationClass() throws ClassNotFoundException {
        return Class.forName("com.sap.components.controls.toolbarcontainer.SapTBInputField");
    }
    
    //FIELDS
    private static final Class<?> mBeanClass = SapTBInputField.class;
    
    /**
     * Returns the property descriptors or null in case of an exception.
     * @return property descriptors
     */
    public PropertyDescriptor[] getPropertyDescriptors() {
        PropertyDescriptor[] pds = null;
        try {
            // Each getter and setter named here must exist as a public method of SapTBInputField.
            // If any is missing, PropertyDescriptor throws IntrospectionException and the whole
            // method returns null rather than a partial array.
            PropertyDescriptor _fcode = new PropertyDescriptor("fcode", mBeanClass, "getFcode", "setFcode");
            _fcode.setDisplayName("fcode");
            PropertyDescriptor _text = new PropertyDescriptor("text", mBeanClass, "getTextAbap", "setTextAbap");
            _text.setDisplayName("text");
            // Passing null as the read method makes width write-only. The same applies to
            // inputPrompt, labelText and labelWidth: scripting can set them through this BeanInfo
            // but not read them.
            PropertyDescriptor _width = new PropertyDescriptor("width", mBeanClass, null, "setWidthAbap");
            _width.setDisplayName("width");
            PropertyDescriptor _tooltip = new PropertyDescriptor("tooltip", mBeanClass, "getTooltipAbap", "setTooltipAbap");
            _tooltip.setDisplayName("tooltip");
            PropertyDescriptor _inputPrompt = new PropertyDescriptor("inputPrompt", mBeanClass, null, "setInputPrompt");
            _inputPrompt.setDisplayName("inputPrompt");
            PropertyDescriptor _labelText = new PropertyDescriptor("labelText", mBeanClass, null, "setLabelText");
            _labelText.setDisplayName("labelText");
            PropertyDescriptor _labelWidth = new PropertyDescriptor("labelWidth", mBeanClass, null, "setLabelWidth");
            _labelWidth.setDisplayName("labelWidth");
            pds = new PropertyDescriptor[]{_fcode, _text, _width, _tooltip, _inputPrompt, _labelText, _labelWidth};
        } catch (IntrospectionException ex) {
            ex.printStackTrace();
            return null;
        }
        // SimpleBeanInfo's own getPropertyDescriptors returns null, so the second argument here is
        // null.
        return (PropertyDescriptor[])GuiBeanUtil.appendFeatureDescriptors(pds, super.getPropertyDescriptors());
    }
    
    /**
     * Returns the method descriptors.
     * @return method descriptors.
     */
    public MethodDescriptor[] getMethodDescriptors() {
        ArrayList<MethodDescriptor> mVector = new ArrayList<MethodDescriptor>();
        MethodDescriptor[] mList = null;
        try {
            // A null parameter array looks up the no-argument overload. If any of the three
            // methods is missing, none of them is published, because the method returns null.
            Method m = mBeanClass.getMethod("activateHistory", (Class[])null);
            mVector.add(new MethodDescriptor(m));
            m = mBeanClass.getMethod("activateFindButton", (Class[])null);
            mVector.add(new MethodDescriptor(m));
            m = mBeanClass.getMethod("activateAutoSubmit", (Class[])null);
            mVector.add(new MethodDescriptor(m));
            mList = mVector.toArray(new MethodDescriptor[0]);
        } catch (NoSuchMethodException ex) {
            ex.printStackTrace();
            return null;
        }
        return (MethodDescriptor[])GuiBeanUtil.appendFeatureDescriptors(mList, super.getMethodDescriptors());
    }

    /**
     * Returns the event set descriptor.
     * @return event set descriptor.
     */
    public EventSetDescriptor[] getEventSetDescriptors() {
        EventSetDescriptor[] es = null;
        try {
            String[] eventMethods = new String[] {"handleSubmit"};
            // SapTBInputFieldListener must declare handleSubmit, and the bean must have add/remove
            // methods that take that listener type. Otherwise IntrospectionException is thrown and
            // null is returned.
            EventSetDescriptor edesc = new EventSetDescriptor(mBeanClass, "SapTBInputFieldEvents", SapTBInputFieldListener.class, eventMethods, "addSapTBInputFieldListener", "removeSapTBInputFieldListener");
            es = new EventSetDescriptor[]{edesc};
        } catch (IntrospectionException ex) {
            ex.printStackTrace();
            return null;
        }
        return (EventSetDescriptor[])GuiBeanUtil.appendFeatureDescriptors(es, super.getEventSetDescriptors());
    }
}
