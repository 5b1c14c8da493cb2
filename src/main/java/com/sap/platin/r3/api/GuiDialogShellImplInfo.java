/*
 * Describes the dialog shell type: its name, short id, implementation class loaded by name, and
 * descriptors introspected from the dialog shell automation interface. Descriptor gathering
 * appends this interface's entries, then the container shell level's, then whatever
 * GuiShellImplInfo adds, each level using its own private interface accessor and cache. The init
 * and copy helpers cast to the dialog shell interfaces and forward to GuiContainerShellImplInfo's
 * static helpers.
 */
package com.sap.platin.r3.api;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.util.Vector;

public class GuiDialogShellImplInfo extends GuiContainerShellImplInfo
{
    /**
     * Private cache for the dialog shell interface's BeanInfo, set by the first append call that
     * succeeds. The parent's field is separate and is filled only when the super call runs.
     */
    private BeanInfo mBeanInfo = null;

    public String getTypeName()
    {
        return "GuiDialogShell";
    }

    public String getTypeId()
    {
        // This is the same id GuiContainerShellImplInfo returns, so the type name, not the id, is
        // what tells the two apart.
        return "shellcont";
    }

    public Class<?> getImplementationClass()
    throws ClassNotFoundException
    {
        return Class.forName("com.sap.platin.r3.cet.GuiDialogShell");
    }

    private Class<?> getAutomationInterfaceClass()
    {
        return com.sap.platin.r3.api.GuiDialogShellAutoI.class;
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
        // With 2 dialog entries and 3 container shell entries, the result so far holds the dialog
        // entries at indices 0 and 1 and the container shell entries at 2 through 4, followed by
        // GuiShellImplInfo's.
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
        // Casting to the dialog shell interface selects the typed static overload and throws
        // ClassCastException for other objects.
        initDefaultProperties((GuiDialogShellAutoI)instance);
    }

    public static void initDefaultProperties(GuiDialogShellAutoI instance)
    {
        com.sap.platin.r3.api.GuiContainerShellImplInfo.initDefaultProperties(instance);
    }

    public void copyDefaultProperties(Object from, Object to)
    {
        copyDefaultProperties((GuiDialogShellAutoI)from, (GuiDialogShellAutoI)to);
    }

    public static void copyDefaultProperties(GuiDialogShellAutoI from, GuiDialogShellAutoI to)
    {
        com.sap.platin.r3.api.GuiContainerShellImplInfo.copyDefaultProperties(from, to);
    }

    public void copyProxyProperties(Object from, Object to)
    {
        copyProxyProperties((GuiDialogShellProxyI)from, (GuiDialogShellProxyI)to);
    }

    public static void copyProxyProperties(GuiDialogShellProxyI from, GuiDialogShellProxyI to)
    {
        // Proxy copying is fully delegated to GuiContainerShellImplInfo.
        com.sap.platin.r3.api.GuiContainerShellImplInfo.copyProxyProperties(from, to);
    }

}
