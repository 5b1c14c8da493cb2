/*
 * Describes the component type to the bean and scripting layer: a type name, a short id, an
 * implementation class loaded by name, and method and property descriptors introspected from an
 * automation interface. Each descriptor list is built by appending this level's entries and then
 * calling the base class, so subclasses that follow the same pattern produce lists ordered from
 * the most derived level down. The static init and copy helpers take typed interfaces and forward
 * up the same chain.
 */
package com.sap.platin.r3.api;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.util.Vector;

public class GuiComponentImplInfo extends com.sap.platin.base.api.BasicComponentImplInfo
{
    /**
     * Filled by whichever append method runs first and then reused by both. If introspection
     * throws, it stays null and the next call tries again. It is private, so each class in the
     * hierarchy caches its own interface separately.
     */
    private BeanInfo mBeanInfo = null;

    public String getTypeName()
    {
        return "GuiComponent";
    }

    public String getTypeId()
    {
        return "cmp";
    }

    public Class<?> getImplementationClass()
    throws ClassNotFoundException
    {
        // Resolved on every call. It throws ClassNotFoundException when the class cannot be
        // loaded.
        return Class.forName("com.sap.platin.r3.cfw.GuiComponent");
    }

    /**
     * Private, so a subclass's super call into the append methods reaches this version and
     * introspects this interface, not the subclass's.
     */
    private Class<?> getAutomationInterfaceClass()
    {
        return com.sap.platin.r3.api.GuiComponentAutoI.class;
    }

    public MethodDescriptor[] getMethodDescriptors()
    throws IntrospectionException
    {
        Vector<MethodDescriptor> methodDescriptors = new Vector<MethodDescriptor>();
        appendMethodDescriptorsTo(methodDescriptors);
        // Sized to exactly the gathered count so copyInto fills it fully; for example, 4 entries
        // from this interface plus 3 from the base give a length of 7, with this interface's 4
        // first.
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
        // A null array adds nothing here, but the base class is still asked to append its entries.
        if (descriptorArray != null)
        {
            for (int i = 0; i < descriptorArray.length; i++)
            {
                methodDescriptors.addElement(descriptorArray[i]);
            }
        }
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
        // The cast throws ClassCastException when the instance lacks the interface, and a null
        // passes through unchanged. The cast also makes the compiler pick the typed static
        // overload.
        initDefaultProperties((GuiComponentAutoI)instance);
    }

    public static void initDefaultProperties(GuiComponentAutoI instance)
    {
        com.sap.platin.base.api.BasicComponentImplInfo.initDefaultProperties(instance);
    }

    public void copyDefaultProperties(Object from, Object to)
    {
        copyDefaultProperties((GuiComponentAutoI)from, (GuiComponentAutoI)to);
    }

    public static void copyDefaultProperties(GuiComponentAutoI from, GuiComponentAutoI to)
    {
        com.sap.platin.base.api.BasicComponentImplInfo.copyDefaultProperties(from, to);
    }

    public void copyProxyProperties(Object from, Object to)
    {
        copyProxyProperties((GuiComponentProxyI)from, (GuiComponentProxyI)to);
    }

    public static void copyProxyProperties(GuiComponentProxyI from, GuiComponentProxyI to)
    {
        // base components have no proxy properties, so the chain ends here
    }

}
