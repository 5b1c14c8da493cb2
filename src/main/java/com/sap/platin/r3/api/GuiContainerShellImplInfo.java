/*
 * Describes the container shell type for the scripting layer: its name, short id, implementation
 * class loaded by name, and descriptors introspected from the container shell automation
 * interface. Its descriptor lists put this interface's entries first, then whatever
 * GuiShellImplInfo appends through super. The init and copy helpers cast to the container shell
 * interfaces and delegate to GuiShellImplInfo's static helpers of the same names.
 */
package com.sap.platin.r3.api;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.util.Vector;

public class GuiContainerShellImplInfo extends GuiShellImplInfo
{
    /**
     * Set the first time either append method succeeds and reused afterwards. Because it is
     * private, it does not interfere with the cache fields of the shell level or of subclasses.
     */
    private BeanInfo mBeanInfo = null;

    public String getTypeName()
    {
        return "GuiContainerShell";
    }

    public String getTypeId()
    {
        // GuiDialogShellImplInfo returns this same id, so the id alone does not separate the two
        // types.
        return "shellcont";
    }

    public Class<?> getImplementationClass()
    throws ClassNotFoundException
    {
        return Class.forName("com.sap.platin.r3.cet.GuiContainerShell");
    }

    private Class<?> getAutomationInterfaceClass()
    {
        return com.sap.platin.r3.api.GuiContainerShellAutoI.class;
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
        // Under the BeanInfo contract this may return null, and the check below handles that case.
        MethodDescriptor[] descriptorArray = mBeanInfo.getMethodDescriptors();
        if (descriptorArray != null)
        {
            for (int i = 0; i < descriptorArray.length; i++)
            {
                methodDescriptors.addElement(descriptorArray[i]);
            }
        }
        // With 3 container shell entries gathered first, the super call adds the shell level's
        // entries starting at index 3.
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
        // A non-null instance that lacks the container shell interface fails here with
        // ClassCastException before any default is set.
        initDefaultProperties((GuiContainerShellAutoI)instance);
    }

    public static void initDefaultProperties(GuiContainerShellAutoI instance)
    {
        com.sap.platin.r3.api.GuiShellImplInfo.initDefaultProperties(instance);
    }

    public void copyDefaultProperties(Object from, Object to)
    {
        copyDefaultProperties((GuiContainerShellAutoI)from, (GuiContainerShellAutoI)to);
    }

    public static void copyDefaultProperties(GuiContainerShellAutoI from, GuiContainerShellAutoI to)
    {
        com.sap.platin.r3.api.GuiShellImplInfo.copyDefaultProperties(from, to);
    }

    public void copyProxyProperties(Object from, Object to)
    {
        // The proxy helpers cast to the proxy interfaces, not the automation ones, so callers must
        // pass proxy objects here.
        copyProxyProperties((GuiContainerShellProxyI)from, (GuiContainerShellProxyI)to);
    }

    public static void copyProxyProperties(GuiContainerShellProxyI from, GuiContainerShellProxyI to)
    {
        com.sap.platin.r3.api.GuiShellImplInfo.copyProxyProperties(from, to);
    }

}
