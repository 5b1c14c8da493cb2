/*
 * Describes SapTBToggleButton to bean introspection for scripting: five properties, each bound to
 * a named getter/setter pair on the bean class, and one event set whose only listener method is
 * handleClick. The type name, type id and implementation class identify the bean. Both descriptor
 * methods print the stack trace and return null on IntrospectionException. Otherwise they pass
 * their own array, together with the superclass result, to GuiBeanUtil.appendFeatureDescriptors.
 */
package com.sap.components.controls.toolbarcontainer;

import com.sap.platin.base.scripting.javaScript.GuiBeanUtil;

import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class SapTBToggleButtonGenBeanInfo
    extends SimpleBeanInfo
{
    public String getTypeName()
    {
        return "SapTBToggleButton";
    }

    public String getTypeId()
    {
        return "toolbartogglebutton";
    }

    public Class<?> getImplementationClass()
        throws ClassNotFoundException
    {
        // Resolved by name at call time, so a missing class surfaces here as
        // ClassNotFoundException, unlike mBeanClass, which uses a class literal.
        return Class.forName("com.sap.components.controls.toolbarcontainer.SapTBToggleButton");
    }


    private static final Class<?> mBeanClass = SapTBToggleButton.class;



    @Override
    public PropertyDescriptor[] getPropertyDescriptors()
    {
        PropertyDescriptor[] pds = null;
        try
        {
            // selected, text, icon and tooltip go through the bean's ...Abap accessors, while
            // fcode uses plain getFcode/setFcode. Each named method must exist on
            // SapTBToggleButton, or the constructor throws IntrospectionException.
            PropertyDescriptor _selected = new PropertyDescriptor("selected", mBeanClass, "isSelectedAbap", "setSelectedAbap");
            _selected.setDisplayName("selected");
            PropertyDescriptor _text = new PropertyDescriptor("text", mBeanClass, "getTextAbap", "setTextAbap");
            _text.setDisplayName("text");
            PropertyDescriptor _icon = new PropertyDescriptor("icon", mBeanClass, "getIconAbap", "setIconAbap");
            _icon.setDisplayName("icon");
            PropertyDescriptor _tooltip = new PropertyDescriptor("tooltip", mBeanClass, "getTooltipAbap", "setTooltipAbap");
            _tooltip.setDisplayName("tooltip");
            PropertyDescriptor _fcode = new PropertyDescriptor("fcode", mBeanClass, "getFcode", "setFcode");
            _fcode.setDisplayName("fcode");
            
            pds = new PropertyDescriptor[] {
                _selected,
                _text,
                _icon,
                _tooltip,
                _fcode,
            };
        }
        catch ( IntrospectionException ex )
        {
            ex.printStackTrace();
            // One failing descriptor discards all of them, including the inherited ones.
            return null;
        }

        // super is SimpleBeanInfo, whose getPropertyDescriptors returns null, so the second
        // argument here is null.
        return (PropertyDescriptor[]) GuiBeanUtil.appendFeatureDescriptors(
           pds,
           super.getPropertyDescriptors()
        );
    }


    @Override
    public EventSetDescriptor[] getEventSetDescriptors()
    {
        EventSetDescriptor[] es = null;
        try
        {
            String[] eventMethods = { "handleClick" };
            // Binds handleClick of SapTBToggleButtonListener to the bean's
            // addSapTBToggleButtonListener and removeSapTBToggleButtonListener, the same pair the
            // event adaptor calls on its source.
            EventSetDescriptor edesc = new EventSetDescriptor(    
                mBeanClass,
                "SapTBToggleButtonEvents",
                SapTBToggleButtonListener.class,
                eventMethods,
                "addSapTBToggleButtonListener",
                "removeSapTBToggleButtonListener"
            );
            es = new EventSetDescriptor[] {
                edesc,
            };
        }
        catch ( IntrospectionException ex )
        {
            // As with the properties, a failure here yields null rather than a partial array.
            ex.printStackTrace();
            return null;
        }

        return (EventSetDescriptor[]) GuiBeanUtil.appendFeatureDescriptors(
           es,
           super.getEventSetDescriptors()
        );
    }
}
