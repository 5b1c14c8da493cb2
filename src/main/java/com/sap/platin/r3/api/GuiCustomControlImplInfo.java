/*
 * Describes the custom control type: its name, short id, implementation class loaded by name, and
 * method and property descriptors introspected from the custom control automation interface. Each
 * descriptor list starts with this interface's entries, then appends whatever
 * GuiVContainerImplInfo contributes through super. The init, default-copy and proxy-copy helpers
 * cast their arguments to the custom control interfaces and forward to GuiVContainerImplInfo's
 * static helpers.
 */
package com.sap.platin.r3.api;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.util.Vector;

public class GuiCustomControlImplInfo extends GuiVContainerImplInfo
{
    /**
     * Lazily filled by whichever append method runs first, then shared by both. A failed
     * introspection leaves it null, so the next call retries.
     */
    private BeanInfo mBeanInfo = null;

    public String getTypeName()
    {
        return "GuiCustomControl";
    }

    public String getTypeId()
    {
        return "cntl";
    }

    public Class<?> getImplementationClass()
    throws ClassNotFoundException
    {
        return Class.forName("com.sap.platin.r3.cet.GuiCustomControl");
    }

    private Class<?> getAutomationInterfaceClass()
    {
        return com.sap.platin.r3.api.GuiCustomControlAutoI.class;
    }

    public MethodDescriptor[] getMethodDescriptors()
    throws IntrospectionException
    {
        Vector<MethodDescriptor> methodDescriptors = new Vector<MethodDescriptor>();
        appendMethodDescriptorsTo(methodDescriptors);
        MethodDescriptor[] retval = new MethodDescriptor[methodDescriptors.size()];
        methodDescriptors.copyInto(retval);
        return retval;
    }

    protected void appendMethodDescriptorsTo(Vector<MethodDescriptor> methodDescriptors)
    throws IntrospectionException
    {
        if (mBeanInfo == null)
        {
            // Uses this class's private accessor, so the custom control interface is introspected
            // here regardless of which level's method started the gathering.
            mBeanInfo = Introspector.getBeanInfo(getAutomationInterfaceClass());
        }
        MethodDescriptor[] descriptorArray = mBeanInfo.getMethodDescriptors();
        if (descriptorArray != null)
        {
            for (int i = 0; i < descriptorArray.length; i++)
            {
                methodDescriptors.addElement(descriptorArray[i]);
            }
        }
        // The super call must come after the loop to keep this level's entries first; with 5 of
        // them, the parent's entries start at index 5.
        super.appendMethodDescriptorsTo(methodDescriptors);
    }

    public PropertyDescriptor[] getPropertyDescriptors()
    throws IntrospectionException
    {
        Vector<PropertyDescriptor> propertyDescriptors = new Vector<PropertyDescriptor>();
        appendPropertyDescriptorsTo(propertyDescriptors);
        PropertyDescriptor[] retval = new PropertyDescriptor[propertyDescriptors.size()];
        propertyDescriptors.copyInto(retval);
        return retval;
    }

    protected void appendPropertyDescriptorsTo(Vector<PropertyDescriptor> propertyDescriptors)
    throws IntrospectionException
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
        // The cast throws ClassCastException for an object lacking the custom control interface. A
        // null passes the cast and reaches the parent helper.
        initDefaultProperties((GuiCustomControlAutoI)instance);
    }

    public static void initDefaultProperties(GuiCustomControlAutoI instance)
    {
        com.sap.platin.r3.api.GuiVContainerImplInfo.initDefaultProperties(instance);
    }

    public void copyDefaultProperties(Object from, Object to)
    {
        copyDefaultProperties((GuiCustomControlAutoI)from, (GuiCustomControlAutoI)to);
    }

    public static void copyDefaultProperties(GuiCustomControlAutoI from, GuiCustomControlAutoI to)
    {
        // Copying is entirely delegated, so this level contributes no defaults of its own.
        com.sap.platin.r3.api.GuiVContainerImplInfo.copyDefaultProperties(from, to);
    }

    public void copyProxyProperties(Object from, Object to)
    {
        copyProxyProperties((GuiCustomControlProxyI)from, (GuiCustomControlProxyI)to);
    }

    public static void copyProxyProperties(GuiCustomControlProxyI from, GuiCustomControlProxyI to)
    {
        // Proxy copying is likewise fully delegated to GuiVContainerImplInfo.
        com.sap.platin.r3.api.GuiVContainerImplInfo.copyProxyProperties(from, to);
    }

}
