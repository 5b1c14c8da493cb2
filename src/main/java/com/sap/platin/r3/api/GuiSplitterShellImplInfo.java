package com.sap.platin.r3.api;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.util.Vector;

/**
 * @see com.sap.platin.r3.api.GuiSplitterShellAutoI
 */
public class GuiSplitterShellImplInfo
    extends GuiContainerShellImplInfo
{

  /**
   * This cache holds only the splitter interface's BeanInfo. GuiContainerShellImplInfo keeps its
   * own for its part of the chain.
   */
  private BeanInfo mBeanInfo = null;


  // ================================================= METHODS =================================================
  /**
   * This method should return the type name of this class.
   * It is used when converting the name of the class to the name
   * used in this automation framework. Use the type name of the automation interface.
   * Could also be null.
   */
  @Override
  public String getTypeName()
  {
    return "GuiSplitterShell";
  }

  /**
   * This method should return the type id of this class.
   * Could also be null.
   */
  @Override
  public String getTypeId()
  {
    // GuiShellImplInfo returns the same id, so this value is not unique to the splitter.
    return "shell";
  }

  /**
   * This method should return the implementation class that the methods and properties
   * have been collected for.
   * @exception ClassNotFoundException The implementation class was not found.
   */
  @Override
  public Class<?> getImplementationClass()
    throws ClassNotFoundException
  {
    // A missing or renamed class is reported only when this runs, as ClassNotFoundException.
    return Class.forName("com.sap.platin.r3.cet.GuiSplitterShell");
  }

  private Class<?> getAutomationInterfaceClass()
  {
    return com.sap.platin.r3.api.GuiSplitterShellAutoI.class;
  }

  /**
   * Use this method to override some of the method descriptions in this class
   * or to add new ones.
   * Call the baseclass method to get all the automation implementation's method
   * descriptions.
   * @see java.beans.MethodDescriptor
   */
  @Override
  public MethodDescriptor[] getMethodDescriptors()
    throws IntrospectionException
  {
    // Entries from this interface come first, then those of GuiContainerShellImplInfo and
    // everything above it.
    Vector<MethodDescriptor> methodDescriptors = new Vector<>();
    appendMethodDescriptorsTo(methodDescriptors);
    MethodDescriptor[] retval = new MethodDescriptor[methodDescriptors.size()];
    methodDescriptors.copyInto(retval);
    return retval;
  }

  /**
   * Append method descriptions for the automation interface to a Vector
   */
  @Override
  protected void appendMethodDescriptorsTo(Vector<MethodDescriptor> methodDescriptors )
    throws IntrospectionException
  {
    // Append method descriptions for interfaces
    if (mBeanInfo == null)
      mBeanInfo = Introspector.getBeanInfo( getAutomationInterfaceClass());
    // Splitter entries are added before the super call appends the base class entries, which fixes
    // the final order.
    MethodDescriptor[] descriptorArray = mBeanInfo.getMethodDescriptors();
    if (descriptorArray != null) {
      for (int i=0;i < descriptorArray.length;i++) {
        methodDescriptors.addElement(descriptorArray[i]);
      }
    }
    // Append method descriptions for baseclass
    super.appendMethodDescriptorsTo(methodDescriptors);
  }

  /**
   * Use this method to override some of the property descriptions in
   * this class or to add new ones.
   * Call the baseclass method to get all the automation implementation's property
   * descriptions.
   * @see java.beans.PropertyDescriptor
   */
  @Override
  public PropertyDescriptor[] getPropertyDescriptors()
    throws IntrospectionException
  {
    Vector<PropertyDescriptor> propertyDescriptors = new Vector<>();
    appendPropertyDescriptorsTo(propertyDescriptors);
    PropertyDescriptor[] retval = new PropertyDescriptor[propertyDescriptors .size()];
    propertyDescriptors.copyInto(retval);
    return retval;
  }

  /**
   * Append property descriptions for the automation interface to a Vector
   */
  @Override
  protected void appendPropertyDescriptorsTo(Vector<PropertyDescriptor> propertyDescriptors)
    throws IntrospectionException
  {
    // Append property descriptions for the interface
    if (mBeanInfo == null)
      mBeanInfo = Introspector.getBeanInfo( getAutomationInterfaceClass());
    PropertyDescriptor[] descriptorArray = mBeanInfo .getPropertyDescriptors();
    if (descriptorArray != null) {
      for (int i=0;i < descriptorArray.length;i++) {
        propertyDescriptors.addElement(descriptorArray[i]);
      }
    }
    // Append property descriptions for baseclass
    super.appendPropertyDescriptorsTo(propertyDescriptors);
  }

  /**
   * Initialise any default values that the script writer might need.
   */
  @Override
  public void initDefaultProperties(Object instance)
  {
    // Objects of another type throw ClassCastException here. Null reaches the base call and fails
    // there.
    initDefaultProperties((GuiSplitterShellAutoI)instance);
  }

  static public void initDefaultProperties(GuiSplitterShellAutoI instance)
  {
    // Naming the base class keeps this call from resolving back to this method and recursing.
    GuiContainerShellImplInfo.initDefaultProperties(instance);
  }

  /**
   * Copy any default properties not initialized by the scripthandler (e g ToString).
   */
  @Override
  public void copyDefaultProperties(Object from, Object to)
  {
    copyDefaultProperties((GuiSplitterShellAutoI)from, (GuiSplitterShellAutoI)to);
  }

  static public void copyDefaultProperties(GuiSplitterShellAutoI from, GuiSplitterShellAutoI to)
  {
    // The splitter adds no defaults of its own, so everything comes from the container shell
    // level.
    GuiContainerShellImplInfo.copyDefaultProperties(from, to);
  }

  /**
   * @see com.sap.platin.r3.api.GuiSplitterShellProxyI
   */
  @Override
  public void copyProxyProperties(Object from, Object to)
  {
    copyProxyProperties((GuiSplitterShellProxyI)from, (GuiSplitterShellProxyI)to);
  }

  /**
   * @see com.sap.platin.r3.api.GuiSplitterShellProxyI
   */
  static public void copyProxyProperties(GuiSplitterShellProxyI from, GuiSplitterShellProxyI to)
  {
    // Proxy fields are copied entirely by the base class. This class contributes none.
    GuiContainerShellImplInfo.copyProxyProperties(from, to);
  }

}
