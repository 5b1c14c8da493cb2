package com.sap.platin.r3.api;

import com.sap.platin.base.api.GuiImplInfoI;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.util.Vector;

/**
 * @see com.sap.platin.r3.api.GuiSessionInfoAutoI
 */
public class GuiSessionInfoImplInfo
    implements GuiImplInfoI
{

  /**
   * Holds the introspection result for the automation interface only. Either append method fills
   * it on first use, and both then reuse it.
   */
  private BeanInfo mBeanInfo = null;


  // ================================================= METHODS =================================================
  /**
   * This method should return the type name of this class.
   * It is used when converting the name of the class to the name
   * used in this automation framework. Use the type name of the automation interface.
   * Could also be null.
   */
  public String getTypeName()
  {
    return "GuiSessionInfo";
  }

  /**
   * This method should return the type id of this class.
   */
  public String getTypeId()
  {
    return "null";
  }

  /**
   * This method should return the implementation class that the methods and properties
   * have been collected for.
   * @exception ClassNotFoundException The implementation class was not found.
   */
  public Class<?> getImplementationClass()
    throws ClassNotFoundException
  {
    // The class is looked up by name, so renaming or moving the implementation class fails only at
    // run time, with ClassNotFoundException.
    return Class.forName("com.sap.platin.r3.session.GuiSessionInfo");
  }

  /**
   * Descriptors come from this interface, not from the implementation class, so only members
   * declared for automation are exposed.
   */
  private Class<?> getAutomationInterfaceClass()
  {
    return com.sap.platin.r3.api.GuiSessionInfoAutoI.class;
  }

  /**
   * Use this method to override some of the method descriptions in this class
   * or to add new ones.
   * @see java.beans.MethodDescriptor
   */
  public MethodDescriptor[] getMethodDescriptors()
    throws IntrospectionException
  {
    // This class has no base info to add to, so the result holds only this interface's methods. It
    // is a zero-length array, not null, when there are none.
    Vector<MethodDescriptor> methodDescriptors = new Vector<>();
    appendMethodDescriptorsTo(methodDescriptors);
    MethodDescriptor[] retval = new MethodDescriptor[methodDescriptors.size()];
    methodDescriptors.copyInto(retval);
    return retval;
  }

  /**
   * Append method descriptions for the automation interface to a Vector
   */
  protected void appendMethodDescriptorsTo(Vector<MethodDescriptor> methodDescriptors )
    throws IntrospectionException
  {
    // Append method descriptions for interfaces
    if (mBeanInfo == null)
      mBeanInfo = Introspector.getBeanInfo( getAutomationInterfaceClass());
    MethodDescriptor[] descriptorArray = mBeanInfo.getMethodDescriptors();
    // A null array from the BeanInfo adds nothing instead of failing.
    if (descriptorArray != null) {
      for (int i=0;i < descriptorArray.length;i++) {
        methodDescriptors.addElement(descriptorArray[i]);
      }
    }
  }

  /**
   * Use this method to override some of the property descriptions in
   * this class or to add new ones.
   * @see java.beans.PropertyDescriptor
   */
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
  }

  /**
   * Initialise any default values that the script writer might need.
   */
  public void initDefaultProperties(Object instance)
  {
    // A null instance passes the cast and fails in the overload below. An object of another type
    // throws ClassCastException here.
    initDefaultProperties((GuiSessionInfoAutoI)instance);
  }

  static public void initDefaultProperties(GuiSessionInfoAutoI instance)
  {
    // Every new session info starts out reporting cancel requests as supported.
    instance.setCancelRequestSupported(true);
  }

  /**
   * Copy any default properties not initialized by the scripthandler (e g ToString).
   */
  public void copyDefaultProperties(Object from, Object to)
  {
    // Only the cancel-request flag counts as a default here. The full field set travels with the
    // proxy copy.
    copyDefaultProperties((GuiSessionInfoAutoI)from, (GuiSessionInfoAutoI)to);
  }

  static public void copyDefaultProperties(GuiSessionInfoAutoI from, GuiSessionInfoAutoI to)
  {
    to.setCancelRequestSupported(from.isCancelRequestSupported());
  }

  /**
   * @see com.sap.platin.r3.api.GuiSessionInfoProxyI
   */
  public void copyProxyProperties(Object from, Object to)
  {
    copyProxyProperties((GuiSessionInfoProxyI)from, (GuiSessionInfoProxyI)to);
  }

  /**
   * @see com.sap.platin.r3.api.GuiSessionInfoProxyI
   */
  static public void copyProxyProperties(GuiSessionInfoProxyI from, GuiSessionInfoProxyI to)
  {
    // Each proxy field is copied by hand. A field added to the proxy interface is not copied
    // unless a line is added here.
    to.setResponseTime(from.getResponseTime());
    to.setInterpretationTime(from.getInterpretationTime());
    to.setRoundTrips(from.getRoundTrips());
    to.setFlushes(from.getFlushes());
    to.setProgram(from.getProgram());
    to.setScreenNumber(from.getScreenNumber());
    to.setTransaction(from.getTransaction());
    to.setSystemName(from.getSystemName());
    to.setApplicationServer(from.getApplicationServer());
    to.setClient(from.getClient());
    to.setUser(from.getUser());
    to.setLanguage(from.getLanguage());
    to.setCodepage(from.getCodepage());
    to.setSystemSessionId(from.getSystemSessionId());
    to.setTheme(from.getTheme());
    to.setSignatureColor(from.getSignatureColor());
    to.setCancelRequestSupported(from.isCancelRequestSupported());
  }

}
