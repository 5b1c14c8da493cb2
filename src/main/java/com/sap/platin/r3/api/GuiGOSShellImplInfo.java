/*
 * Provides the automation type description for the GOS shell: its type name, type id,
 * implementation class, and bean descriptors read from GuiGOSShellAutoI. Descriptor lists are
 * built by appending this type's entries and then calling up the chain through
 * GuiContainerShellImplInfo. The interface is introspected once and kept in mBeanInfo for both
 * method and property requests. Default setup and copying add no state of their own and use the
 * container shell versions directly.
 */
package com.sap.platin.r3.api;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.util.Vector;

public class GuiGOSShellImplInfo extends GuiContainerShellImplInfo
{
	public GuiGOSShellImplInfo()
	{
	}

	public String getTypeName()
	{
		return "GuiGOSShell";
	}

	public String getTypeId()
	{
		return "shellcont";
	}

	public Class<?> getImplementationClass() throws ClassNotFoundException
	{
		// Resolved by name at call time, so this fails with ClassNotFoundException if the class
		// cannot be loaded.
		return Class.forName( "com.sap.platin.r3.cet.GuiGOSShell" );
	}

	private Class<?> getAutomationInterfaceClass()
	{
		return GuiGOSShellAutoI.class;
	}

	public MethodDescriptor[] getMethodDescriptors() throws IntrospectionException
	{
		Vector<MethodDescriptor> methodDescriptors = new Vector<MethodDescriptor>();
		// The Vector is filled by the append chain and then copied into an array of its exact
		// size.
		appendMethodDescriptorsTo( methodDescriptors );
		MethodDescriptor[] retval = new MethodDescriptor[methodDescriptors.size()];
		methodDescriptors.copyInto( retval );
		return retval;
	}

	protected void appendMethodDescriptorsTo(Vector<MethodDescriptor> methodDescriptors) throws IntrospectionException
	{
		if (mBeanInfo == null)
		{
			// Whichever of the two append methods runs first stores the introspection result for
			// the other to reuse.
			mBeanInfo = Introspector.getBeanInfo(getAutomationInterfaceClass());
		}
		MethodDescriptor[] descriptorArray = mBeanInfo.getMethodDescriptors();
		// A null descriptor array from BeanInfo adds nothing and falls through to the superclass
		// step.
		if (descriptorArray != null)
		{
			for (int i = 0; i < descriptorArray.length; i++)
			{
				methodDescriptors.addElement(descriptorArray[i]);
			}
		}
		// This goes after the local loop, so GOS shell entries come before the container shell
		// entries.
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
		// Reaches the static typed overload through the cast. An unrelated type throws
		// ClassCastException.
		initDefaultProperties( (GuiGOSShellAutoI)instance );
	}

	public static void initDefaultProperties(GuiGOSShellAutoI instance)
	{
		// Because statics are bound at compile time, the superclass has to be named here for its
		// defaults to apply.
		GuiContainerShellImplInfo.initDefaultProperties(instance) ;
	}

	public void copyDefaultProperties(Object from, Object to)
	{
		copyDefaultProperties( (GuiGOSShellAutoI)from, (GuiGOSShellAutoI)to );
	}

	public static void copyDefaultProperties(GuiGOSShellAutoI from, GuiGOSShellAutoI to)
	{
		GuiContainerShellImplInfo.copyDefaultProperties(from, to) ;
	}

	private BeanInfo mBeanInfo = null;
}
