/*
 * Registers the splitter component type for introspection-driven automation, with descriptors
 * drawn from GuiDynproSplitterAutoI. Descriptor requests pass through append methods that
 * introspect the interface once into mBeanInfo, add its entries, then add the container superclass
 * entries. Default setup first applies the GuiVContainerImplInfo defaults and then sets flushing
 * and vertical to false. Copying moves the container state first and then these two flags.
 */
package com.sap.platin.r3.api;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.util.Vector;

public class GuiDynproSplitterImplInfo extends GuiVContainerImplInfo
{
	public GuiDynproSplitterImplInfo()
	{
	}

	public String getTypeName()
	{
		return "GuiDynproSplitter";
	}

	public String getTypeId()
	{
		return "splc";
	}

	public Class<?> getImplementationClass() throws ClassNotFoundException
	{
		// The class is resolved by name each time this is called, so a missing class is reported
		// to the caller as ClassNotFoundException.
		return Class.forName( "com.sap.platin.r3.control.GuiDynproSplitter" );
	}

	private Class<?> getAutomationInterfaceClass()
	{
		return GuiDynproSplitterAutoI.class;
	}

	public MethodDescriptor[] getMethodDescriptors() throws IntrospectionException
	{
		Vector<MethodDescriptor> methodDescriptors = new Vector<MethodDescriptor>();
		// The list starts empty and is filled in order: this type's descriptors first, then the
		// inherited ones.
		appendMethodDescriptorsTo( methodDescriptors );
		MethodDescriptor[] retval = new MethodDescriptor[methodDescriptors.size()];
		methodDescriptors.copyInto( retval );
		return retval;
	}

	protected void appendMethodDescriptorsTo(Vector<MethodDescriptor> methodDescriptors) throws IntrospectionException
	{
		if (mBeanInfo == null)
		{
			mBeanInfo = Introspector.getBeanInfo(getAutomationInterfaceClass());
		}
		MethodDescriptor[] descriptorArray = mBeanInfo.getMethodDescriptors();
		// A null array from BeanInfo is skipped rather than iterated.
		if (descriptorArray != null)
		{
			for (int i = 0; i < descriptorArray.length; i++)
			{
				methodDescriptors.addElement(descriptorArray[i]);
			}
		}
		// The superclass appends its descriptors to the same Vector after this type's entries.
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
		// Dispatches to the static overload. The cast throws ClassCastException for an object that
		// is not a GuiDynproSplitterAutoI.
		initDefaultProperties( (GuiDynproSplitterAutoI)instance );
	}

	public static void initDefaultProperties(GuiDynproSplitterAutoI instance)
	{
		GuiVContainerImplInfo.initDefaultProperties(instance) ;
		// These run after the container defaults, so whatever the superclass sets, these two
		// writes are the last ones for these flags.
		instance.setFlushing(false);
		instance.setVertical(false);
	}

	public void copyDefaultProperties(Object from, Object to)
	{
		copyDefaultProperties( (GuiDynproSplitterAutoI)from, (GuiDynproSplitterAutoI)to );
	}

	public static void copyDefaultProperties(GuiDynproSplitterAutoI from, GuiDynproSplitterAutoI to)
	{
		GuiVContainerImplInfo.copyDefaultProperties(from, to) ;
		// Read from the source's getters after the container copy. Both flags are copied whatever
		// their values.
		to.setFlushing(from.isFlushing());
		to.setVertical(from.isVertical());
	}

	private BeanInfo mBeanInfo = null;
}
