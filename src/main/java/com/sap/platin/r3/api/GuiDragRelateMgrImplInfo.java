/*
 * Describes the drag-relate manager component type so it can be driven through bean introspection.
 * It names the type, loads its implementation class by name, and builds method and property
 * descriptors from GuiDragRelateMgrAutoI. Each descriptor request goes through an append method
 * that introspects the interface once into the shared mBeanInfo field, adds its entries, and then
 * lets the superclass append its own. Setting and copying default properties adds nothing at this
 * level and passes straight to GuiComponentImplInfo.
 */
package com.sap.platin.r3.api;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.util.Vector;

public class GuiDragRelateMgrImplInfo extends GuiComponentImplInfo
{
    public GuiDragRelateMgrImplInfo()
    {
    }

    public String getTypeName()
    {
        return "GuiDragRelateMgr";
    }

    public String getTypeId()
    {
        return "drgm";
    }

    /**
     * The class is looked up by its fully qualified name when this is called. If that class is not
     * on the classpath, the failure shows up here as a ClassNotFoundException.
     */
    public Class<?> getImplementationClass() throws ClassNotFoundException
    {
        return Class.forName( "com.sap.platin.r3.dragdrop.GuiDragRelateMgr" );
    }

    private Class<?> getAutomationInterfaceClass()
    {
        return GuiDragRelateMgrAutoI.class;
    }

    /**
     * Fills a Vector through the append chain, then copies it into an array of exactly that size.
     * If nothing was appended, the result is a zero-length array.
     */
    public MethodDescriptor[] getMethodDescriptors() throws IntrospectionException
    {
        Vector<MethodDescriptor> methodDescriptors = new Vector<MethodDescriptor>();
        appendMethodDescriptorsTo( methodDescriptors );
        MethodDescriptor[] retval = new MethodDescriptor[methodDescriptors.size()];
        methodDescriptors.copyInto( retval );
        return retval;
    }

    protected void appendMethodDescriptorsTo(Vector<MethodDescriptor> methodDescriptors) throws IntrospectionException
    {
        // Both append methods check and fill this same cached field, so the interface is
        // introspected at most once per instance.
        if (mBeanInfo == null)
        {
            mBeanInfo = Introspector.getBeanInfo(getAutomationInterfaceClass());
        }
        MethodDescriptor[] descriptorArray = mBeanInfo.getMethodDescriptors();
        // BeanInfo may return null here. In that case only the superclass entries end up in the
        // list.
        if (descriptorArray != null)
        {
            for (int i = 0; i < descriptorArray.length; i++)
            {
                methodDescriptors.addElement(descriptorArray[i]);
            }
        }
        // This call comes after the loop, so this type's descriptors come before the inherited
        // ones. Nothing here removes duplicates.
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
        // The cast makes the call resolve to the static typed overload. An argument that does not
        // implement GuiDragRelateMgrAutoI throws ClassCastException.
        initDefaultProperties( (GuiDragRelateMgrAutoI)instance );
    }

    public static void initDefaultProperties(GuiDragRelateMgrAutoI instance)
    {
        // Static methods are not overridden, so every level has to call its superclass version by
        // name to chain the defaults.
        GuiComponentImplInfo.initDefaultProperties(instance) ;
    }

    public void copyDefaultProperties(Object from, Object to)
    {
        copyDefaultProperties( (GuiDragRelateMgrAutoI)from, (GuiDragRelateMgrAutoI)to );
    }

    public static void copyDefaultProperties(GuiDragRelateMgrAutoI from, GuiDragRelateMgrAutoI to)
    {
        GuiComponentImplInfo.copyDefaultProperties(from, to) ;
    }

    private BeanInfo mBeanInfo = null;
}
