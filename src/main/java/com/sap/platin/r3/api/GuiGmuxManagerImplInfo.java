/*
 * Describes the gmux manager component type for automation via bean introspection, with
 * descriptors taken from GuiGmuxManagerAutoI. Both descriptor paths introspect the interface once
 * into mBeanInfo, append its entries, and then append the GuiComponentImplInfo entries. Default
 * setup applies the component defaults and then sets the communication mode to 2. Copying
 * transfers the component state and then the communication mode. The Object overloads cast and
 * forward to static typed ones, and those chain to the superclass by explicit static calls.
 */
package com.sap.platin.r3.api;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.util.Vector;

public class GuiGmuxManagerImplInfo extends GuiComponentImplInfo
{
    public GuiGmuxManagerImplInfo()
    {
    }

    public String getTypeName()
    {
        return "GuiGmuxManager";
    }

    public String getTypeId()
    {
        return "gmux";
    }

    public Class<?> getImplementationClass() throws ClassNotFoundException
    {
        // The class name is given as a string and loaded when this is called. An absent class
        // raises ClassNotFoundException to the caller.
        return Class.forName( "com.sap.platin.r3.gmux.GuiGmuxManager" );
    }

    private Class<?> getAutomationInterfaceClass()
    {
        return GuiGmuxManagerAutoI.class;
    }

    public MethodDescriptor[] getMethodDescriptors() throws IntrospectionException
    {
        Vector<MethodDescriptor> methodDescriptors = new Vector<MethodDescriptor>();
        // This type's descriptors come first in the array, followed by the inherited ones; an
        // empty chain gives a zero-length array.
        appendMethodDescriptorsTo( methodDescriptors );
        MethodDescriptor[] retval = new MethodDescriptor[methodDescriptors.size()];
        methodDescriptors.copyInto( retval );
        return retval;
    }

    protected void appendMethodDescriptorsTo(Vector<MethodDescriptor> methodDescriptors) throws IntrospectionException
    {
        if (mBeanInfo == null)
        {
            // The cached BeanInfo is shared by the method and property paths, so getBeanInfo runs
            // at most once per instance.
            mBeanInfo = Introspector.getBeanInfo(getAutomationInterfaceClass());
        }
        MethodDescriptor[] descriptorArray = mBeanInfo.getMethodDescriptors();
        // Null is allowed by BeanInfo for this array, and the loop is skipped in that case.
        if (descriptorArray != null)
        {
            for (int i = 0; i < descriptorArray.length; i++)
            {
                methodDescriptors.addElement(descriptorArray[i]);
            }
        }
        // Appends the component-level descriptors to the same list after this type's entries. No
        // duplicate filtering is done.
        super.appendMethodDescriptorsTo(methodDescriptors);
    }

    public PropertyDescriptor[] getPropertyDescriptors() throws IntrospectionException
    {
        Vector<PropertyDescriptor> propertyDescriptors = new Vector<PropertyDescriptor>();
        appendPropertyDescriptorsTo( propertyDescriptors );
        PropertyDescriptor[] retval = new PropertyDescriptor[propertyDescriptors.size()];
        propertyDescriptors.copyInto( retval );
        return retval;
    }

    protected void appendPropertyDescriptorsTo(Vector<PropertyDescriptor> propertyDescriptors) throws IntrospectionException
    {
        if (mBeanInfo == null)
        {
            mBeanInfo = Introspector.getBeanInfo(getAutomationInterfaceClass());
        }
        PropertyDescriptor[] descriptorArray = mBeanInfo.getPropertyDescriptors();
        if (descriptorArray != null)
        {
            for (int i = 0; i < descriptorArray.length; i++)
            {
                propertyDescriptors.addElement(descriptorArray[i]);
            }
        }
        super.appendPropertyDescriptorsTo(propertyDescriptors);
    }

    public void initDefaultProperties(Object instance)
    {
        // The cast throws ClassCastException for anything that is not a GuiGmuxManagerAutoI.
        // Otherwise the call goes to the static overload.
        initDefaultProperties( (GuiGmuxManagerAutoI)instance );
    }

    public static void initDefaultProperties(GuiGmuxManagerAutoI instance)
    {
        GuiComponentImplInfo.initDefaultProperties(instance) ;
        // Written after the component defaults, so a fresh instance ends with communication mode
        // 2.
        instance.setCommunicationMode(2);
    }

    public void copyDefaultProperties(Object from, Object to)
    {
        copyDefaultProperties( (GuiGmuxManagerAutoI)from, (GuiGmuxManagerAutoI)to );
    }

    public static void copyDefaultProperties(GuiGmuxManagerAutoI from, GuiGmuxManagerAutoI to)
    {
        GuiComponentImplInfo.copyDefaultProperties(from, to) ;
        // Copies the source's current communication mode as-is, after the component properties
        // have been copied.
        to.setCommunicationMode(from.getCommunicationMode());
    }

    private BeanInfo mBeanInfo = null;
}
