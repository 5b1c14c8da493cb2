package com.sap.platin.r3.api;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.util.Vector;

/**
 * @see com.sap.platin.r3.api.GuiStatusBarAutoI
 */
public class GuiStatusBarImplInfo
    extends GuiVComponentImplInfo
{

  /**
   * This field is private, so the BeanInfo cached here covers only the status bar interface. The
   * base class caches its own.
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
    return "GuiStatusBar";
  }

  /**
   * This method should return the type id of this class.
   * Could also be null.
   */
  @Override
  public String getTypeId()
  {
    // The type id is a fixed short string that is not derived from the type name.
    return "sbar";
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
    // The class is resolved by its name string. ClassNotFoundException surfaces only at run time
    // if it is absent.
    return Class.forName("com.sap.platin.r3.control.GuiStatusBar");
  }

  private Class<?> getAutomationInterfaceClass()
  {
    return com.sap.platin.r3.api.GuiStatusBarAutoI.class;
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
    // The array is filled from the whole chain: status bar entries first, then the base class
    // entries.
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
    // Own descriptors are added before the super call, so base class entries follow them.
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
    // A wrong type throws ClassCastException. A null instance fails inside the base call.
    initDefaultProperties((GuiStatusBarAutoI)instance);
  }

  static public void initDefaultProperties(GuiStatusBarAutoI instance)
  {
    // The call is qualified with the base class name. Unqualified, it would select this overload
    // and recurse.
    GuiVComponentImplInfo.initDefaultProperties(instance);
    // All three message fields start as empty strings, not null.
    instance.setMessageType("");
    instance.setMessageNumber("");
    instance.setMessageId("");
  }

  /**
   * Copy any default properties not initialized by the scripthandler (e g ToString).
   */
  @Override
  public void copyDefaultProperties(Object from, Object to)
  {
    copyDefaultProperties((GuiStatusBarAutoI)from, (GuiStatusBarAutoI)to);
  }

  static public void copyDefaultProperties(GuiStatusBarAutoI from, GuiStatusBarAutoI to)
  {
    GuiVComponentImplInfo.copyDefaultProperties(from, to);
    // Only type, number and id count as defaults. The popup flag, server info, icon and
    // service-request fields travel only with the proxy copy below.
    to.setMessageType(from.getMessageType());
    to.setMessageNumber(from.getMessageNumber());
    to.setMessageId(from.getMessageId());
  }

  /**
   * @see com.sap.platin.r3.api.GuiStatusBarProxyI
   */
  @Override
  public void copyProxyProperties(Object from, Object to)
  {
    copyProxyProperties((GuiStatusBarProxyI)from, (GuiStatusBarProxyI)to);
  }

  /**
   * @see com.sap.platin.r3.api.GuiStatusBarProxyI
   */
  static public void copyProxyProperties(GuiStatusBarProxyI from, GuiStatusBarProxyI to)
  {
    // Base proxy fields are copied first. Then come the status bar's own fields, which are more
    // than the default copy carries.
    GuiVComponentImplInfo.copyProxyProperties(from, to);
    to.setMessageType(from.getMessageType());
    to.setMessageNumber(from.getMessageNumber());
    to.setMessageId(from.getMessageId());
    to.setMessageAsPopup(from.isMessageAsPopup());
    to.setServerInfo(from.getServerInfo());
    to.setIcon(from.getIcon());
    to.setServiceRequest(from.isServiceRequest());
    to.setServiceRequestText(from.getServiceRequestText());
  }

}
