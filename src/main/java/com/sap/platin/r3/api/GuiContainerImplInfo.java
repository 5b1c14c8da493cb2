/*
 * Describes the container type: its name, short id, implementation class loaded by name, and
 * descriptors introspected from the container automation interface. Descriptor gathering appends
 * this interface's entries first, then those the component level adds through super, so callers
 * see container entries before inherited ones. The init, default-copy and proxy-copy helpers cast
 * to the container interfaces and forward to the component level's static helpers.
 */
package com.sap.platin.r3.api;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.util.Vector;

public class GuiContainerImplInfo extends GuiComponentImplInfo
{
    /**
     * Shadows the component level's field of the same name, so each level introspects and caches
     * only its own interface.
     */
    private BeanInfo mBeanInfo = null;

    public String getTypeName()
    {
        return "GuiContainer";
    }

    public String getTypeId()
    {
        return "cnt";
    }

    public Class<?> getImplementationClass()
    throws ClassNotFoundException
    {
        return Class.forName("com.sap.platin.r3.cfw.GuiContainer");
    }

    private Class<?> getAutomationInterfaceClass()
    {
        return com.sap.platin.r3.api.GuiContainerAutoI.class;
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
            // Calls this class's private getAutomationInterfaceClass, so the container interface
            // is introspected here and the component interface only inside the super call.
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
        // Calling super after the loop fixes the order. With 2 container entries, indices 0 and 1
        // hold them and the component level's entries follow.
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
        initDefaultProperties((GuiContainerAutoI)instance);
    }

    public static void initDefaultProperties(GuiContainerAutoI instance)
    {
        com.sap.platin.r3.api.GuiComponentImplInfo.initDefaultProperties(instance);
    }

    public void copyDefaultProperties(Object from, Object to)
    {
        // Both arguments are cast before anything is copied, so a wrong type in either one throws
        // ClassCastException with no partial copy.
        copyDefaultProperties((GuiContainerAutoI)from, (GuiContainerAutoI)to);
    }

    public static void copyDefaultProperties(GuiContainerAutoI from, GuiContainerAutoI to)
    {
        com.sap.platin.r3.api.GuiComponentImplInfo.copyDefaultProperties(from, to);
    }

    public void copyProxyProperties(Object from, Object to)
    {
        copyProxyProperties((GuiContainerProxyI)from, (GuiContainerProxyI)to);
    }

    public static void copyProxyProperties(GuiContainerProxyI from, GuiContainerProxyI to)
    {
        // This reaches the component level's empty method, so no proxy property is copied for
        // containers.
        com.sap.platin.r3.api.GuiComponentImplInfo.copyProxyProperties(from, to);
    }

}
