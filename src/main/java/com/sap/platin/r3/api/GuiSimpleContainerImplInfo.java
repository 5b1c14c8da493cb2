package com.sap.platin.r3.api;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.util.Vector;

/**
 * @see com.sap.platin.r3.api.GuiSimpleContainerAutoI
 */
public class GuiSimpleContainerImplInfo
    extends GuiVContainerImplInfo
{

  /**
   * This BeanInfo belongs to this class's interface only. Each base class keeps and fills its own.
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
    return "GuiSimpleContainer";
  }

  /**
   * This method should return the type id of this class.
   * Could also be null.
   */
  @Override
  public String getTypeId()
  {
    return "sub";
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
    // The class is found by name at run time. If it is missing, ClassNotFoundException reaches the
    // caller.
    return Class.forName("com.sap.platin.r3.control.GuiSimpleContainer");
  }

  private Class<?> getAutomationInterfaceClass()
  {
    return com.sap.platin.r3.api.GuiSimpleContainerAutoI.class;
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
    // The result lists this interface's methods first, followed by those collected by the base
    // classes.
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
    // The step-loop interface is introspected before the base class runs. Keep the super call
    // after the loop to preserve that order.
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
    // The cast throws ClassCastException for other types. Null gets through and fails in the
    // overload.
    initDefaultProperties((GuiSimpleContainerAutoI)instance);
  }

  static public void initDefaultProperties(GuiSimpleContainerAutoI instance)
  {
    // Base defaults are applied first and the step-loop flag after them. If the base ever sets the
    // same property, the value set here is the one that stays.
    GuiVContainerImplInfo.initDefaultProperties(instance);
    instance.setStepLoop(false);
  }

  /**
   * Copy any default properties not initialized by the scripthandler (e g ToString).
   */
  @Override
  public void copyDefaultProperties(Object from, Object to)
  {
    copyDefaultProperties((GuiSimpleContainerAutoI)from, (GuiSimpleContainerAutoI)to);
  }

  static public void copyDefaultProperties(GuiSimpleContainerAutoI from, GuiSimpleContainerAutoI to)
  {
    // The base class is named explicitly. An unqualified call would resolve to this method and
    // recurse without end.
    GuiVContainerImplInfo.copyDefaultProperties(from, to);
    // The step-loop flag is the only default this class adds on top of the base class.
    to.setStepLoop(from.isStepLoop());
  }

  /**
   * @see com.sap.platin.r3.api.GuiSimpleContainerProxyI
   */
  @Override
  public void copyProxyProperties(Object from, Object to)
  {
    copyProxyProperties((GuiSimpleContainerProxyI)from, (GuiSimpleContainerProxyI)to);
  }

  /**
   * @see com.sap.platin.r3.api.GuiSimpleContainerProxyI
   */
  static public void copyProxyProperties(GuiSimpleContainerProxyI from, GuiSimpleContainerProxyI to)
  {
    // The proxy copy carries the step-loop flag as well, so both copy paths keep it in step.
    GuiVContainerImplInfo.copyProxyProperties(from, to);
    to.setStepLoop(from.isStepLoop());
  }

}
