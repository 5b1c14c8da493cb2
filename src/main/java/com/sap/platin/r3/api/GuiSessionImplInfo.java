package com.sap.platin.r3.api;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.util.Vector;

/**
 * This class provides access to the properties and methods of the GuiSessionImpl
 * class.
 */
public class GuiSessionImplInfo extends GuiContainerImplInfo {
  
  /**
   * private BeanInfo for this class.
   */
  private BeanInfo mBeanInfo = null;


  /**
   * Returns the type name of this class
   */
  public String getTypeName() {
    return "GuiSession" ;
  }
  
  /**
   * Returns the id of this class
   */
  public String getTypeId() {
    return "ses" ;
  }
  
  /**
   * Returns the implementation interface class
   */
  public Class<?> getImplementationClass() 
                  throws ClassNotFoundException {
    // This type's implementation lives in the session package, unlike the control classes. It is
    // resolved by name at call time and raises ClassNotFoundException if it cannot be loaded.
    return Class.forName("com.sap.platin.r3.session.GuiSession");
  }
  
  /**
   * Returns the automation interface class
   */
  private Class<?> getAutomationInterfaceClass() {
    return GuiSessionAutoI.class;
  }
  
  /**
   * Returns the MethodDescriptors of this class
   */
  public MethodDescriptor[] getMethodDescriptors() 
                            throws IntrospectionException {
    Vector<MethodDescriptor> methodDescriptors = new Vector<MethodDescriptor>();
    // Own descriptors are added first, then the container's, so this type's entries lead the
    // array.
    appendMethodDescriptorsTo(methodDescriptors);
    
    // Sized exactly to the vector, as copyInto needs. Each call returns a new array.
    MethodDescriptor[] retval = new MethodDescriptor[methodDescriptors.size()];
    methodDescriptors.copyInto(retval);
    return retval;
  }
  
  /**
   * Append all MethodDescriptors of this class to the vector
   */
  protected void appendMethodDescriptorsTo(Vector<MethodDescriptor> methodDescriptors) 
                                                                    throws IntrospectionException {
    if (mBeanInfo == null) {
      // Built on first use and kept for this instance, shared with the property path.
      mBeanInfo = Introspector.getBeanInfo(getAutomationInterfaceClass());
    }
    
    MethodDescriptor[] descriptorArray = mBeanInfo.getMethodDescriptors();
    if (descriptorArray != null) {
      for (int i=0;i<descriptorArray.length;i++) {
        methodDescriptors.addElement(descriptorArray[i]);
      }
    }
    
    // Inherited descriptors follow this class's own. Keep this call last.
    super.appendMethodDescriptorsTo(methodDescriptors);
  }
  
  /**
   * Returns the PropertyDescriptors of this class
   */
  public PropertyDescriptor[] getPropertyDescriptors()
                              throws IntrospectionException {
    Vector<PropertyDescriptor> propertyDescriptors = new Vector<PropertyDescriptor>();
    appendPropertyDescriptorsTo(propertyDescriptors);
    
    PropertyDescriptor[] retval = new PropertyDescriptor[propertyDescriptors.size()];
    propertyDescriptors.copyInto(retval);
    return retval;
  }
  
  /**
   * Append all PropertyDescriptors of this class to the vector
   */
  protected void appendPropertyDescriptorsTo(Vector<PropertyDescriptor> propertyDescriptors) 
                                                                        throws IntrospectionException {
    if (mBeanInfo == null) {
      mBeanInfo = Introspector.getBeanInfo(getAutomationInterfaceClass());
    }
    
    PropertyDescriptor[] descriptorArray = mBeanInfo.getPropertyDescriptors();
    if (descriptorArray != null) {
      for (int i=0;i<descriptorArray.length;i++) {
        propertyDescriptors.addElement(descriptorArray[i]);
      }
    }
    
    super.appendPropertyDescriptorsTo(propertyDescriptors);
  }
  
  // ************************ public utility functions ********************************

  /**
   * Initializes the default properties of this class. 
   */
  public void initDefaultProperties(Object instance) {
    // Throws ClassCastException if the object does not implement GuiSessionAutoI.
    initDefaultProperties((GuiSessionAutoI)instance);
  }

  /**
   * Initializes the default properties of this class. 
   */
  public static void initDefaultProperties(GuiSessionAutoI instance) {
    GuiContainerImplInfo.initDefaultProperties(instance);
    // The modus id starts at 0. Both values are set after the container defaults, so they override
    // them.
    instance.setModusId(0);
    // Starts as an empty string rather than null.
    instance.setPersonasXML("");
  }
  
  /**
   * Copies the default properties of one implementation class to another.
   */
  public void copyDefaultProperties(Object from, Object to) {
    copyDefaultProperties((GuiSessionAutoI)from,(GuiSessionAutoI)to);
  }
  
  /**
   * Copies the default properties of one implementation class to another.
   */
  public static void copyDefaultProperties(GuiSessionAutoI from, GuiSessionAutoI to) {
    GuiContainerImplInfo.copyDefaultProperties(from,to);
    to.setModusId(from.getModusId());
    // The modus id and personas XML are copied as defaults but not as proxy properties.
    to.setPersonasXML(from.getPersonasXML());
  }
  
  /**
   * Copies the properties of one proxy class to another. 
   * This copies the properties that are actually transmitted to the model.
   */
  public void copyProxyProperties(Object from, Object to) {
    copyProxyProperties((GuiSessionProxyI) from, (GuiSessionProxyI) to);
  }

  /**
   * Copies the properties of one instance of a proxy class to another. 
   * This copies the properties that are actually transmitted to the model.
   */
  public static void copyProxyProperties(GuiSessionProxyI from, GuiSessionProxyI to) {
    // No session-specific property is transmitted. Only the container level proxy copy runs.
    GuiContainerImplInfo.copyProxyProperties(from,to);
  }
  
}
