package com.sap.components.controls.toolbarcontainer;

import com.sap.platin.base.scripting.javaScript.GuiBeanUtil;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * BeanInfo class for "SapTBLabel".
 */
public class SapTBLabelGenBeanInfo extends SimpleBeanInfo {

    /**
     * Returns bean type name ("TextField", "Tree", ...) as stored in Context.* trees.
     * @return bean type name for this BeanInfo information.
     */
    public String getTypeName() {
        return "SapTBLabel";
    }

    /**
     * Returns bean type id ("textfield", "tree", ...) as stored in Context.* trees.
     * @return bean type id for this BeanInfo information.
     */
    public String getTypeId() {
        return "toolbarlabel";
    }

    /**
     * Returns the class implementing this BeanInfo class.
     * @throws ClassNotFoundException if there's no such class.
     */
    public Class<?> getImplementationClass() throws ClassNotFoundException {
        return Class.forName("com.sap.components.controls.toolbarcontainer.SapTBLabel");
    }

    //FIELDS
    private static final Class<?> mBeanClass = SapTBLabel.class;

    /**
     * Returns the property descriptors or null in case of an exception.
     * @return property descriptors
     */
    public PropertyDescriptor[] getPropertyDescriptors() {
        PropertyDescriptor[] pds = null;
        try {
            // Each accessor name must be a public method of SapTBLabel. Otherwise
            // IntrospectionException makes this method return null instead of a partial array.
            PropertyDescriptor _text = new PropertyDescriptor("text", mBeanClass, "getTextAbap", "setTextAbap");
            _text.setDisplayName("text");
            PropertyDescriptor _icon = new PropertyDescriptor("icon", mBeanClass, "getIconAbap", "setIconAbap");
            _icon.setDisplayName("icon");
            PropertyDescriptor _tooltip = new PropertyDescriptor("tooltip", mBeanClass, "getTooltipAbap", "setTooltipAbap");
            _tooltip.setDisplayName("tooltip");
            PropertyDescriptor _fcode = new PropertyDescriptor("fcode", mBeanClass, "getFcode", "setFcode");
            _fcode.setDisplayName("fcode");
            // SapTBLabel has no width getter, so the read method is null and scripting sees width
            // as write-only.
            PropertyDescriptor _width = new PropertyDescriptor("width", mBeanClass, null, "setWidthAbap");
            _width.setDisplayName("width");
            pds = new PropertyDescriptor[]{_text, _icon, _tooltip, _fcode, _width};
        } catch (IntrospectionException ex) {
            ex.printStackTrace();
            return null;
        }
        // SimpleBeanInfo's own getPropertyDescriptors returns null, so only the five descriptors
        // above are contributed here.
        return (PropertyDescriptor[])GuiBeanUtil.appendFeatureDescriptors(pds, super.getPropertyDescriptors());
    }
}
