/*
 * Supplies type metadata for the frame window component: its name, type id, implementation class,
 * and bean descriptors taken from GuiFrameWindowAutoI. The method and property paths share the
 * lazily filled mBeanInfo field. Each path appends this type's entries and then calls the
 * GuiVContainerImplInfo version to add the inherited ones. The only default this level adds is
 * that a window starts closeable, and copying carries that flag over after the container
 * properties.
 */
package com.sap.platin.r3.api;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.util.Vector;

public class GuiFrameWindowImplInfo extends GuiVContainerImplInfo
{
  public GuiFrameWindowImplInfo()
  {
  }

  public String getTypeName()
  {
    return "GuiFrameWindow";
  }

  public String getTypeId()
  {
    return "wnd";
  }

  public Class<?> getImplementationClass() throws ClassNotFoundException
  {
    // Uses Class.forName with the class name as a string, so the implementation class is loaded
    // only when this is asked for.
    return Class.forName( "com.sap.platin.r3.control.GuiFrameWindow" );
  }

  private Class<?> getAutomationInterfaceClass()
  {
    return GuiFrameWindowAutoI.class;
  }

  public MethodDescriptor[] getMethodDescriptors() throws IntrospectionException
  {
    Vector<MethodDescriptor> methodDescriptors = new Vector<MethodDescriptor>();
    // The append chain does the work; this method only turns the collected Vector into a
    // right-sized array.
    appendMethodDescriptorsTo( methodDescriptors );
    MethodDescriptor[] retval = new MethodDescriptor[methodDescriptors.size()];
    methodDescriptors.copyInto( retval );
    return retval;
  }

  protected void appendMethodDescriptorsTo(Vector<MethodDescriptor> methodDescriptors) throws IntrospectionException
  {
    if (mBeanInfo == null)
    {
      // Introspection of GuiFrameWindowAutoI happens on the first descriptor request of either
      // kind. Later calls reuse the stored BeanInfo.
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
    // Inherited descriptors follow this type's own, so callers see the frame window entries first.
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
    // Casting to GuiFrameWindowAutoI picks the static overload below. Other types throw
    // ClassCastException.
    initDefaultProperties( (GuiFrameWindowAutoI)instance );
  }

  public static void initDefaultProperties(GuiFrameWindowAutoI instance)
  {
    GuiVContainerImplInfo.initDefaultProperties(instance) ;
    // Set after the container defaults, so a new window is closeable unless changed later.
    instance.setCloseable(true);
  }

  public void copyDefaultProperties(Object from, Object to)
  {
    copyDefaultProperties( (GuiFrameWindowAutoI)from, (GuiFrameWindowAutoI)to );
  }

  public static void copyDefaultProperties(GuiFrameWindowAutoI from, GuiFrameWindowAutoI to)
  {
    GuiVContainerImplInfo.copyDefaultProperties(from, to) ;
    // Copied last, after the container copy, from the source's current closeable state.
    to.setCloseable(from.isCloseable());
  }

  private BeanInfo mBeanInfo = null;
}
