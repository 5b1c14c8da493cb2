package com.sap.platin.r3.api;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.util.Vector;

/**
 * @see com.sap.platin.r3.api.GuiShellAutoI
 */
public class GuiShellImplInfo
    extends GuiVContainerImplInfo
{

  /**
   * This field is private to this class, so each level of the hierarchy caches the BeanInfo of its
   * own automation interface separately.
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
    return "GuiShell";
  }

  /**
   * This method should return the type id of this class.
   * Could also be null.
   */
  @Override
  public String getTypeId()
  {
    // GuiSplitterShellImplInfo uses the same id, so the id alone does not tell the two apart.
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
    // The lookup is by name, so a renamed or moved class shows up only as ClassNotFoundException
    // at run time.
    return Class.forName("com.sap.platin.r3.cet.GuiShell");
  }

  private Class<?> getAutomationInterfaceClass()
  {
    return com.sap.platin.r3.api.GuiShellAutoI.class;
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
    // The array holds this interface's entries first, then the entries of every base class in the
    // chain.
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
    // This interface's descriptors are added before the base class appends its own, so the base
    // entries always come after these.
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
    // A wrong object type throws ClassCastException here. A null instance fails later, inside the
    // base call.
    initDefaultProperties((GuiShellAutoI)instance);
  }

  static public void initDefaultProperties(GuiShellAutoI instance)
  {
    // The call names the base class because an unqualified call with a GuiShellAutoI argument
    // would pick this same overload and recurse until the stack overflows.
    GuiVContainerImplInfo.initDefaultProperties(instance);
  }

  /**
   * Copy any default properties not initialized by the scripthandler (e g ToString).
   */
  @Override
  public void copyDefaultProperties(Object from, Object to)
  {
    copyDefaultProperties((GuiShellAutoI)from, (GuiShellAutoI)to);
  }

  static public void copyDefaultProperties(GuiShellAutoI from, GuiShellAutoI to)
  {
    // Qualified for the same reason as the init call above. The shell adds no defaults of its own.
    GuiVContainerImplInfo.copyDefaultProperties(from, to);
  }

  /**
   * @see com.sap.platin.r3.api.GuiShellProxyI
   */
  @Override
  public void copyProxyProperties(Object from, Object to)
  {
    // The shell has no proxy fields of its own. Everything is copied by GuiVContainerImplInfo.
    copyProxyProperties((GuiShellProxyI)from, (GuiShellProxyI)to);
  }

  /**
   * @see com.sap.platin.r3.api.GuiShellProxyI
   */
  static public void copyProxyProperties(GuiShellProxyI from, GuiShellProxyI to)
  {
    GuiVContainerImplInfo.copyProxyProperties(from, to);
  }

}
