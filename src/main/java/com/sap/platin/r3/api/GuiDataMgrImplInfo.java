/*
 * Describes the data manager type, which sits directly under the component level: its name, short
 * id, an implementation class loaded by name, and descriptors introspected from the data manager
 * automation interface. Descriptor lists hold this interface's entries first, then the component
 * level's and the base level's. The init and copy helpers cast to the data manager interfaces and
 * forward to the component level's static helpers.
 */
package com.sap.platin.r3.api;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.util.Vector;

public class GuiDataMgrImplInfo extends GuiComponentImplInfo
{
    /**
     * Caches this level's introspection result for both the method and property paths. It is
     * separate from the component level's field of the same name.
     */
    private BeanInfo mBeanInfo = null;

    public String getTypeName()
    {
        return "GuiDataMgr";
    }

    public String getTypeId()
    {
        return "dmgr";
    }

    public Class<?> getImplementationClass()
    throws ClassNotFoundException
    {
        // Throws ClassNotFoundException if that class cannot be loaded; the lookup is repeated on
        // each call.
        return Class.forName("com.sap.platin.r3.dataprovider.GuiDataMgr");
    }

    private Class<?> getAutomationInterfaceClass()
    {
        return com.sap.platin.r3.api.GuiDataMgrAutoI.class;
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
        // For example, 6 data manager entries take indices 0 through 5, and the component level
        // then adds its interface's entries after them.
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
        // A wrong instance type fails at this cast with ClassCastException before any default is
        // applied.
        initDefaultProperties((GuiDataMgrAutoI)instance);
    }

    public static void initDefaultProperties(GuiDataMgrAutoI instance)
    {
        com.sap.platin.r3.api.GuiComponentImplInfo.initDefaultProperties(instance);
    }

    public void copyDefaultProperties(Object from, Object to)
    {
        copyDefaultProperties((GuiDataMgrAutoI)from, (GuiDataMgrAutoI)to);
    }

    public static void copyDefaultProperties(GuiDataMgrAutoI from, GuiDataMgrAutoI to)
    {
        // Delegates directly to the component level, which in turn forwards to the base
        // implementation.
        com.sap.platin.r3.api.GuiComponentImplInfo.copyDefaultProperties(from, to);
    }

    public void copyProxyProperties(Object from, Object to)
    {
        copyProxyProperties((GuiDataMgrProxyI)from, (GuiDataMgrProxyI)to);
    }

    public static void copyProxyProperties(GuiDataMgrProxyI from, GuiDataMgrProxyI to)
    {
        // Ends in the component level's empty method, so data managers copy no proxy properties.
        com.sap.platin.r3.api.GuiComponentImplInfo.copyProxyProperties(from, to);
    }

}
